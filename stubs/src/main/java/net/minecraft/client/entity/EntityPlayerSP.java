package net.minecraft.client.entity;

import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import standin.Game;

/** Stand-in for Minecraft's EntityPlayerSP, written from this mod's calls: the client's own player. */
public class EntityPlayerSP extends AbstractClientPlayer {
    public EntityPlayerSP(World world, String name, UUID id) {
        super(world, name, id);
    }

    /** sendMessage: chat that reaches the player is shown */
    @Override
    public void func_145747_a(ITextComponent component) {
        standin.ClientLoop.chat(component);
    }

    /** sendStatusMessage: the action bar's overlay text, or chat */
    @Override
    public void func_146105_b(ITextComponent component, boolean actionBar) {
        if (actionBar) standin.ClientLoop.actionBar(component);
        else standin.ClientLoop.chat(component);
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return Game.get().permissionLevel(this) >= permLevel;
    }

    /** closeScreen: back to the inventory container, the server closes its container, no screen shows. */
    @Override
    public void func_71053_j() {
        super.func_71053_j();
        Game.get().toServer(EntityPlayerMP::closeContainer);
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
