/*
 * Block entity holding three slots (artifact, battery, catalyst or serum) and the upgrade and
 * downgrade logic whose rules the accelerator screen displays. upgradeArtifact checks the slots,
 * then either takes the serum downgrade path or rolls against
 * ArtifactUpgrades.computeSuccessChance, consuming items and editing the artifact's level through
 * ArtifactNBT. The slots are exposed through the Forge item handler capability and saved under the
 * inv key.
 */
package com.solvinix.treasuresmod.blocks.artifact_accelerator;

import com.solvinix.treasuresmod.config.ArtifactRarityConfig;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.items.artefacts.ArtifactNBT;
import com.solvinix.treasuresmod.items.artefacts.ArtifactUpgrades;
import com.solvinix.treasuresmod.items.artefacts.IArtifact;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;
import com.solvinix.treasuresmod.items.artefacts.ItemSerumOfChange;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class TileArtifactAccelerator extends TileEntity {

    /**
     * Slot indices used by isItemValid, upgradeArtifact and GuiArtifactAccelerator.
     */
    public static final int SLOT_ARTIFACT = 0;
    public static final int SLOT_FUEL = 1;
    public static final int SLOT_CATALYST = 2;

    private final ItemStackHandler items = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            // Every slot change calls func_70296_d and, when the world is set and field_72995_K is
            // false, calls func_184138_a with the unchanged state as both old and new state and
            // flag 3.
            func_70296_d();

            if (field_145850_b != null && !field_145850_b.field_72995_K)
                field_145850_b.func_184138_a(field_174879_c, field_145850_b.func_180495_p(field_174879_c), field_145850_b.func_180495_p(field_174879_c), 3);
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            // Container artifacts are refused by this check even though they implement IArtifact.
            if (slot == SLOT_ARTIFACT)
                return !stack.func_190926_b() && stack.func_77973_b() instanceof IArtifact &&
                        !(stack.func_77973_b() instanceof ItemArtifactContainerBase);
            if (slot == SLOT_FUEL)
                return !stack.func_190926_b() && stack.func_77973_b() == InitItems.BATTERY;
            if (slot == SLOT_CATALYST)
                return !stack.func_190926_b() &&
                        (stack.func_77973_b() == InitItems.ARTIFACT_CATALYST || stack.func_77973_b() instanceof ItemSerumOfChange);
            return false;
        }

        @Override
        public int getSlotLimit(int slot) {
            return 64;
        }
    };

    public ItemStackHandler getItems() {
        return items;
    }

    public void upgradeArtifact(EntityPlayerMP player) {
        // Returns at once when field_72995_K is true; nothing is consumed then.
        if (field_145850_b.field_72995_K) return;

        ItemStack artifact = items.getStackInSlot(SLOT_ARTIFACT);
        ItemStack fuel = items.getStackInSlot(SLOT_FUEL);
        ItemStack catalyst = items.getStackInSlot(SLOT_CATALYST);

        // A missing or wrong artifact or battery returns before anything is consumed.
        if (artifact.func_190926_b() || !(artifact.func_77973_b() instanceof IArtifact))
            return;

        if (fuel.func_190926_b() || fuel.func_77973_b() != InitItems.BATTERY)
            return;

        boolean isSerum = !catalyst.func_190926_b() && catalyst.func_77973_b() instanceof ItemSerumOfChange;

        // A serum on a level 0 artifact has no level to take, so the upgrade runs, as the screen shows.
        if (isSerum && ArtifactNBT.getLevel(artifact) > 0) {
            downgradeArtifact(artifact, fuel, catalyst);
        } else {
            boolean hasCatalyst = !catalyst.func_190926_b() && catalyst.func_77973_b() == InitItems.ARTIFACT_CATALYST;
            int chance = ArtifactUpgrades.computeSuccessChance(artifact, hasCatalyst);
            // roll is 1 to 100, so a chance of 30 succeeds on rolls 1 through 30, 30 times in 100;
            // chance 0 never succeeds and 100 or more always does.
            int roll = field_145850_b.field_73012_v.nextInt(100) + 1;

            // The battery and any catalyst are spent before the roll is checked, so a failed
            // upgrade still costs them; a serum left on a level 0 artifact is not spent.
            fuel.func_190918_g(1);
            if (hasCatalyst)
                catalyst.func_190918_g(1);

            if (roll <= chance) {
                int newLevel = ArtifactNBT.getLevel(artifact) + 1;
                ArtifactNBT.setLevel(artifact, newLevel);

                // Reaching level 5 calls ensureBonusInitialized for the bonus stats the screen
                // lists at that level; only ItemArtifactBase items get this step.
                if (newLevel == 5 && artifact.func_77973_b() instanceof ItemArtifactBase) {
                    ((ItemArtifactBase) artifact.func_77973_b()).ensureBonusInitialized(artifact, field_145850_b, null);
                }
            }
        }

        // Marked changed and synced after either path, including a failed roll, since item counts
        // changed.
        func_70296_d();
        field_145850_b.func_184138_a(field_174879_c, field_145850_b.func_180495_p(field_174879_c), field_145850_b.func_180495_p(field_174879_c), 3);

    }

    /**
     * One battery and one serum are always used up, even when the roll fails.
     */
    private void downgradeArtifact(ItemStack artifact, ItemStack fuel, ItemStack serum) {
        int chance = ArtifactRarityConfig.serumDowngradeChance;
        int roll = field_145850_b.field_73012_v.nextInt(100) + 1;

        fuel.func_190918_g(1);
        serum.func_190918_g(1);

        // With serumDowngradeChance 40, rolls 1 to 40 lower the level by one, e.g. 3 becomes 2.
        if (roll <= chance) {
            int level = ArtifactNBT.getLevel(artifact);
            if (level > 0) {
                ArtifactNBT.setLevel(artifact, level - 1);

                // Dropping below level 5 removes the level 5 bonus
                if (level == 5) {
                    ArtifactNBT.clearBonusProperties(artifact);
                    ArtifactNBT.clearBonusIndex(artifact);
                }
            }
        }
    }

    @Override
    public boolean hasCapability(Capability<?> cap, EnumFacing facing) {
        // The handler is offered for any facing, including null.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return true;
        return super.hasCapability(cap, facing);
    }

    @Override
    public <T> T getCapability(Capability<T> cap, EnumFacing facing) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return (T) items;
        }
        return super.getCapability(cap, facing);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74782_a("inv", items.serializeNBT());
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Tag type 10 is a compound; without an inv compound the current slots are left as they
        // are.
        if (compound.func_150297_b("inv", 10)) {
            items.deserializeNBT(compound.func_74775_l("inv"));
        }
    }
}
