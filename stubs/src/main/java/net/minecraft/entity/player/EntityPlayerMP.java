package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.UUID;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.IGuiHandler;
import standin.EntitySync;
import standin.Game;

/**
 * Stand-in for Minecraft's EntityPlayerMP, written from this mod's calls: the server's player. What
 * the client must learn (chat, opened and closed windows, slot contents) goes to it as deliveries.
 */
public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
    private int windowCounter;

    public EntityPlayerMP(WorldServer world, String name, UUID id) {
        super(world, name, id);
        field_71069_bz.func_75132_a(this);
    }

    /** getServerWorld */
    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }

    /** canUseCommand, as the game: an op up to their level; any other player only tell, help, me and trigger */
    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        int level = Game.get().permissionLevel(this);
        return level > 0 ? level >= permLevel : Arrays.asList("tell", "help", "me", "trigger").contains(commandName);
    }

    /** sendMessage: chat to this player's client */
    @Override
    public void func_145747_a(ITextComponent component) {
        func_146105_b(component, false);
    }

    @Override
    public void func_146105_b(ITextComponent component, boolean actionBar) {
        toClient(sp -> sp.func_146105_b(component, actionBar));
    }

    /** A packet to this player's client, handled there with the client's player (dropped while it has none). */
    private void toClient(Consumer<EntityPlayerSP> delivery) {
        Game.get().toClient(this, () -> {
            EntityPlayerSP sp = Minecraft.func_71410_x().field_71439_g;
            if (sp != null) delivery.accept(sp);
        });
    }

    /** onUpdate, then the open container sends its changes (detectAndSendChanges). */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_71070_bA.func_75142_b();
    }

    /** Server half of openGui: a container from the handler gets the next window id (1..100) and opens on both sides. */
    void openServerGui(IGuiHandler handler, int id, World world, int x, int y, int z) {
        Object element = handler.getServerGuiElement(id, this, world, x, y, z);
        if (!(element instanceof Container)) return;
        closeContainer();
        windowCounter = windowCounter % 100 + 1;
        int windowId = windowCounter;
        Container container = (Container) element;
        container.field_75152_c = windowId;
        field_71070_bA = container;
        toClient(sp -> {
            Object gui = handler.getClientGuiElement(id, sp, sp.field_70170_p, x, y, z);
            // a GuiContainer's initGui makes its container the client player's open one
            if (gui instanceof GuiContainer) ((GuiContainer) gui).field_147002_h.field_75152_c = windowId;
            if (gui instanceof GuiScreen) Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
        });
        container.func_75132_a(this);
    }

    /** closeContainer: the open container closes (onContainerClosed) and the inventory container is open again. */
    public void closeContainer() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    /** closeScreen: the client closes its screen (its cursor stack gone), the server its container. */
    @Override
    public void func_71053_j() {
        toClient(sp -> {
            sp.field_71071_by.func_70437_b(ItemStack.field_190927_a);
            sp.field_71070_bA = sp.field_71069_bz;
            Minecraft.func_71410_x().func_147108_a(null);
        });
        closeContainer();
    }

    /**
     * The game's copyFrom, for the host's respawn (keepEverything false) or a return from the End
     * (true): the entity id, creative mode and Forge's "PlayerPersisted" data; with keepEverything
     * (or the keepInventory rule) the inventory, and with keepEverything health and food too.
     */
    public void copyFrom(EntityPlayerMP old, boolean keepEverything) {
        setEntityId(old.func_145782_y());
        if (keepEverything) {
            copyPlayerState(old);
            func_70606_j(old.func_110143_aJ());
        } else if (field_70170_p.func_82736_K().func_82766_b("keepInventory")) {
            field_71071_by.copyFrom(old.field_71071_by);
        }
        setCreative(old.func_184812_l_());
        if (old.getEntityData().func_74764_b("PlayerPersisted")) {
            getEntityData().func_74782_a("PlayerPersisted", old.getEntityData().func_74775_l("PlayerPersisted").func_74737_b());
        }
    }

    // ---- IContainerListener: slot contents go to the client's container of the same window ----

    @Override
    public void func_71110_a(Container container, NonNullList<ItemStack> stacks) {
        for (int i = 0; i < stacks.size(); i++) func_71111_a(container, i, stacks.get(i));
    }

    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
        int windowId = container.field_75152_c;
        ItemStack copy = EntitySync.sent(stack);
        toClient(sp -> {
            Container target = windowId == 0 ? sp.field_71069_bz : sp.field_71070_bA.field_75152_c == windowId ? sp.field_71070_bA : null;
            if (target != null && slot < target.field_75151_b.size()) target.func_75141_a(slot, copy);
        });
    }

    @Override
    public void func_71112_a(Container container, int id, int value) {
    }

    @Override
    public void func_175173_a(Container container, IInventory inventory) {
    }
}
