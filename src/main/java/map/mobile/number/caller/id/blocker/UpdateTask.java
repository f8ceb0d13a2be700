/*
 * Runs update on the held target if it is not null. Both kind branches do exactly the same thing,
 * so kind has no effect on the result.
 */
package map.mobile.number.caller.id.blocker;

public final class UpdateTask implements Runnable {

  public final int kind;
  public final UpdateTarget target;

  public UpdateTask(UpdateTarget skin, int kind) {
    this.kind = kind;
    this.target = skin;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        if (target != null) {
          target.update();
        }
        break;
      default:
        if (target != null) {
          target.update();
        }
        break;
    }
  }
}
