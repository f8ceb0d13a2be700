/*
 * Fixed Android resource id constants. The values must match the resource table the app is built
 * with, or lookups will find the wrong resources.
 */
package map.mobile.number.caller.id.blocker;

public abstract class ResourceIds3 {
   public static final int BLOCK = 2131296257;
   public static final int BOTH = 2131296258;
   public static final int BOTTOM = 2131296259;
   public static final int LEFT = 2131296274;
   public static final int NONE = 2131296278;
   public static final int NORMAL = 2131296279;
   public static final int RIGHT = 2131296283;
   public static final int SELECT = 2131296286;
   public static final int TOP = 2131296292;
   public static final int TRIANGLE = 2131296295;
   public static final int iv_tab_icon = 2131296805;
   public static final int ll_tap = 2131296865;
   public static final int rtv_msg_tip = 2131297276;
   public static final int tv_tab_title = 2131297592;
}
