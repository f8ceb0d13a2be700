package map.mobile.number.caller.id.blocker;

/** Listener of an ad module's start-up: told once whether the module is set up. */
public interface InitListener {
    void onInitialized(boolean success);
}
