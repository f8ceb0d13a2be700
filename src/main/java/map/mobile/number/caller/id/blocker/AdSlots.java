/*
 * Holds shared ad slot keys as static AdKey2 constants, each built with AdKey2(1) and an entry
 * under key 1. Some slots also carry a placement name under key 4. The seven keys with
 * initializers come from one builder, and the static block fills the eight blank final slots.
 */
package map.mobile.number.caller.id.blocker;

public abstract class AdSlots {
  /**
   * These are blank finals, so Java requires the static block below to assign each of them exactly
   * once or the class will not compile.
   */
  public static final AdKey2 bannerSlot;
  public static final AdKey2 collapsedBannerSlot;
  public static final AdKey2 emptySlotD;
  public static final AdKey2 emptySlotE;
  public static final AdKey2 interBEnterSlot;
  public static final AdKey2 interBOtherSlot;
  public static final AdKey2 plainSlot;
  public static final AdKey2 rewardedSlot;
  /** The slots of LocatorApp's ad configuration; their unit ids are left empty. */
  public static final AdKey2 bidKey = emptyKey();
  public static final AdKey2 timeoutKey = emptyKey();
  public static final AdKey2 fullScreenKey = emptyKey();
  public static final AdKey2 interstitialKey = emptyKey();
  public static final AdKey2 firstTrackedKey = emptyKey();
  public static final AdKey2 secondTrackedKey = emptyKey();
  public static final AdKey2 bannerKey = emptyKey();

  /**
   * Returns a new AdKey2 on every call, so no two of the keys declared above share an instance.
   */
  private static AdKey2 emptyKey() {
    AdKey2 key = new AdKey2(1);
    key.put(1, "");
    return key;
  }

  static {
    AdKey2 plain = new AdKey2(1);
    plain.put(1, "");
    plainSlot = plain;
    // Only interBEnter, interBOther, rewarded, banner and collapsedBanner add a key 4 name; plain,
    // emptyD and emptyE stop at key 1.
    AdKey2 interBEnter = new AdKey2(1);
    interBEnter.put(1, "");
    interBEnter.put(4, "LOCATOR_INTER_B_ENTER");
    interBEnterSlot = interBEnter;
    AdKey2 interBOther = new AdKey2(1);
    interBOther.put(1, "");
    interBOther.put(4, "LOCATOR_INTER_B_OTHER");
    interBOtherSlot = interBOther;
    AdKey2 emptyD = new AdKey2(1);
    emptyD.put(1, "");
    emptySlotD = emptyD;
    AdKey2 emptyE = new AdKey2(1);
    emptyE.put(1, "");
    emptySlotE = emptyE;
    AdKey2 rewarded = new AdKey2(1);
    rewarded.put(1, "");
    rewarded.put(4, "Rewarded_Android");
    rewardedSlot = rewarded;
    AdKey2 banner = new AdKey2(1);
    banner.put(1, "");
    banner.put(4, "Banner_Android");
    bannerSlot = banner;
    AdKey2 collapsedBanner = new AdKey2(1);
    collapsedBanner.put(1, "");
    collapsedBanner.put(4, "Locator_Collapsed_B_All");
    collapsedBannerSlot = collapsedBanner;
  }
}
