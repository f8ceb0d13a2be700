package map.mobile.number.caller.id.blocker;

/** Switch table over the device categories (TV, mobile, other, stored as ordinal + 1): the TV category maps to case 1. */
public final class ModeTypeMapping {
    public static final int[] table = {1, 0, 0};
}
