package net.minecraft.block.material;

/** Stand-in for Minecraft's Material, written from this mod's calls: what a block is made of. */
public class Material {
    /** air */
    public static final Material field_151579_a = new Material(false, false, true, false);
    /** grass */
    public static final Material field_151577_b = new Material(true, true, false, false);
    /** ground */
    public static final Material field_151578_c = new Material(true, true, false, false);
    /** wood */
    public static final Material field_151575_d = new Material(true, true, false, false);
    /** rock */
    public static final Material field_151576_e = new Material(true, true, false, true);
    /** iron */
    public static final Material field_151573_f = new Material(true, true, false, true);
    /** leaves */
    public static final Material field_151584_j = new Material(true, false, false, false);
    /** plants */
    public static final Material field_151585_k = new Material(false, false, false, false);
    /** vine */
    public static final Material field_151582_l = new Material(false, false, true, false);
    /** sand */
    public static final Material field_151595_p = new Material(true, true, false, false);
    /** glass */
    public static final Material field_151592_s = new Material(true, false, false, false);
    /** clay */
    public static final Material field_151571_B = new Material(true, true, false, false);
    /** gourd */
    public static final Material field_151572_C = new Material(true, true, false, false);
    /** web */
    public static final Material field_151569_G = new Material(false, false, false, true);

    private final boolean solid;
    private final boolean opaque;
    private final boolean replaceable;
    private final boolean toolRequired;

    private Material(boolean solid, boolean opaque, boolean replaceable, boolean toolRequired) {
        this.solid = solid;
        this.opaque = opaque;
        this.replaceable = replaceable;
        this.toolRequired = toolRequired;
    }

    /** blocksMovement */
    public boolean func_76230_c() {
        return solid;
    }

    /** isOpaque: a solid block that light and sight do not pass through. */
    public boolean func_76218_k() {
        return opaque;
    }

    /** isReplaceable: placing a block here replaces this one. */
    public boolean func_76222_j() {
        return replaceable;
    }

    /** isToolNotRequired: drops its items when broken by hand. */
    public boolean func_76229_l() {
        return !toolRequired;
    }
}
