package map.mobile.number.caller.id.blocker;

/**
 * Unchecked failure whose kind says which: 2 a dependency cycle, 3 a call typed to never return
 * returned, 4 no branch of a when matched.
 */
public class EnumBase extends RuntimeException {
    public final int kind;

    public EnumBase(int kind) {
        this.kind = kind;
    }

    public EnumBase(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
