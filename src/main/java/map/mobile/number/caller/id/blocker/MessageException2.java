/*
 * Declares an AdConfigException that carries only a message string.
 */
package map.mobile.number.caller.id.blocker;

public final class MessageException2 extends AdConfigException {
    public MessageException2(String str) {
        super(str);
    }
}
