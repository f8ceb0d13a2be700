package map.mobile.number.caller.id.blocker;

/** Listener type of NumberSearchAnimationView.onDialogShowListener, a property that keeps no listener. */
public interface OnDialogShowListener {
}
