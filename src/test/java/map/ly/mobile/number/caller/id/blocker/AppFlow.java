package map.ly.mobile.number.caller.id.blocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.Purchase;
import kotlinx.coroutines.CoroutineScopeKt;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.permission.PermissionActivity;
import map.ly.mobile.number.caller.id.blocker.module.selectlanguage.LangSelectActivity;
import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM;
import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.AppUtils2;
import map.mobile.number.caller.id.blocker.BillingCallbackHolder;
import map.mobile.number.caller.id.blocker.ConnectivityPurchaseHandler;
import map.mobile.number.caller.id.blocker.DataStoreHolder;
import map.mobile.number.caller.id.blocker.EntryItem;
import map.mobile.number.caller.id.blocker.Language;
import map.mobile.number.caller.id.blocker.LocaleUtils;
import map.mobile.number.caller.id.blocker.LocatorDatabaseHelper;
import map.mobile.number.caller.id.blocker.PageType;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.SharedState;
import map.mobile.number.caller.id.blocker.SplashPreferences;
import map.mobile.number.caller.id.blocker.SubscribeSuccessTracker;
import org.robolectric.Robolectric;

/** Test helper: walks the app from its launcher the way a new user does, and follows the screens it opens. */
final class AppFlow {
  private AppFlow() {}

  /** The screen `from` starts next (waited for while the app's background work runs), started in turn. */
  static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
    return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
  }

  /** The intent for expected that `from` starts next, waited for while the app's background work runs. */
  private static Intent started(Activity from, Class<? extends Activity> expected) throws InterruptedException {
    Intent intent = null;
    for (int i = 0; i < 100 && intent == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      intent = shadowOf(from).getNextStartedActivity();
      if (intent == null) Thread.sleep(50);
    }
    assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    return intent;
  }

  /** First run: splash, language page (confirm), permission page (grant), then home. */
  static MainActivity home() throws InterruptedException {
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Activity lang = next(splash, LangSelectActivity.class);
    lang.findViewById(R.id.btnConfirmLs).performClick();
    Activity permission = next(lang, PermissionActivity.class);
    shadowOf(permission.getApplication()).grantPermissions("android.permission.READ_CONTACTS", "android.permission.READ_CALL_LOG");
    permission.findViewById(R.id.btnGrantPermission).performClick();
    // No ad is served here, so the consent check ends false and the splash hands over to home.
    MainActivity home = next(next(permission, SplashActivity.class), MainActivity.class);
    // Home's first-start task asks for the call permission from a background thread (left unanswered here).
    if (home.checkSelfPermission("android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
      started(home, com.yanzhenjie.permission.PermissionActivity.class);
    }
    return home;
  }

  /** Taps a home tile and returns the screen it opens. */
  static <T extends Activity> T openTile(MainActivity home, EntryItem item, Class<T> screen) throws InterruptedException {
    RecyclerView list = home.findViewById(R.id.entryListMain);
    list.scrollToPosition(item.ordinal());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(item.ordinal());
    assertNotNull("tile " + item, holder);
    holder.itemView.performClick();
    return next(home, screen);
  }

  /** Home again, after the user picks language on the language page opened from home's tile. */
  static MainActivity homeIn(MainActivity home, Language language) throws InterruptedException {
    LangSelectActivity lang = openTile(home, EntryItem.LANGUAGE, LangSelectActivity.class);
    RecyclerView languages = lang.findViewById(R.id.rvLanguageLs);
    languages.scrollToPosition(language.ordinal());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    languages.findViewHolderForAdapterPosition(language.ordinal()).itemView.performClick();
    lang.findViewById(R.id.btnConfirmLs).performClick();
    return next(lang, MainActivity.class);
  }

  /** The next test gets a new Application in the same JVM: the app's process-wide singletons start over. */
  static void reset() throws ReflectiveOperationException {
    SharedState.shared.initialized = false;
    DataStoreHolder.dataStore = null;
    DataStoreHolder.settingsDataStore = null;
    DataStoreHolder.instance = null;
    DataStoreHolder.store = null;
    SplashPreferences.currentPage = PageType.SplashPage;
    Field stores = RxPreferenceDataStoreBuilder.class.getDeclaredField("STORES");
    stores.setAccessible(true);
    Map<?, ?> open = (Map<?, ?>) stores.get(null);
    // The old stores' readers (the splash step kept in step on the main thread) must not reach the next test.
    for (Object store : open.values()) {
      CoroutineScopeKt.cancel(((RxDataStore<?>) store).scope, null);
    }
    open.clear();
    AppUtils2.pendingIntents = null;
    AppUtils2.pendingRecords = null;
    AppUtils2.pendingItems = null;
    LocatorDatabaseHelper.instance = null;
    LocaleUtils.locale = null;
    // Unpaid again, whatever purchase a test played.
    Field subscribed = AdConfig2.class.getDeclaredField("subscribed");
    subscribed.setAccessible(true);
    subscribed.set(null, false);
    AdConfig2.status = AdConfig2.state = AdConfig2.flag = AdConfig2.configFlag = 0;
    AdConfig2.vipStatus.setValue(false);
  }

  /** The billing client reports item bought, for vm's purchase from source on screen (no store answers here: the test plays it). */
  static void purchaseCompletes(SubsVM vm, String source, SubsItem item, BaseActivity screen) throws Exception {
    BillingCallbackHolder results = SharedState.shared.connectionHolder;
    results.listener = new ConnectivityPurchaseHandler(new SubscribeSuccessTracker(vm, source, item, false), vm, item, false, screen);
    results.onPurchaseResult(true, new Purchase("{\"productId\":\"" + item.getId() + "\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", ""));
  }
}
