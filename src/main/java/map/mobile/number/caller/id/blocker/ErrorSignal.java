package map.mobile.number.caller.id.blocker;

/** The node that closes a job's child list to further nodes of the kinds in forbiddenBits (kotlinx's ListClosed). */
public final class ErrorSignal {
    public final int forbiddenBits;

    public ErrorSignal(int forbiddenBits) {
        this.forbiddenBits = forbiddenBits;
    }
}
