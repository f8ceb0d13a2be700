/*
 * Contract to add and remove BaseEventListener instances.
 */
package map.mobile.number.caller.id.blocker;

public interface ItemListener {
    void addListener(BaseEventListener baseEventListener);

    void removeListener(BaseEventListener baseEventListener);
}
