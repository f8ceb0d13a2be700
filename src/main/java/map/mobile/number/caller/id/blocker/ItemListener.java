package map.mobile.number.caller.id.blocker;

public interface ItemListener {
    void onAdded(BaseEventListener baseEventListener);

    void onRemoved(BaseEventListener baseEventListener);
}
