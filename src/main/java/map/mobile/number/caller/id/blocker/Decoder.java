/*
 * A decoder first accepts or rejects a source with canDecode, then decodes it to a requested width
 * and height.
 */
package map.mobile.number.caller.id.blocker;

public interface Decoder {
    boolean canDecode(Object source);
    LoadData decode(Object source, int width, int height, Options options);
}
