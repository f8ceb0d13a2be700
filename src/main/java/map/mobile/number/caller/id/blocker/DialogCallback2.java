package map.mobile.number.caller.id.blocker;

/** The two answers of a permission dialog: execute on allow, cancel on deny or dismiss. */
public interface DialogCallback2 {
    void execute();

    void cancel();
}
