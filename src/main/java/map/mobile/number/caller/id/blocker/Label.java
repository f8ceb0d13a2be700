/*
 * Holds a single string value that never changes.
 */
package map.mobile.number.caller.id.blocker;

public final class Label {
    public final String value;

    public Label(String value) {
        this.value = value;
    }
}
