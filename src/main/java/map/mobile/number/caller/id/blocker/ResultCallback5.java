/*
 * A single-method callback that is handed an AlertDialogWrapper through deliver.
 */
package map.mobile.number.caller.id.blocker;

public interface ResultCallback5 {
    public void deliver(AlertDialogWrapper dialog);
}
