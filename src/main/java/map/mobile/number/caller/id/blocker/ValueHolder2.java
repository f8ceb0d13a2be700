/*
 * Wraps one FirebaseContainer in a final field set at construction.
 */
package map.mobile.number.caller.id.blocker;

public final class ValueHolder2 {
    public final FirebaseContainer value;

    public ValueHolder2(FirebaseContainer value) {
        this.value = value;
    }
}
