/*
 * Int table sized by EnumIndex.values(2), with slot 0 set to 1 at class load.
 */
package map.mobile.number.caller.id.blocker;

public abstract class SwitchMapping {
    public static final int[] mapping = new int[EnumIndex.values(2).length];

    static {
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
