package map.mobile.number.caller.id.blocker;

/** Listener of a background task: told when it starts and handed the signals it raises. */
public interface TaskListener {
    void onStarted();

    void handle(Signal signal);
}
