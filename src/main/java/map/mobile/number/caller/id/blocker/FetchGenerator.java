package map.mobile.number.caller.id.blocker;

/**
 * One stage of a decode job that starts fetches one loader at a time: startNext starts the next
 * one (false once none is left), cancel stops the running one.
 */
public interface FetchGenerator {
    boolean startNext();

    void cancel();
}
