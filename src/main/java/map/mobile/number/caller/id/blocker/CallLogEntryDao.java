package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

/**
 * Listener of an ad or consent flow (AdListener3) that also takes a permission request's outcome
 * and the screen to open next. Each hook does nothing unless the listener overrides it.
 */
public interface CallLogEntryDao extends AdListener3, AdFlowListener
{
    /** The ad failed to load or show. */
    default void onFailed(AdError2 error) {
    }

    /** The consent or ad configuration failed. */
    default void onConfigChanged(AdError2 error) {
    }

    default void onEvent(FeedbackView view) {
    }

    default void onConsentUpdated(FeedbackView view) {
    }

    /** Ads became available (true) or not. */
    default void onStateChanged(boolean available) {
    }

    default void onToggle(boolean enabled) {
    }

    /** An ad load event reached the listener (AdManager's ad callback kinds pass them on). */
    default void handleEvent(AdLoadEvent event) {
    }

    /** The flow ended; opens the screen that follows, chosen by whether the user is signed in. */
    default void openNextScreen(boolean isLogin) {
    }

    /** Permissions were refused; doNotAskAgain when the system will not ask again. */
    default void onDenied(ArrayList permissions, boolean doNotAskAgain) {
    }

    default void onGranted(ArrayList permissions, boolean allGranted) {
    }

    /** The call-log permission was granted: the log can be read. */
    default void loadCallLogs(ArrayList permissions, boolean allGranted) {
    }

    /** The call-log permission was refused; the flag tells whether for good. */
    default void onFilterChanged(ArrayList permissions, boolean doNotAskAgain) {
    }

    default void onCallLogUpdated(ArrayList permissions, boolean doNotAskAgain) {
    }
}
