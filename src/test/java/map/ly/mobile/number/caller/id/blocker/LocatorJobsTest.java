package map.ly.mobile.number.caller.id.blocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM;
import org.robolectric.annotation.Config;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import map.ly.mobile.number.caller.id.blocker.module.choosecountry.IsdCodeActivity;
import map.ly.mobile.number.caller.id.blocker.module.contact.ContactActivity;
import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.setting.SettingActivity;
import map.ly.mobile.number.caller.id.blocker.module.std.StdCodeActivity;
import map.ly.mobile.number.caller.id.blocker.module.streetview.StreetViewActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;
import map.ly.mobile.number.caller.id.blocker.ui.view.NumberSearchAnimationView;
import map.ly.mobile.number.caller.id.blocker.ui.view.SearchBoxView;
import map.mobile.number.caller.id.blocker.EntryItem;
import map.mobile.number.caller.id.blocker.Language;
import map.mobile.number.caller.id.blocker.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Number locator, country picker, STD codes and the street view gate, driven from home. */
@RunWith(RobolectricTestRunner.class)
public class LocatorJobsTest {

  @After
  public void endProcess() throws Exception {
    AppFlow.reset();
  }

  private static void idle(int seconds) throws InterruptedException {
    for (int i = 0; i < seconds; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      Thread.sleep(50);
    }
  }

  /** Runs the main looper while the app's background work goes on, until the condition holds (or 10 s). */
  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      Thread.sleep(100);
    }
  }

  /** The row views of a list, laid out at phone size. */
  private static View row(RecyclerView list, int position) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** Taps the home tile at the given position and returns the screen it opens. */
  private static <T extends Activity> T openTile(int position, Class<T> type) throws InterruptedException {
    MainActivity home = AppFlow.home();
    row(home.findViewById(R.id.entryListMain), position).performClick();
    return AppFlow.next(home, type);
  }

  /** The locator page, once it has applied the default country. */
  private static LocatorActivity openLocator() throws InterruptedException {
    LocatorActivity locator = openTile(0, LocatorActivity.class);
    waitFor(() -> text(locator.getWindow().getDecorView(), R.id.tv_isd_code).length() > 0);
    return locator;
  }

  private static LocatorActivity search(String number) throws InterruptedException {
    LocatorActivity locator = openLocator();
    ((TextView) locator.findViewById(R.id.et_number)).setText(number);
    locator.findViewById(R.id.btn_search).performClick();
    waitFor(() -> !locator.searching && !locator.carrierName.isEmpty());
    // Home asks for its own permissions meanwhile; only what the locator opens from here on counts.
    shadowOf(locator).clearNextStartedActivities();
    return locator;
  }

  @Test
  public void knownNumberIsLocatedButItsResultStaysBehindThePaywall() throws Exception {
    LocatorActivity locator = search("2125550123");
    // The default country (US +1) is applied when the page opens.
    assertEquals("US +1", text(locator.getWindow().getDecorView(), R.id.tv_isd_code));
    // The geocoder found the area (New York, code 212) and the number type...
    assertEquals("New York, NY", locator.locationName);
    assertEquals(locator.getString(R.string.mode_fixed_line_or_mobile_), locator.carrierName);
    // The map part: Play services draws no map here, but the number's place is resolved for it.
    assertEquals(40.7128, locator.currentLatLng.latitude, 1e-4);
    assertEquals(-74.006, locator.currentLatLng.longitude, 1e-4);
    // ...but an unpaid user gets the subscription page over the search, not the result panel.
    NumberSearchAnimationView paywall = locator.findViewById(R.id.view_number_searching);
    assertTrue(paywall.isShowing());
    waitFor(() -> text(paywall, R.id.tv_number).length() > 0);
    assertEquals("+1 2125550123", text(paywall, R.id.tv_number));
    // No store answers here: continuing buys nothing and the result stays hidden.
    paywall.findViewById(R.id.btn_continue).performClick();
    idle(2);
    assertTrue(paywall.isShowing());
    assertEquals(View.GONE, locator.findViewById(R.id.cl_head).getVisibility());
    // Closing the subscription page goes back to the search; the result stays hidden.
    paywall.findViewById(R.id.iv_back).performClick();
    idle(1);
    assertTrue(!paywall.isShowing());
    assertEquals(View.VISIBLE, locator.findViewById(R.id.rl_search).getVisibility());
    assertEquals(View.GONE, locator.findViewById(R.id.cl_head).getVisibility());
    assertEquals(View.GONE, locator.findViewById(R.id.cl_head).getVisibility());
  }

  @Test
  public void numberWithPlusIsSearchedAsTypedAndFallsBackToItsCountry() throws Exception {
    LocatorActivity locator = search("+299321000");
    // The selected country (US) is not put in front; the geocoder names Nuuk, which the city table
    // lacks, so Greenland and its centre stand for the place.
    assertEquals("+299321000", locator.searchInput);
    assertEquals("Nuuk", locator.locationName);
    assertEquals(locator.getString(R.string.mode_fixed_line_), locator.carrierName);
    assertEquals(72.0, locator.currentLatLng.latitude, 1e-6);
    assertEquals(-40.0, locator.currentLatLng.longitude, 1e-6);
    assertTrue(((NumberSearchAnimationView) locator.findViewById(R.id.view_number_searching)).isShowing());
  }

  @Test
  public void numberOfASharedCallingCodeFallsBackToItsMainCountry() throws Exception {
    // +1 is shared by the US, Canada and the Caribbean; a Denver number, whose city isn't in the
    // table, is placed at the centre of the code's main country, the US.
    LocatorActivity locator = search("3035550172");
    assertEquals("Colorado", locator.locationName);
    assertEquals(37.09, locator.currentLatLng.latitude, 1e-6);
    assertEquals(-95.71, locator.currentLatLng.longitude, 1e-6);
  }

  @Test
  public void numberPickedFromContactsIsSearched() throws Exception {
    LocatorActivity locator = openLocator();
    shadowOf(locator).clearNextStartedActivities();
    locator.findViewById(R.id.iv_contact).performClick();
    Intent picker = shadowOf(locator).getNextStartedActivity();
    assertEquals(ContactActivity.class.getName(), picker.getComponent().getClassName());
    assertEquals(1, picker.getIntExtra("EXTRA_ACTION_MODE", 0));
    shadowOf(locator).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("EXTRA_NUMBER", "3125550199"));
    waitFor(() -> !locator.searching && !locator.carrierName.isEmpty());
    assertEquals("3125550199", text(locator.getWindow().getDecorView(), R.id.et_number));
    assertEquals("Chicago, IL", locator.locationName);
    assertTrue(((NumberSearchAnimationView) locator.findViewById(R.id.view_number_searching)).isShowing());
  }

  @Test
  public void emptyShortOrMalformedNumberShowsTheFailureHint() throws Exception {
    LocatorActivity locator = openLocator();
    String hint = locator.getString(R.string.search_number_failure_hint);
    TextView field = locator.findViewById(R.id.et_number);
    // An empty field leaves the search button off; the keyboard's search key still asks.
    assertTrue(!locator.findViewById(R.id.btn_search).isEnabled());
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertEquals(hint, ShadowToast.getTextOfLatestToast());
    for (String input : new String[] {"12", "+123", "12+34", "+12+34"}) {
      ShadowToast.reset();
      field.setText(input);
      locator.findViewById(R.id.btn_search).performClick();
      idle(1);
      assertEquals(input, hint, ShadowToast.getTextOfLatestToast());
    }
  }

  @Test
  public void unknownCountryNumberShowsTheFailureHint() throws Exception {
    LocatorActivity locator = search("+99912345678");
    assertEquals(locator.getString(R.string.search_number_failure_hint), ShadowToast.getTextOfLatestToast());
    NumberSearchAnimationView paywall = locator.findViewById(R.id.view_number_searching);
    assertTrue(!paywall.isShowing());
  }

  @Test
  public void countryPickerFiltersAndReturnsTheChoice() throws Exception {
    LocatorActivity locator = openLocator();
    locator.findViewById(R.id.rl_pulldown).performClick();
    IsdCodeActivity picker = AppFlow.next(locator, IsdCodeActivity.class);
    RecyclerView list = picker.findViewById(R.id.rv_isd_code);
    waitFor(() -> list.getAdapter().getItemCount() > 1);
    int all = list.getAdapter().getItemCount();
    SearchBoxView box = picker.findViewById(R.id.search_box);
    box.performClick();
    box.mEtSearch.setText("kingdom");
    waitFor(() -> list.getAdapter().getItemCount() == 1);
    assertTrue(all > 1);
    assertEquals(1, list.getAdapter().getItemCount());
    View uk = row(list, 0);
    assertEquals("United Kingdom", text(uk, R.id.tv_country_name));
    uk.performClick();
    assertTrue(picker.isFinishing());
    shadowOf(locator).receiveResult(new Intent(locator, IsdCodeActivity.class), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    idle(1);
    assertEquals("GB +44", text(locator.getWindow().getDecorView(), R.id.tv_isd_code));
    // A number typed without its code is now searched in the chosen country.
    ((TextView) locator.findViewById(R.id.et_number)).setText("7400123456");
    locator.findViewById(R.id.btn_search).performClick();
    waitFor(() -> !locator.searching && !locator.carrierName.isEmpty());
    assertEquals("+447400123456", locator.searchInput);
    assertEquals("United Kingdom", locator.locationName);
    assertEquals(locator.getString(R.string.mode_mobile_), locator.carrierName);
  }

  @Test
  public void countryPickedInSettingsBecomesTheLocatorsDefault() throws Exception {
    MainActivity home = AppFlow.home();
    home.findViewById(R.id.iv_setting).performClick();
    SettingActivity settings = AppFlow.next(home, SettingActivity.class);
    settings.findViewById(R.id.rl_country_content).performClick();
    IsdCodeActivity picker = AppFlow.next(settings, IsdCodeActivity.class);
    RecyclerView list = picker.findViewById(R.id.rv_isd_code);
    ((SearchBoxView) picker.findViewById(R.id.search_box)).mEtSearch.setText("india");
    // By name: British Indian Ocean Territory, India.
    waitFor(() -> list.getAdapter().getItemCount() == 2);
    row(list, 1).performClick();
    shadowOf(settings).receiveResult(new Intent(settings, IsdCodeActivity.class),
        shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    waitFor(() -> text(settings.getWindow().getDecorView(), R.id.tv_country).equals("India +91"));
    assertEquals("India +91", text(settings.getWindow().getDecorView(), R.id.tv_country));
    shadowOf(home).clearNextStartedActivities();
    row(home.findViewById(R.id.entryListMain), 0).performClick();
    LocatorActivity locator = AppFlow.next(home, LocatorActivity.class);
    waitFor(() -> text(locator.getWindow().getDecorView(), R.id.tv_isd_code).length() > 0);
    assertEquals("IN +91", text(locator.getWindow().getDecorView(), R.id.tv_isd_code));
  }

  @Test
  public void stdCodeScreenListsAndFiltersAreaCodes() throws Exception {
    StdCodeActivity std = openTile(7, StdCodeActivity.class);
    RecyclerView list = std.findViewById(R.id.rv_area_code);
    assertEquals("US +1", text(std.getWindow().getDecorView(), R.id.tv_isd_code));
    assertTrue(list.getAdapter().getItemCount() > 1);
    std.findViewById(R.id.search_box).performClick();
    idle(1);
    ((SearchBoxView) std.findViewById(R.id.search_box)).mEtSearch.setText("212");
    waitFor(() -> list.getAdapter().getItemCount() == 1);
    assertEquals(1, list.getAdapter().getItemCount());
    View first = row(list, 0);
    assertEquals("New York", text(first, R.id.tv_std_area_name));
    assertEquals("212", text(first, R.id.tv_std_area_code));
    // The pull-down lists the countries; picking one lists its codes.
    std.findViewById(R.id.rl_pulldown).performClick();
    int uk = -1;
    for (int i = 0; i < list.getAdapter().getItemCount() && uk < 0; i++) {
      if ("United Kingdom".equals(text(row(list, i), R.id.tv_std_area_name))) uk = i;
    }
    ((SearchBoxView) std.findViewById(R.id.search_box)).mEtSearch.setText("");
    row(list, uk).performClick();
    waitFor(() -> list.getAdapter().getItemCount() == 6);
    assertEquals("GB +44", text(std.getWindow().getDecorView(), R.id.tv_isd_code));
    assertEquals(6, list.getAdapter().getItemCount());
  }

  @Test
  public void stdCodeRowsInArabicKeepTheCodeClearOfTheAreaName() throws Exception {
    StdCodeActivity std = AppFlow.openTile(AppFlow.homeIn(AppFlow.home(), Language.ARABIC), EntryItem.STD_CODE, StdCodeActivity.class);
    View first = row(std.findViewById(R.id.rv_area_code), 0);
    TextView name = first.findViewById(R.id.tv_std_area_name);
    // Right to left: the code at the left, the (Latin) area name read from the right, a space between.
    assertTrue(name.getLeft() + name.getLayout().getLineLeft(0) > first.findViewById(R.id.tv_std_area_code).getRight());
  }

  @Test
  public void streetViewOfAnUnpaidUserOpensTheSubscriptionPage() throws Exception {
    LocatorActivity locator = search("2125550123");
    // The button sits in the result panel (shown to subscribers); its handler opens street view at
    // the searched number's place, where the subscription gate stands.
    locator.findViewById(R.id.iv_street_view).performClick();
    StreetViewActivity street = AppFlow.next(locator, StreetViewActivity.class);
    assertEquals(locator.currentLatLng, street.getIntent().getParcelableExtra("LOCATION"));
    ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
    waitFor(() -> (started[0] = shadowOf(street).getNextStartedActivityForResult()) != null);
    Intent paywall = started[0].intent;
    assertEquals(SubscribeActivity.class.getName(), paywall.getComponent().getClassName());
    assertEquals("EXTRA_TYPE_STREET_VIEW", paywall.getStringExtra("EXTRA_TYPE"));
    // It is the street view offer; leaving it unpaid closes street view too.
    SubscribeActivity subs = Robolectric.buildActivity(SubscribeActivity.class, paywall).setup().get();
    assertEquals("EXTRA_FROM_STREET_VIEW", subs.fromSource);
    assertEquals(View.VISIBLE, subs.getBinding().subsPromptLayout.getVisibility());
    shadowOf(street).receiveResult(paywall, Activity.RESULT_CANCELED, null);
    assertTrue(street.isFinishing());
  }

  @Test
  @Config(instrumentedPackages = "com.google.firebase.analytics", shadows = ToolsJobsTest.RecordingAnalytics.class)
  public void subscribersStreetViewSwitchHidesTheMapAndShowsItAgain() throws Exception {
    LocatorActivity locator = search("2125550123");
    // A subscriber: the store reports a completed weekly purchase (no store answers here, so the test plays it).
    SubsItem weekly = new SubsItem("vip_b_2", "token", "", "USD", "4.99", "4.99", SubsTypeEnum.WEEKLY);
    AppFlow.purchaseCompletes(new SubsVM(), "EXTRA_FROM_MAIN", weekly, locator);
    locator.findViewById(R.id.iv_street_view).performClick();
    StreetViewActivity street = AppFlow.next(locator, StreetViewActivity.class);
    idle(1);
    street.getBinding().callingLayout.performClick();
    View map = street.getBinding().mapContainerAsv;
    assertEquals(View.VISIBLE, map.getVisibility());
    pageLoads(street);
    street.getBinding().ivToggleStreet.performClick();
    assertEquals(View.GONE, map.getVisibility());
    assertEquals("full_screen", ToolsJobsTest.RecordingAnalytics.events.get("street_view_map_page_click"));
    pageLoads(street);
    street.getBinding().ivToggleStreet.performClick();
    assertEquals(View.VISIBLE, map.getVisibility());
    assertEquals("cancel_map_full_screen", ToolsJobsTest.RecordingAnalytics.events.get("street_view_map_page_click"));
  }

  /** Robolectric's WebView loads nothing: the page's start and its panorama tiles are handed to the app's web client. */
  private static void pageLoads(StreetViewActivity street) throws InterruptedException {
    WebView web = street.getBinding().webView;
    WebViewClient client = shadowOf(web).getWebViewClient();
    client.onPageStarted(web, web.getUrl(), null);
    client.onLoadResource(web, "https://www.google.com/maps/preview/pano?authuser=0");
    idle(1);
    assertTrue(street.getBinding().ivToggleStreet.isShown() && street.getBinding().ivToggleStreet.isEnabled());
  }
}
