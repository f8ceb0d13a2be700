package map.mobile.number.caller.id.blocker;

/**
 * The single "no value" result a function or suspend body returns; prints as kotlin.Unit.
 */
public final class fM {
    public static final fM a = new fM();

    private fM() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
