/*
 * Backs the artifact manager screen on both sides. Slot 0 holds an artifact container item, the
 * next Main.MAX_ARTIFACT_SLOTS slots show that container's artifacts, and the 36 player inventory
 * slots follow. All artifact slots read and write through one ForwardingResizableHandler. Its
 * delegate is swapped to the container's own artifacts handler, and only the first activeSlots of
 * those slots are enabled. On each change-detection pass, the server compares slot 0 with the last
 * synced copy. On a change it sends the stack to the owner and to nearby players, re-points the
 * artifact slots, and stores the stack in the player capability and entity data. Every pass also
 * sends a rebuilt text summary to the owner. Slot 0 refuses both removal and insertion while any
 * enabled artifact slot holds an item.
 */
package com.solvinix.treasuresmod.inventory;

import com.solvinix.treasuresmod.inventory.slot.SlotArtifactItem;
import com.solvinix.treasuresmod.inventory.slot.SlotContainerItem;
import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ArtifactUpgrades;
import com.solvinix.treasuresmod.items.artefacts.IArtifact;
import com.solvinix.treasuresmod.items.containers.capability.CapabilityArtifactContainer;
import com.solvinix.treasuresmod.items.containers.capability.IArtifactContainerData;
import com.solvinix.treasuresmod.items.containers.capability.IPlayerContainerData;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;
import com.solvinix.treasuresmod.items.containers.capability.ModCapabilities;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.network.ModNetworkHandler;
import com.solvinix.treasuresmod.network.MsgSyncEquippedContainer;
import com.solvinix.treasuresmod.network.PacketSyncArtifactSummary;
import com.solvinix.treasuresmod.network.PacketSyncContainerItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

public class ContainerArtifactManager extends Container {

    /**
     * GUI_LEFT and GUI_TOP give the pixel position of slot 0; the artifact grid starts on the same
     * top row, y = 15.
     */
    private static final int GUI_LEFT = 8;
    private static final int GUI_TOP = 15;

    private final InventoryPlayer playerInv;
    /**
     * This one-slot inventory holds the equipped container while the screen is open, and it is
     * what the server compares against lastSyncedContainer.
     */
    private final InventoryBasic containerSlotInv = new InventoryBasic("ContainerSlot", false, 1);
    private final List<SlotArtifactItem> artifactSlots = new ArrayList<>();
    /**
     * The slot objects are created once and never replaced; only this handler's delegate and size
     * change when the container changes.
     */
    private ForwardingResizableHandler forwarding;

    /**
     * A copy of the container stack that was last synced, so changes made to the live stack
     * afterwards still register as differences.
     */
    private ItemStack lastSyncedContainer = ItemStack.field_190927_a;
    /**
     * The number of enabled artifact slots, which the shift-click ranges and getLastActiveSlots
     * also read.
     */
    private int lastActiveSlots = 0;

    public ContainerArtifactManager(InventoryPlayer playerInv) {
        this.playerInv = playerInv;

        // Slots are added in this order so the container slot gets index 0 and the artifact slots
        // get 1 to MAX. The forwarding handler must also exist before the update call at the end
        // of the constructor.
        initContainerSlot();
        initArtifactSlots();
        bindPlayerInventory(8, 84);

        // restore the equipped container from the player capability
        IPlayerContainerData pdata =
                playerInv.field_70458_d.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
        if (pdata != null) {
            ItemStack saved = pdata.getContainerItem();
            if (!saved.func_190926_b()) {
                // The stack is written straight into the inventory, which bypasses the slot's
                // change hook, so nothing re-points the artifact slots at this point.
                containerSlotInv.func_70299_a(0, saved);
                // treat the restored container as already synced
                lastSyncedContainer = saved.func_77946_l();
            }
        }

        // This explicit update enables the restored container's artifact slots; without it they
        // would stay disabled until slot 0 changed.
        updateArtifactSlotsFromContainer();
    }

    /**
     * This applies the same test as the container slot's take and insert overrides: true while any
     * enabled artifact slot holds a stack.
     */
    public boolean isContainerSlotBlocked() {
        for (SlotArtifactItem slot : artifactSlots) {
            if (slot.func_111238_b() && slot.func_75216_d()) {
                return true;
            }
        }
        return false;
    }

    public int getLastActiveSlots() {
        return lastActiveSlots;
    }

    private void initContainerSlot() {
        // After its normal change handling, the slot re-points the artifact slots. Its take and
        // insert checks fail while an enabled artifact slot is occupied, so a container cannot be
        // removed or swapped while its artifacts are showing.
        this.func_75146_a(new SlotContainerItem(containerSlotInv, 0, GUI_LEFT, GUI_TOP) {
            @Override
            public void func_75218_e() {
                super.func_75218_e();
                updateArtifactSlotsFromContainer();
            }

            @Override
            public boolean func_82869_a(EntityPlayer playerIn) {
                for (SlotArtifactItem slot : artifactSlots) {
                    if (slot.func_111238_b() && slot.func_75216_d()) {
                        return false;
                    }
                }
                return super.func_82869_a(playerIn);
            }

            @Override
            public boolean func_75214_a(ItemStack stack) {
                for (SlotArtifactItem slot : artifactSlots) {
                    if (slot.func_111238_b() && slot.func_75216_d()) {
                        return false;
                    }
                }
                return super.func_75214_a(stack);
            }
        });
    }

    private void initArtifactSlots() {
        // The grid has 7 columns of 18-pixel cells from (44, 15). For example, slot 9 lands in
        // column 2 of row 1, at x = 44 + 36 = 80 and y = 15 + 18 = 33.
        int startX = 44;
        int startY = 15;
        int cols = 7;
        int space = 18;

        // The delegate starts as an empty placeholder handler with size 0, and every slot starts
        // disabled until updateArtifactSlotsFromContainer enables the active ones.
        this.forwarding = new ForwardingResizableHandler(new ItemStackHandler(Main.MAX_ARTIFACT_SLOTS), 0);
        for (int i = 0; i < Main.MAX_ARTIFACT_SLOTS; i++) {
            int x = startX + (i % cols) * space;
            int y = startY + (i / cols) * space;
            SlotArtifactItem slot = new SlotArtifactItem(forwarding, i, x, y);
            slot.setEnabled(false);
            artifactSlots.add(slot);
            this.func_75146_a(slot);
        }
    }

    private void bindPlayerInventory(int x, int y) {
        // The 3x9 grid uses inventory indices 9 to 35 at y = 84 to 120, and the hotbar row below
        // uses indices 0 to 8 at y + 58 = 142.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.func_75146_a(new Slot(playerInv, col + row * 9 + 9, x + col * 18, y + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.func_75146_a(new Slot(playerInv, col, x + col * 18, y + 58));
        }
    }

    @Override
    public void func_75132_a(IContainerListener listener) {
        super.func_75132_a(listener);
        // Besides the base class's full sync, a server-side player listener is sent slot 0's stack
        // once more.
        if (listener instanceof EntityPlayerMP) {
            listener.func_71111_a(this, 0, containerSlotInv.func_70301_a(0));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        // The screen is never closed by distance or by a missing block, because this check always
        // passes.
        return true;
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // Sync, storage and the summary run only on the logical server and only for a networked
        // player.
        if (!playerInv.field_70458_d.field_70170_p.field_72995_K && playerInv.field_70458_d instanceof EntityPlayerMP) {
            EntityPlayerMP playerMP = (EntityPlayerMP) playerInv.field_70458_d;
            ItemStack current = containerSlotInv.func_70301_a(0);

            // Right after the screen opens with a restored container, the stored copy matches, so
            // no packets are sent until slot 0 really changes.
            if (!ItemStack.func_77989_b(lastSyncedContainer, current)) {
                // 1) sync the container slot to the owning player
                ModNetworkHandler.INSTANCE.sendTo(new PacketSyncContainerItem(current), playerMP);

                // 2) broadcast the equipped container to nearby players
                NetworkRegistry.TargetPoint tp =
                        new NetworkRegistry.TargetPoint(
                                playerMP.field_71093_bK, playerMP.field_70165_t, playerMP.field_70163_u, playerMP.field_70161_v, 128.0D);
                // Nearby players are those in the same dimension within 128 blocks of the player's
                // position.
                ModNetworkHandler.INSTANCE.sendToAllAround(
                        new MsgSyncEquippedContainer(playerMP, current), tp);

                lastSyncedContainer = current.func_77946_l();
                // The artifact slots are re-pointed here as well, so the server follows the
                // container even when it changed without the slot's change hook firing.
                updateArtifactSlotsFromContainer();

                // 3) store the container in the capability and the player's entity NBT
                IPlayerContainerData data = playerMP.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
                if (data != null) {
                    data.setContainerItem(current);
                    // The serialized capability is also written into the entity's persistent data
                    // under the "PlayerContainerData" key.
                    playerMP.getEntityData().func_74782_a("PlayerContainerData", data.serializeNBT());
                }
            }

            // send the summary text shown in the GUI
            String summary = buildSummary();
            ModNetworkHandler.INSTANCE.sendTo(new PacketSyncArtifactSummary(summary), playerMP);
        }
    }


    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        // Only the server writes back. The base close logic runs first, and then whatever stack is
        // left in slot 0, even an empty one, becomes the equipped container.
        if (!player.field_70170_p.field_72995_K && player instanceof EntityPlayerMP) {
            IPlayerContainerData pdata = player.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
            if (pdata != null) {
                // keep the container equipped after the GUI closes
                pdata.setContainerItem(containerSlotInv.func_70301_a(0));
            }
        }
    }

    private void updateArtifactSlotsFromContainer() {
        ItemStack container = containerSlotInv.func_70301_a(0);
        // With no container, or one without the capability, this empty placeholder and an active
        // count of 0 disable every artifact slot.
        IItemHandlerModifiable handler = new ItemStackHandler(Main.MAX_ARTIFACT_SLOTS);
        int active = 0;

        if (!container.func_190926_b() && container.func_77973_b() instanceof ItemArtifactContainerBase) {
            IArtifactContainerData data =
                    container.getCapability(CapabilityArtifactContainer.ARTIFACT_CONTAINER_CAP, null);
            if (data != null) {
                handler = data.getArtifactsHandler();
                active = data.getActiveSlots();
            }
        }

        // Also compares the forwarding size and handler, so a mismatch or another container with
        // the same active count is corrected even when the active count itself is unchanged.
        boolean activeChanged = (active != lastActiveSlots) || (forwarding.getSlots() != active)
                || (forwarding.getDelegate() != handler);
        // The base class's slot indices never change, because only the handler behind the slots
        // and their enabled flags are updated.
        if (activeChanged) {
            forwarding.setDelegate(handler, active);
            lastActiveSlots = active;

            // enable only the slots the container provides
            for (int i = 0; i < artifactSlots.size(); i++) {
                // For example, with 5 active slots, slots 0 to 4 are enabled and the rest are
                // disabled, so they are hidden and cannot take items.
                artifactSlots.get(i).setEnabled(i < active);
            }

            // Once the slots show a different handler's contents, each artifact slot's current
            // stack is pushed to every listener by its container slot number.
            if (!playerInv.field_70458_d.field_70170_p.field_72995_K && playerInv.field_70458_d instanceof EntityPlayerMP) {
                EntityPlayerMP mp = (EntityPlayerMP) playerInv.field_70458_d;
                // resend all artifact slots to the listeners
                for (Slot s : artifactSlots) {
                    ItemStack st = s.func_75211_c();
                    for (IContainerListener l : this.field_75149_d) {
                        l.func_71111_a(this, s.field_75222_d, st);
                    }
                }
            }
        }
    }


    /**
     * Scales the positive values of the five harmful stats by (1 - protection), leaving negative
     * values and all other stats as they are. For example, protection 0.25 turns RAD 8 into 6, and
     * protection 1.0 zeroes them. A protection of zero or less returns the input unchanged.
     */
    private ArtifactProperties applyProtectionToHarmful(ArtifactProperties props, double protection) {
        if (protection <= 0) return props;
        ArtifactProperties result = props;
        for (ArtifactStat stat : Arrays.asList(ArtifactStat.PSI, ArtifactStat.TERM, ArtifactStat.RAD, ArtifactStat.BIO, ArtifactStat.COLD)) {
            double val = props.get(stat);
            if (val > 0) {
                result = result.with(stat, val * (1.0 - protection));
            }
        }
        return result;
    }


    /**
     * Builds the multi-line text shown on the screen. It lists the container name, the filled and
     * active slot counts, the protection percentage, the artifact names, and the non-zero totals
     * of every stat. The container's base properties are merged into the totals first, then each
     * artifact's effective properties, all reduced by the container's protection.
     */
    private String buildSummary() {
        ItemStack container = containerSlotInv.func_70301_a(0);
        int active = 0, filled = 0, contamination = 0, reduction = 0;
        List<String> artifactNames = new ArrayList<>();
        ArtifactProperties totalProps = new ArtifactProperties();

        // internal protection of the container
        double protection = 0.0;
        if (!container.func_190926_b() && container.func_77973_b() instanceof ItemArtifactContainerBase) {
            protection = ((ItemArtifactContainerBase) container.func_77973_b()).getInternalProtection(container);
        }

        if (!container.func_190926_b() && container.func_77973_b() instanceof ItemArtifactContainerBase) {
            ItemArtifactContainerBase containerItem = (ItemArtifactContainerBase) container.func_77973_b();
            IArtifactContainerData data = container.getCapability(CapabilityArtifactContainer.ARTIFACT_CONTAINER_CAP, null);

            // the container's own properties, reduced by its protection
            ArtifactProperties baseProps = containerItem.getBaseProperties(container);
            baseProps = applyProtectionToHarmful(baseProps, protection);
            totalProps = ArtifactProperties.merge(totalProps, baseProps);

            if (data != null) {
                active = data.getActiveSlots();
                IItemHandler handler = data.getArtifactsHandler();
                // Only the first active slots are read, so stacks in slots beyond the active count
                // add nothing to the summary.
                for (int i = 0; i < active; i++) {
                    ItemStack stack = handler.getStackInSlot(i);
                    if (!stack.func_190926_b()) {
                        filled++;
                        artifactNames.add(stack.func_82833_r());
                        if (stack.func_77942_o()) {
                            // Contamination is summed from each artifact's
                            // "artifact_contamination" integer tag, and only stacks that carry a
                            // tag compound are read.
                            contamination += stack.func_77978_p().func_74762_e("artifact_contamination");
                        }
                        if (stack.func_77973_b() instanceof IArtifact) {
                            // Upgrades are applied to each artifact's properties before
                            // protection, so protection reduces the upgraded values.
                            ArtifactProperties eff = ArtifactUpgrades.effectiveFor(stack, (IArtifact) stack.func_77973_b());
                            eff = applyProtectionToHarmful(eff, protection);
                            totalProps = ArtifactProperties.merge(totalProps, eff);
                        }
                    }
                }
            }
        }

        int totalContamination = Math.max(0, contamination - reduction);

        List<String> lines = new ArrayList<>();
        lines.add(I18n.func_74838_a("container.title") + ": " +
                (container.func_190926_b() ? I18n.func_74838_a("container.none") : container.func_82833_r()));

        if (!container.func_190926_b() && active > 0) {
            lines.add(I18n.func_74838_a("container.slots") + ": " + filled + "/" + active);
            if (protection > 0.0) {
                // The percentage is truncated by the int cast, so protection 0.375 shows as 37%.
                lines.add(I18n.func_74838_a("container.internal_protection_gui") + " " + (int) (protection * 100) + "%");
            }
        }

        if (!artifactNames.isEmpty()) {
            lines.add("");
            lines.add(I18n.func_74838_a("container.artifacts"));
            artifactNames.forEach(name -> lines.add(" - " + name));
        }

        boolean firstProp = true;
        for (ArtifactStat stat : ArtifactStat.values()) {
            double val = totalProps.get(stat);
            // Stats whose total is exactly zero are left out, and the section header is added only
            // before the first stat that is shown.
            if (val != 0) {
                if (firstProp) {
                    lines.add("");
                    lines.add(I18n.func_74838_a("container.total_properties"));
                    firstProp = false;
                }
                TextFormatting color = stat.getColor(val);
                lines.add(" - " + color + I18n.func_74838_a(stat.getTranslationKey()) + ": " + color +
                        stat.formatValue(val) + TextFormatting.RESET);
            }
        }
        // These loops strip blank separator lines from both ends, so the text never starts or ends
        // with an empty line.
        while (!lines.isEmpty() && lines.get(0).isEmpty()) {
            lines.remove(0);
        }
        while (!lines.isEmpty() && lines.get(lines.size() - 1).isEmpty()) {
            lines.remove(lines.size() - 1);
        }

        return String.join("\n", lines);
    }

    public ItemStack getContainerStack() {
        return containerSlotInv.func_70301_a(0);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            itemstack = stackInSlot.func_77946_l();

            // The ranges come from lastActiveSlots. For example, with 3 active slots
            // playerInvStart is 4, so stacks from index 0 or from 1 to 3 are merged into indices 4
            // up to the end, filling from the end backwards.
            int containerSlotCount = 1;
            int artifactSlotCount = lastActiveSlots;
            int playerInvStart = containerSlotCount + artifactSlotCount;
            int totalSlots = this.field_75151_b.size();

            if (index == 0) {
                // container slot -> player inventory
                if (!this.func_75135_a(stackInSlot, playerInvStart, totalSlots, true)) {
                    return ItemStack.field_190927_a;
                }
            } else if (index >= containerSlotCount && index < playerInvStart) {
                // artifact slot -> player inventory
                if (!this.func_75135_a(stackInSlot, playerInvStart, totalSlots, true)) {
                    return ItemStack.field_190927_a;
                }
            } else {
                // player inventory -> container slot or artifact slots
                if (stackInSlot.func_77973_b() instanceof ItemArtifactContainerBase) {
                    if (!this.func_75135_a(stackInSlot, 0, 1, false)) {
                        return ItemStack.field_190927_a;
                    }
                } else {
                    if (!this.func_75135_a(stackInSlot, 1, playerInvStart, false)) {
                        return ItemStack.field_190927_a;
                    }
                }
            }

            // A source slot that was fully emptied is set to an empty stack; otherwise it is only
            // marked as changed.
            if (stackInSlot.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }

            // When the merge moved nothing, an empty stack is returned so the caller stops
            // repeating the transfer.
            if (stackInSlot.func_190916_E() == itemstack.func_190916_E()) {
                return ItemStack.field_190927_a;
            }

            // The slot's take handling runs with the stack that remains after the move.
            slot.func_190901_a(playerIn, stackInSlot);
        }

        return itemstack;
    }

}
