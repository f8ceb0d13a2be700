package map.mobile.number.caller.id.blocker;

/**
 * Told when the remote config is ready (execute) or failed to load (executeFallback).
 */
public interface ConfigCallback {
    void execute();

    void executeFallback();
}
