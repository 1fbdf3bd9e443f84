/*
 * Defines an unstackable container item that is also an artifact. Each stack gets an
 * ArtifactContainerProvider. Its slot count and base stats come from ContainerConfig, looked up by
 * the name given at construction, with the constructor values passed as fallbacks. getData reads
 * the container capability back from a stack. The client tooltip lists the slot count, the
 * internal protection and each non-zero base stat.
 */
package com.solvinix.treasuresmod.items.containers.capability;

import com.solvinix.treasuresmod.config.ContainerConfig;
import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.artefacts.ArtifactRarity;
import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.IArtifact;
import com.solvinix.treasuresmod.main.Main;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemArtifactContainerBase extends Item implements IArtifact {
    public final int defaultSlots;
    public final ArtifactProperties defaultProperties;
    private final String containerName;

    public ItemArtifactContainerBase(String name, int defaultSlots, ArtifactProperties defaultProperties) {
        setRegistryName(name);
        func_77655_b(name);
        this.func_77637_a(Main.CONTAINER_TAB);
        // Limited to one item per stack, since each stack carries its own container contents in
        // its NBT.
        func_77625_d(1);

        // The same name serves as the registry name, the translation key and the config lookup
        // key.
        this.containerName = name;
        this.defaultSlots = defaultSlots;
        // A null argument becomes an empty ArtifactProperties, so the call to
        // defaultProperties.all() below never runs on null.
        this.defaultProperties = defaultProperties != null ? defaultProperties : new ArtifactProperties();
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        // The provider reads existing contents from the stack's own tag, not from the nbt
        // argument. The slot count is taken from config at the moment the stack is created.
        return new ArtifactContainerProvider(getSlotCount(stack), stack);
    }

    public int getSlotCount(ItemStack stack) {
        // The stack argument is not used, so every stack of this item gets the same value, with
        // defaultSlots passed as the fallback.
        return ContainerConfig.getSlotCount(containerName, defaultSlots);
    }

    public static IArtifactContainerData getData(ItemStack stack) {
        // Empty stacks give null. Otherwise the result is the stack's capability lookup, which is
        // null for items that lack this capability.
        if (stack.func_190926_b()) return null;
        return stack.getCapability(CapabilityArtifactContainer.ARTIFACT_CONTAINER_CAP, null);
    }

    @Override
    public ArtifactProperties getBaseProperties(ItemStack stack) {
        // Get properties from config, falling back to defaults
        Map<ArtifactStat, Double> configProps = ContainerConfig.getBaseProperties(containerName, defaultProperties.all());
        ArtifactProperties props = new ArtifactProperties();
        for (Map.Entry<ArtifactStat, Double> entry : configProps.entrySet()) {
            props = props.with(entry.getKey(), entry.getValue());
        }
        return props;
    }

    @Override
    public ArtifactRarity getArtifactRarity(ItemStack stack) {
        return ArtifactRarity.COMMON;
    }

    /**
     * Get the internal protection value for the container material from config.
     *
     * @param stack The container ItemStack
     * @return Protection value as a fraction, 0.0 if none is configured
     */
    public double getInternalProtection(ItemStack stack) {
        return ContainerConfig.getInternalProtection(containerName, 0.0);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Show slot count
        int slotCount = getSlotCount(stack);
        // Shows the configured count, not the active-slot limit stored in the stack's data.
        tooltip.add(I18n.func_135052_a("container.slots") + ": " + slotCount);

        // Show internal protection if applicable
        double protection = getInternalProtection(stack);
        if (protection > 0) {
            // The fraction is shown as a whole percent and truncated, so 0.257 gives 25.
            tooltip.add(I18n.func_135052_a("container.internal_protection", (int)(protection * 100)));
        }

        // Show container's own base properties
        ArtifactProperties props = this.getBaseProperties(stack);
        // The blank line and header are added once, before the first non-zero stat, so a container
        // with no stats shows neither.
        boolean hasStats = false;
        for (ArtifactStat stat : ArtifactStat.values()) {
            double val = props.get(stat);
            if (val != 0) {
                if (!hasStats) {
                    tooltip.add("");
                    tooltip.add(I18n.func_135052_a("container.base_properties"));
                    hasStats = true;
                }
                TextFormatting color = stat.getColor(val);
                // The stat's colour is applied to both the name and the value, then reset so later
                // tooltip lines are not tinted.
                tooltip.add(" - " + color + I18n.func_135052_a(stat.getTranslationKey()) + ": " + color + stat.formatValue(val) + TextFormatting.RESET);
            }
        }
    }
}
