/*
 * Callback interface that receives a width and a height as two ints through onSizeChanged.
 */
package map.mobile.number.caller.id.blocker;

public interface IntPairCallback {
    void onSizeChanged(int w, int h);
}
