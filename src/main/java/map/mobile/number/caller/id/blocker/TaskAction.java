package map.mobile.number.caller.id.blocker;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The app's merged background action: kind 6 (registerUser, when no FCM token is saved) asks FCM
 * for this device's token, saves it as save_token and wakes the registration waiting on
 * ControllerCenter.lock.
 */
public final class TaskAction implements RunnableAction {
    public final int kind;

    public TaskAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                // The waiting call holds the main thread, so the token is taken on FCM's own thread.
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(Runnable::run, token -> {
                    FlowUtils.putStringPref(PrefsKeys.getContext(), "save_token", token);
                    synchronized (ControllerCenter.Companion.getLock()) {
                        ControllerCenter.Companion.setEnabled(false);
                        ControllerCenter.Companion.getLock().notifyAll();
                    }
                });
                return;
            default:
                throw new IllegalStateException("TaskAction kind " + kind);
        }
    }
}
