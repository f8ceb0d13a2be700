/*
 * Four message kinds, each with a fixed number from 0 to 3 that follows declaration order and is
 * returned by getNumber.
 */
package map.mobile.number.caller.id.blocker;

public enum MessageType implements Numbered {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    MessageType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
