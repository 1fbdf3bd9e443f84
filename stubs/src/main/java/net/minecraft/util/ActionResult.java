package net.minecraft.util;

/** Stand-in for Minecraft's ActionResult, written from this mod's calls. */
public class ActionResult<T> {
    private final T result;

    /** The type is not kept: nothing reads it (the host takes the result stack either way). */
    public ActionResult(EnumActionResult type, T result) {
        this.result = result;
    }

    /** getResult */
    public T func_188398_b() {
        return result;
    }
}
