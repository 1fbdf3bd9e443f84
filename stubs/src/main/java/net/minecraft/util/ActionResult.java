package net.minecraft.util;

/** Stand-in for Minecraft's ActionResult, written from this mod's calls. */
public class ActionResult<T> {
    private final EnumActionResult type;
    private final T result;

    public ActionResult(EnumActionResult type, T result) {
        this.type = type;
        this.result = result;
    }

    /** getResult */
    public T func_188398_b() {
        return result;
    }
}
