package map.mobile.number.caller.id.blocker;

/**
 * Lifecycle listener of image requests and targets: told when the host starts, stops and is destroyed.
 */
public interface BaseEventListener {
    void onStart();

    void onStop();

    void onDestroy();
}
