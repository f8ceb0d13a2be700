/*
 * Lifecycle listener whose start, stop and destroy callbacks all do nothing.
 */
package map.mobile.number.caller.id.blocker;

public final class NoOpLifecycleListener implements AdEventSource {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }
}
