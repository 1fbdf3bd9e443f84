package net.minecraftforge.client.event;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge's RenderSpecificHandEvent, written from this mod's calls: fired before a first-person hand is drawn; canceling skips it. */
@Cancelable
public class RenderSpecificHandEvent extends Event {
    private final EnumHand hand;
    private final float partialTicks;
    private final ItemStack stack;

    public RenderSpecificHandEvent(EnumHand hand, float partialTicks, float interpolatedPitch, float swingProgress,
                                   float equipProgress, ItemStack stack) {
        this.hand = hand;
        this.partialTicks = partialTicks;
        this.stack = stack;
    }

    public EnumHand getHand() {
        return hand;
    }

    public float getPartialTicks() {
        return partialTicks;
    }

    public ItemStack getItemStack() {
        return stack;
    }
}
