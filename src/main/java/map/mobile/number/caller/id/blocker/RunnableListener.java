/*
 * Adapts one Runnable to both ResultCallback5 and ListCallback.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

public final class RunnableListener implements ResultCallback5, ListCallback {
  public final Runnable action;
  public final int mode;

  public RunnableListener(Runnable runnable, int i) {
    this.mode = i;
    this.action = runnable;
  }

  @Override
  public void onLoaded(List list) {
    // Every mode runs the action in the same way, and the loaded list is ignored.
    switch (this.mode) {
      case 1:
        this.action.run();
        return;
      case 2:
        this.action.run();
        return;
      case 3:
        this.action.run();
        return;
      default:
        this.action.run();
        return;
    }
  }

  @Override
  public void deliver(AlertDialogWrapper alertDialogWrapper) {
    // The dialog is dismissed before the action runs.
    alertDialogWrapper.dismiss();
    this.action.run();
  }
}
