/*
 * Walks an unpaid user through the app's paywalls and ads under Robolectric. It covers the
 * subscription page opened from home, from settings and on a later start, the trial and retention
 * pages, the plan list built from a product list cached in the billing preferences, and the switch
 * to VIP once a purchase is reported. Time moves only by idling the main looper, sometimes with
 * short real sleeps so work on other threads can post back. Each test reaches home through
 * AppFlow, and shared static state (the click guard, the ad slot key, the app singletons) is reset
 * around every test.
 */
package map.ly.mobile.number.caller.id.blocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.stream.Collectors;
import map.ly.mobile.number.caller.id.blocker.databinding.ItemSubsDiscountBinding;
import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.setting.SettingActivity;
import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsTrialActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.adapter.SubscribeItemAdapter;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM;
import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.AdLauncher;
import map.mobile.number.caller.id.blocker.AdLoaderBase;
import map.mobile.number.caller.id.blocker.AdSlots;
import map.mobile.number.caller.id.blocker.ExtendedDmMarker;
import map.mobile.number.caller.id.blocker.EntryItem;
import map.mobile.number.caller.id.blocker.NumberSearchSubsAdapter;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.TermsDialog;
import map.mobile.number.caller.id.blocker.ViewUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Subscriptions, the VIP state and ads, as an unpaid user meets them. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobsTest {
  /**
   * The plan passed to the view model's purchase and to purchaseCompletes; its productId matches
   * the one in WEEKLY_ON_DISCOUNT.
   */
  private static final SubsItem WEEKLY = new SubsItem("vip_b_2", "token", "", "USD", "4.99", "4.99", SubsTypeEnum.WEEKLY);
  /** A product of the billing client's list, as the app keeps it: the weekly plan with a discount offer. */
  private static final String WEEKLY_ON_DISCOUNT = "{\"productId\":\"vip_b_2\",\"pricingMap\":{"
      + "\"weekly\":[{\"currencyCode\":\"USD\",\"priceAmountMicros\":4990000,\"recurrenceMode\":1}],"
      + "\"discount\":[{\"currencyCode\":\"USD\",\"priceAmountMicros\":2990000,\"recurrenceMode\":2},"
      + "{\"currencyCode\":\"USD\",\"priceAmountMicros\":4990000,\"recurrenceMode\":1}]}}";

  @Before
  public void freshClock() throws Exception {
    // The single-click guard keeps the last click's clock time, which a new test's clock starts below.
    setStatic(ViewUtils.class, "lastSingleClick", 0L);
  }

  @After
  public void endProcess() throws Exception {
    // The app's singletons start over, unpaid.
    AppFlow.reset();
    // Undoes the interstitial test's key for slot 1, so later tests do not load that unit.
    AdSlots.bidKey.put(1, "");
  }

  /**
   * Writes a static field by reflection, reaching private fields through setAccessible; the
   * receiver is null because the field is static, and a wrong name throws NoSuchFieldException.
   */
  private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
    Field field = owner.getDeclaredField(name);
    field.setAccessible(true);
    field.set(null, value);
  }

  /** The app's saved billing state: the last product list and the discount window's end (0: none yet). */
  private static void cache(Activity activity, String products, long discountEnd) {
    // Mode 0 is MODE_PRIVATE; commit writes synchronously, so a page opened right after reads the
    // new values.
    activity.getSharedPreferences(activity.getPackageName() + ".billing", 0).edit()
        .putString("PREF_SAVE_SUBS_PRODUCTS", products).putLong("PREF_SUBS_DISCOUNT_END_TIME", discountEnd).commit();
  }

  private static void idle(int seconds) {
    // Runs every task and delay that falls due in that span of looper time; the app's timers and
    // delayed posts advance only through this.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  /** Waits for the trial page's close button, taps it, and closes the stand-in interstitial shown before home. */
  private static MainActivity closeTrial(SubsTrialActivity trial) throws InterruptedException {
    // Polls up to 100 rounds, each idling one second of looper time and sleeping 50 ms of real
    // time for work on other threads to post back.
    for (int i = 0; i < 100 && !trial.isReady; i++) {
      idle(1);
      Thread.sleep(50);
    }
    assertTrue("trial page ready", trial.isReady);
    idle(1);
    // The dialog shown before the tap, so the check below can tell a newly opened ad from an older
    // dialog.
    Dialog before = ShadowDialog.getLatestDialog();
    trial.getBinding().ivClose.performClick();
    idle(1);
    Dialog ad = ShadowDialog.getLatestDialog();
    // The latest dialog must be a new one, non-null and showing: the ad opened by the close tap.
    assertTrue(ad != before && ad != null && ad.isShowing());
    ad.dismiss();
    // Home appears only after the ad is dismissed, and is then taken as the trial page's next
    // activity.
    return AppFlow.next(trial, MainActivity.class);
  }

  @Test
  public void subscriptionPageFromHomeShowsTheFreeOfferPurchaseFailsAndBacksOut() throws Exception {
    MainActivity home = AppFlow.home();
    home.findViewById(R.id.iv_subs_enter).performClick();
    SubscribeActivity subs = AppFlow.next(home, SubscribeActivity.class);
    // fromSource records the entry point: home's button tags the page EXTRA_FROM_MAIN, while
    // settings tags it EXTRA_FROM_SETTING.
    assertEquals("EXTRA_FROM_MAIN", subs.fromSource);
    assertEquals(subs.getString(R.string.upgrade_to_premium), subs.getBinding().tvPageTitle.getText().toString());
    // The billing client answers nothing here: no plan is listed.
    assertEquals(0, subs.getAdapter().getItemCount());
    assertFalse(subs.getBinding().subBack.isClickable());
    assertEquals(View.INVISIBLE, subs.getBinding().subBack.getVisibility());
    // A purchase of a plan: the billing client is unavailable, so no product details come and the
    // purchase ends unpaid.
    subs.getBinding().btnContinue.performClick();
    // With the list empty, the purchase is started directly on the view model with WEEKLY.
    subs.getViewModel().purchase(subs, WEEKLY, false, subs.fromSource);
    // Three seconds of looper time cover the purchase attempt and back's two-second delay.
    idle(3);
    // A failed purchase posts no result and leaves the user unsubscribed.
    assertTrue(subs.getViewModel().purchaseResultData.getValue() == null);
    assertFalse(AdConfig2.isSubscribed());
    // Back, hidden for the first 2 s and then faded in, leaves the page.
    assertEquals(View.VISIBLE, subs.getBinding().subBack.getVisibility());
    subs.getBinding().subBack.performClick();
    idle(1);
    // The back tap finishes the page.
    assertTrue(subs.isFinishing());
  }

  @Test
  public void subscriptionPageOpensFromSettings() throws Exception {
    MainActivity home = AppFlow.home();
    home.findViewById(R.id.iv_setting).performClick();
    SettingActivity settings = AppFlow.next(home, SettingActivity.class);
    settings.findViewById(R.id.cl_subs).performClick();
    SubscribeActivity subs = AppFlow.next(settings, SubscribeActivity.class);
    assertEquals("EXTRA_FROM_SETTING", subs.fromSource);
  }

  @Test
  public void trialPageOnALaterStartRestoresNothingAndClosesToHome() throws Exception {
    // Reaching home first marks the first start done, so the splash built next sends the user to
    // the trial page as a later start.
    AppFlow.home();
    // setup drives the splash through create, start and resume, and makes it visible.
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    SubsTrialActivity trial = AppFlow.next(splash, SubsTrialActivity.class);
    assertEquals("EXTRA_FROM_NOT_FIRST_START_APP", trial.fromSource);
    trial.getBinding().tvRestore.performClick();
    // Waits up to 50 rounds for the restore answer's toast, which arrives asynchronously.
    for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
      idle(1);
      Thread.sleep(50);
    }
    assertEquals(trial.getString(R.string.you_have_not_subscribed_yet), ShadowToast.getTextOfLatestToast());
    closeTrial(trial);
  }

  @Test
  public void homeAdsShowUntilAPurchaseResultMakesTheUserVip() throws Exception {
    MainActivity home = AppFlow.home();
    // Back on home opens the exit bottom sheet rather than leaving; two seconds let its native ad
    // frame appear.
    home.onBackPressed();
    idle(2);
    ViewGroup nativeAd = home.bottomSheetDialog.findViewById(R.id.flNativeAdExit);
    assertEquals(View.VISIBLE, nativeAd.getVisibility());
    assertEquals(View.VISIBLE, home.findViewById(R.id.iv_our_app_ad).getVisibility());
    home.bottomSheetDialog.dismiss();

    // A purchase of the weekly plan is under way (its handler waits on the billing results) and
    // the billing client reports it completed.
    AppFlow.purchaseCompletes(new SubsVM(), "EXTRA_FROM_MAIN", WEEKLY, home);
    idle(1);
    // Once the result is handled, the subscribed flag is set and each ad container on home is
    // hidden.
    assertTrue(AdConfig2.isSubscribed());
    assertEquals(View.GONE, home.findViewById(R.id.bannerAdContainer).getVisibility());
    assertEquals(View.GONE, home.findViewById(R.id.adRootContainer).getVisibility());
    assertEquals(View.GONE, home.findViewById(R.id.iv_our_app_ad).getVisibility());
    home.onBackPressed();
    // The exit sheet, opened again after the purchase, keeps its ad frame gone.
    assertEquals(View.GONE, home.bottomSheetDialog.findViewById(R.id.flNativeAdExit).getVisibility());
  }

  @Test
  public void leavingTheOfferUnpaidShowsTheRetentionDiscountWhichClosesBackToIt() throws Exception {
    // The call permission is held: home's first-start request opens no screen over the offer's.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    MainActivity home = AppFlow.home();
    // A single cached product, the weekly plan with its discount offer, and a discount end of 0,
    // so no discount window has started.
    cache(home, "[" + WEEKLY_ON_DISCOUNT + "]", 0L);
    home.findViewById(R.id.iv_subs_enter).performClick();
    SubscribeActivity subs = AppFlow.next(home, SubscribeActivity.class);
    // Three seconds let the list load from the cache and back fade in.
    idle(3);
    assertEquals(1, subs.getAdapter().getItemCount());
    // Leaving unpaid with no discount yet opens the retention page instead of closing the offer.
    subs.getBinding().subBack.performClick();
    SubsRetentionActivity retention = AppFlow.next(subs, SubsRetentionActivity.class);
    // The price is the discount offer's first phase: 2990000 micros divided by 1,000,000 gives
    // 2.99, shown after its currency code.
    assertEquals("USD2.99", retention.getBinding().tvPrice.getText().toString());
    // Waits up to 50 rounds for the retention page's close button to show.
    for (int i = 0; i < 50 && retention.getBinding().ivClose.getVisibility() != View.VISIBLE; i++) {
      idle(1);
      Thread.sleep(50);
    }
    // The discount's five minutes count down on the retention page.
    assertEquals("04", retention.getBinding().tvMinute.getText().toString());
    retention.getBinding().ivClose.performClick();
    assertTrue(retention.isFinishing());
    // Back on the offer, now discounted, back leaves at once.
    assertEquals(Boolean.TRUE, subs.getViewModel().discountData.getValue());
    subs.getBinding().subBack.performClick();
    assertTrue(subs.isFinishing());
  }

  @Test
  public void subscriptionPageDrawsItsPlans() throws Exception {
    MainActivity home = AppFlow.home();
    // The billing client's last product list, as the app keeps it: the monthly plan.
    home.getSharedPreferences(home.getPackageName() + ".billing", 0).edit().putString("PREF_SAVE_SUBS_PRODUCTS", "[{\"productId\":\"vip_c\"}]").commit();
    home.findViewById(R.id.iv_subs_enter).performClick();
    SubscribeActivity subs = AppFlow.next(home, SubscribeActivity.class);
    idle(3);
    // getChildCount counts row views actually laid out, so this checks that the plan is drawn and
    // not just held by the adapter.
    assertEquals(1, subs.getBinding().rv.getChildCount());
  }

  /**
   * Compares a row's background with the selected shape by ConstantState, which drawables loaded
   * from the same resource share; the row must be bound, or the holder lookup returns null.
   */
  private static boolean drawnSelected(SubscribeActivity subs, int row) {
    return subs.getBinding().rv.findViewHolderForAdapterPosition(row).itemView.getBackground().getConstantState()
        == subs.getDrawable(R.drawable.shape_subs_item_selected).getConstantState();
  }

  @Test
  public void withoutAWeekDiscountTheMonthlyPlanIsPreselectedUntilAnotherIsTapped() throws Exception {
    MainActivity home = AppFlow.home();
    // Monthly and weekly plans are cached, the weekly one without a discount offer; the page lists
    // weekly at row 0 and monthly at row 1.
    cache(home, "[{\"productId\":\"vip_c\"},{\"productId\":\"vip_b_2\",\"pricingMap\":{"
        + "\"weekly\":[{\"currencyCode\":\"USD\",\"priceAmountMicros\":4990000,\"recurrenceMode\":1}]}}]", 0L);
    home.findViewById(R.id.iv_subs_enter).performClick();
    SubscribeActivity subs = AppFlow.next(home, SubscribeActivity.class);
    idle(1);
    SubscribeItemAdapter plans = subs.getAdapter();
    // Continue buys the plan at the adapter's selected position: the monthly one, drawn selected.
    assertEquals(SubsTypeEnum.MONTHLY, plans.getItems().get(plans.selectedPosition).getSubsType());
    assertTrue(drawnSelected(subs, 1));
    assertFalse(drawnSelected(subs, 0));
    // Tapping row 0 moves selectedPosition and redraws the backgrounds of both rows.
    subs.getBinding().rv.findViewHolderForAdapterPosition(0).itemView.performClick();
    idle(1);
    assertEquals(SubsTypeEnum.WEEKLY, plans.getItems().get(plans.selectedPosition).getSubsType());
    assertTrue(drawnSelected(subs, 0));
    assertFalse(drawnSelected(subs, 1));
  }

  @Test
  public void trialPageTermsDialogSpansTheScreen() throws Exception {
    AppFlow.home();
    // As in the restore test, reaching home first makes this splash a later start that opens the
    // trial page.
    SubsTrialActivity trial = AppFlow.next(Robolectric.buildActivity(SplashActivity.class).setup().get(), SubsTrialActivity.class);
    trial.getBinding().tvTerms.performClick();
    idle(1);
    Dialog terms = ShadowDialog.getLatestDialog();
    assertTrue(terms instanceof TermsDialog && terms.isShowing());
    // Equal decor widths show that the dialog's window is laid out at the activity's full width.
    assertEquals(trial.getWindow().getDecorView().getWidth(), terms.getWindow().getDecorView().getWidth());
  }

  @Test
  public void interstitialReportsItsEndOnlyWhenTheStandInAdCloses() throws Exception {
    // The interstitial unit as a served ad configuration names it (its hidden id decodes to nothing here).
    AdSlots.bidKey.put(1, "interstitial");
    // The permission page's ad check finds no interstitial loaded, so it loads one.
    MainActivity home = AppFlow.home();
    // A one-element array lets the anonymous callback store its answer, since a captured local
    // must be effectively final; null means nothing has been reported yet.
    Boolean[] result = {null};
    // The load time before the request, compared after the close to show that a new load ran.
    long before = AdLoaderBase.lastLoadTime;
    AdLauncher.requestAdConsent(home, new ExtendedDmMarker() {
      @Override
      public void onResult(boolean shown) {
        result[0] = shown;
      }
    });
    idle(1);
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    // While the ad is showing, the callback has not fired.
    assertNull(result[0]);
    // The stand-in's close button.
    ((ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
    idle(1);
    // The close reports shown as true.
    assertEquals(Boolean.TRUE, result[0]);
    assertTrue(AdLoaderBase.lastLoadTime > before);
  }

  @Test
  @Config(instrumentedPackages = "com.google.firebase.analytics", shadows = ToolsJobsTest.RecordingAnalytics.class)
  public void weeklyPlanOnDiscountIsListedFirstStruckThroughAndCountingDown() throws Exception {
    MainActivity home = AppFlow.home();
    // Events logged on the way to home are dropped, so only the subscription page's logging is
    // checked.
    ToolsJobsTest.RecordingAnalytics.log.clear();
    // The discount ends 5 * 60 * 1000 = 300000 ms from now, so the weekly discount window is open.
    cache(home, "[{\"productId\":\"vip_c\"},{\"productId\":\"vip_a\"}," + WEEKLY_ON_DISCOUNT + "]", System.currentTimeMillis() + 5 * 60 * 1000L);
    home.findViewById(R.id.iv_subs_enter).performClick();
    SubscribeActivity subs = AppFlow.next(home, SubscribeActivity.class);
    idle(1);
    // The trial plan is left to the trial page; the weekly plan comes first.
    assertEquals(2, subs.getAdapter().getItemCount());
    assertEquals(SubsTypeEnum.WEEKLY, subs.getAdapter().getItems().get(0).getSubsType());
    assertEquals(SubsTypeEnum.MONTHLY, subs.getAdapter().getItems().get(1).getSubsType());
    ItemSubsDiscountBinding weekly = ((SubscribeItemAdapter.Holder) subs.getBinding().rv.findViewHolderForAdapterPosition(0)).binding;
    assertEquals(View.VISIBLE, weekly.tvSubsOriginPrice.getVisibility());
    // The original price is struck through by the paint's STRIKE_THRU_TEXT_FLAG.
    assertTrue((weekly.tvSubsOriginPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    String left = weekly.tvSubsCountdown.getText().toString();
    assertEquals(View.VISIBLE, weekly.tvSubsCountdown.getVisibility());
    // With about 300 s left and a second gone, the countdown reads 00:04 and some seconds, so only
    // that prefix is checked.
    assertTrue(left, left.startsWith("00:04:"));
    idle(2);
    // Two more seconds must change the text, which shows that the countdown ticks.
    assertNotEquals(left, weekly.tvSubsCountdown.getText().toString());
    // Exactly one page-type event is logged, naming the weekly discount.
    assertEquals(Collections.singletonList("subscription_page_type=week_discount"),
        ToolsJobsTest.RecordingAnalytics.log.stream().filter(e -> e.startsWith("subscription_page_type")).collect(Collectors.toList()));
  }

  @Test
  public void onTheFirstLaunchDayLeavingTheStartOfferJustExits() throws Exception {
    // The call permission is held: home's first-start request opens no screen over the offer's.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    MainActivity home = AppFlow.home();
    // A discount end of 0, so no discount window is running.
    cache(home, "[" + WEEKLY_ON_DISCOUNT + "]", 0L);
    // The offer as the first start opens it (EXTRA_FROM_FIRST_START_APP), on the first launch's day.
    SubscribeActivity subs = Robolectric.buildActivity(SubscribeActivity.class,
        new Intent(home, SubscribeActivity.class).putExtra("EXTRA_FROM", "EXTRA_FROM_FIRST_START_APP")).setup().get();
    idle(3);
    subs.getBinding().subBack.performClick();
    idle(1);
    assertTrue(subs.isFinishing());
    // On the first launch's day, back finishes the page and starts no other screen;
    // getNextStartedActivity is null when nothing was started.
    assertNull(shadowOf(subs).getNextStartedActivity());
  }

  @Test
  public void aPurchaseReportedOnTheOfferSetsItsResult() throws Exception {
    MainActivity home = AppFlow.home();
    home.findViewById(R.id.iv_subs_enter).performClick();
    SubscribeActivity subs = AppFlow.next(home, SubscribeActivity.class);
    // The billing client reports the weekly plan bought (the test's own call: no store answers here).
    AppFlow.purchaseCompletes(subs.getViewModel(), subs.fromSource, WEEKLY, subs);
    idle(1);
    // The reported purchase sets RESULT_OK on the page and shows the success toast.
    assertEquals(Activity.RESULT_OK, shadowOf(subs).getResultCode());
    assertEquals(subs.getString(R.string.subscribe_successfully), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void numberSearchPaywallStopsItsDiscountCountdownWithItsScreen() throws Exception {
    MainActivity home = AppFlow.home();
    // The discount window is open for five minutes, so the search paywall gets a countdown.
    cache(home, "[" + WEEKLY_ON_DISCOUNT + "]", System.currentTimeMillis() + 5 * 60 * 1000L);
    LocatorActivity locator = AppFlow.openTile(home, EntryItem.LOCATOR, LocatorActivity.class);
    ((TextView) locator.findViewById(R.id.et_number)).setText("2125550123");
    locator.findViewById(R.id.btn_search).performClick();
    NumberSearchSubsAdapter plans = null;
    // Polls up to 100 rounds until the results list exists, holds the paywall adapter and that
    // adapter's timer is running.
    for (int i = 0; i < 100 && (plans == null || plans.getCountDownTimer() == null); i++) {
      idle(1);
      Thread.sleep(50);
      RecyclerView list = locator.findViewById(R.id.rv_list);
      // The list is looked up again each round because rv_list may not be in the layout yet.
      plans = list == null ? null : (NumberSearchSubsAdapter) list.getAdapter();
    }
    assertNotNull(plans.getCountDownTimer());
    // The screen goes (recreated, as on a configuration change): the paywall's countdown goes with it.
    locator.recreate();
    idle(1);
    // The adapter kept from the old screen must have dropped its timer once that screen was
    // destroyed.
    assertNull(plans.getCountDownTimer());
  }
}
