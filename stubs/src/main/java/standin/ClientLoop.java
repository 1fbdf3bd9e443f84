package standin;

import com.google.common.collect.Iterables;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/** Stand-in host: the client's tick and frame, the text drawn in the last frame, the FOV and the chat received. */
public final class ClientLoop {
    /**
     * Fixed at 1 here, while the game passes the frame's fraction of a tick, from 0 up to 1.
     */
    private static final float PARTIAL_TICKS = 1.0F;
    private static final List<String> text = new ArrayList<>();
    private static final List<ITextComponent> chat = new ArrayList<>();
    private static float fov = 1.0F;
    private static ITextComponent actionBar;
    private static int actionBarTicks;

    private ClientLoop() {
    }

    /**
     * The client tick (after the client's packets and scheduled tasks; the host runs it and the frame only while the
     * client player is in a world): entities, the open screen, tick events.
     */
    public static void tick() {
        Minecraft mc = Minecraft.func_71410_x();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        mc.field_71476_x = pick(mc);
        mc.field_71441_e.standinUpdateEntities();
        if (mc.field_71462_r != null) {
            mc.field_71462_r.func_73876_c();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (actionBarTicks > 0) {
            actionBarTicks--;
        }
        Input.afterTick();
    }

    /** A frame: the hands, the HUD, then the open screen at the mouse position. */
    public static void frame() {
        Minecraft mc = Minecraft.func_71410_x();
        text.clear();
        EntityPlayerSP player = mc.field_71439_g;
        mc.field_71476_x = pick(mc);
        fov = player.func_175156_o();
        for (EnumHand hand : EnumHand.values()) {
            // Swing and equip progress are always 0 here, unlike the game's values for the current
            // animation.
            MinecraftForge.EVENT_BUS.post(new RenderSpecificHandEvent(hand, PARTIAL_TICKS, player.field_70125_A, 0.0F,
                    0.0F, player.func_184586_b(hand)));
        }
        hud(new RenderGameOverlayEvent(PARTIAL_TICKS, new ScaledResolution(mc)), mc);
        if (mc.field_71462_r != null) {
            mc.field_71462_r.func_73863_a(Input.mouseX(), Input.mouseY(), PARTIAL_TICKS);
        }
    }

    private static void hud(RenderGameOverlayEvent parent, Minecraft mc) {
        if (MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, ElementType.ALL))) {
            return;
        }
        // Only these two elements get their own Pre and Post events; the game's HUD fires them for
        // many more, such as health and food.
        for (ElementType type : new ElementType[] {ElementType.HOTBAR, ElementType.CROSSHAIRS}) {
            if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, type))) {
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, type));
            }
        }
        if (actionBarTicks > 0) {
            String message = actionBar.func_150254_d();
            ScaledResolution res = parent.getResolution();
            mc.field_71466_p.func_78276_b(message, (res.func_78326_a() - mc.field_71466_p.func_78256_a(message)) / 2,
                    res.func_78328_b() - 68, 0xFFFFFF);
        }
        ArrayList<String> left = new ArrayList<>();
        ArrayList<String> right = new ArrayList<>();
        if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Text(parent, left, right))) {
            for (String line : Iterables.concat(left, right)) {
                // Every line is drawn at the same spot, where the game stacks left lines down the
                // left edge and right-aligns right ones.
                mc.field_71466_p.func_175063_a(line, 2, 2, 0xE0E0E0);
            }
        }
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, ElementType.ALL));
    }

    /** The block the player looks at within reach (every non-air block a full cube), else a miss. */
    private static RayTraceResult pick(Minecraft mc) {
        EntityPlayerSP player = mc.field_71439_g;
        World world = mc.field_71441_e;
        double reach = player.func_184812_l_() ? 5.0D : 4.5D;
        Vec3d eye = player.func_174824_e(1.0F);
        Vec3d look = player.func_70040_Z();
        double[] start = {eye.field_72450_a, eye.field_72448_b, eye.field_72449_c};
        double[] dir = {look.field_72450_a, look.field_72448_b, look.field_72449_c};
        int[] cell = new int[3];
        int[] step = new int[3];
        double[] next = new double[3];
        double[] delta = new double[3];
        for (int a = 0; a < 3; a++) {
            cell[a] = (int) Math.floor(start[a]);
            step[a] = dir[a] > 0 ? 1 : -1;
            delta[a] = dir[a] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0D / dir[a]);
            double border = dir[a] > 0 ? cell[a] + 1 - start[a] : start[a] - cell[a];
            next[a] = dir[a] == 0 ? Double.POSITIVE_INFINITY : border * delta[a];
        }
        EnumFacing[][] entered = {{EnumFacing.EAST, EnumFacing.WEST}, {EnumFacing.UP, EnumFacing.DOWN},
                {EnumFacing.SOUTH, EnumFacing.NORTH}};
        EnumFacing face = EnumFacing.UP;
        double t = 0.0D;
        while (t <= reach) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            // Entities are never hit here, unlike the game's pick, which can return an entity.
            if (!world.func_175623_d(pos)) {
                return new RayTraceResult(eye.func_178787_e(look.func_186678_a(t)), face, pos);
            }
            int a = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[a];
            next[a] += delta[a];
            cell[a] += step[a];
            face = entered[a][step[a] > 0 ? 1 : 0];
        }
        Vec3d end = eye.func_178787_e(look.func_186678_a(reach));
        return new RayTraceResult(RayTraceResult.Type.MISS, end, EnumFacing.UP, new BlockPos(end));
    }

    /** FontRenderer: a string drawn in this frame. */
    public static void recordText(String s) {
        text.add(s);
    }

    public static List<String> textDrawn() {
        return Collections.unmodifiableList(new ArrayList<>(text));
    }

    public static float fov() {
        return fov;
    }

    /** Chat that reached the client player, in arrival order. */
    public static List<ITextComponent> chat() {
        return Collections.unmodifiableList(chat);
    }

    public static void chat(ITextComponent message) {
        chat.add(message);
    }

    /** The action bar's message: the HUD shows it for 60 ticks. */
    public static void actionBar(ITextComponent message) {
        actionBar = message;
        actionBarTicks = 60;
    }
}
