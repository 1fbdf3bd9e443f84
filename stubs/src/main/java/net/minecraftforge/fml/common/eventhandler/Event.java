package net.minecraftforge.fml.common.eventhandler;

/** Stand-in for Forge's Event, written from this mod's calls. */
public class Event {

    private boolean canceled;

    /** True when this event's class, or a superclass, is marked @Cancelable. */
    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Cancelable.class)) return true;
        }
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException(getClass().getName() + " cannot be canceled");
        }
        canceled = cancel;
    }

}
