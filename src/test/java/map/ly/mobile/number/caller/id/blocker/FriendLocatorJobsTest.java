/*
 * Drives the real-time friend locator from home's tile through sign-in, adding friends and the
 * friends map, against a LocatorApiServer started once per class on a port the system picks. Other
 * phones are simulated by registering users on that server with signed HTTP calls and FcmStandIn
 * tokens, whose messages collect in per-test queues. The server and its secret are shared by every
 * test, so users and friendships from earlier tests stay on it; AppFlow.reset() runs after each
 * test. Because no map is handed over under Robolectric, a test calls mapReady() itself before
 * relying on the map's markers or friend list.
 */
package map.ly.mobile.number.caller.id.blocker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import map.ly.mobile.number.caller.id.blocker.fcm.FcmStandIn;
import map.ly.mobile.number.caller.id.blocker.fcm.FcmStandInProvider;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.AddFriendActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;
import map.ly.mobile.number.caller.id.blocker.server.LocatorApiServer;
import map.mobile.number.caller.id.blocker.FlowUtils;
import map.mobile.number.caller.id.blocker.R;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The real-time friend locator, from home, against the API's stand-in server on a free local port. */
@RunWith(RobolectricTestRunner.class)
public class FriendLocatorJobsTest {
  /**
   * Shared by every test in the class and stopped once after the last test.
   */
  private static LocatorApiServer server;
  /**
   * Every api() call is signed with this secret.
   */
  private static String secret;

  @BeforeClass
  public static void startServer() throws Exception {
    secret = LocatorApiServer.readSecret(LocatorApiServer.DEFAULT_SECRET_FILE);
    // Port 0 lets the system choose a free port, which port() then reports.
    server = LocatorApiServer.start(0, secret);
    // Set before any test opens a screen, so the app reaches this server through the
    // "locator.api.url" property.
    System.setProperty("locator.api.url", "http://localhost:" + server.port());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @After
  public void endProcess() throws Exception {
    AppFlow.reset();
  }

  /** A signed call to the server, as another phone's app makes it; returns the answer's JSON. */
  private static JsonObject api(String action, String... keyValues) throws IOException {
    Map<String, String> params = new HashMap<>();
    // keyValues alternate key and value; an odd count throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
    // The signature covers the parameters before "sign" itself is added; for example, {userId=42}
    // is signed, then sign joins it.
    params.put("sign", LocatorApiServer.sign(params, secret));
    StringBuilder form = new StringBuilder();
    for (Map.Entry<String, String> e : params.entrySet()) {
      // Builds an application/x-www-form-urlencoded body: UTF-8-encoded pairs joined by "&".
      form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
          .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
    }
    HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/api/vv85locator/" + action).openConnection();
    // With doOutput set, HttpURLConnection sends the body as a POST.
    http.setDoOutput(true);
    try (OutputStream out = http.getOutputStream()) {
      out.write(form.toString().getBytes(StandardCharsets.UTF_8));
    }
    // The whole reply is read as one JSON object; a reply that is not a JSON object makes
    // getAsJsonObject throw.
    return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
  }

  /** api(...) for await conditions, which take no checked exception. */
  private static JsonObject call(String action, String... keyValues) {
    try {
      return api(action, keyValues);
    } catch (IOException e) {
      // Rethrown unchecked so the call fits inside a BooleanSupplier.
      throw new IllegalStateException(e);
    }
  }

  /** Another phone: registered on the server under name, its FCM messages kept in inbox. */
  private static JsonObject otherPhone(String name, LinkedBlockingQueue<RemoteMessage> inbox) throws IOException {
    // Every message sent to this token is added to inbox.
    String token = FcmStandIn.register(inbox::add);
    JsonObject user = api("user/register", "userName", name, "fcmToken", token, "avatarColor", "#5789FF").getAsJsonObject("data");
    // The token is put into the returned object so tests can read it as bob.get("token") next to
    // the server's fields, such as userId and shareCode.
    user.addProperty("token", token);
    return user;
  }

  /** The next FCM message with this code that reached the other phone (within 20 s). */
  private static RemoteMessage nextMessage(LinkedBlockingQueue<RemoteMessage> inbox, String code) throws InterruptedException {
    RemoteMessage message;
    do {
      // Each poll waits up to 20 s, and messages with other codes are skipped. A timeout gives
      // null, which ends the loop and fails the assertion.
      message = inbox.poll(20, TimeUnit.SECONDS);
    } while (message != null && !code.equals(message.getData().get("code")));
    assertTrue("no message " + code, message != null);
    return message;
  }

  private static String myUserId() {
    // The app stores the user id under "user_id" at sign-in; before that this returns "".
    return FlowUtils.getStringPref(RuntimeEnvironment.getApplication(), "user_id", "");
  }

  /** Idles the app (main looper and its background work) until done holds, for up to 40 s of app time. */
  private static void await(String what, BooleanSupplier done) throws InterruptedException {
    // Up to 200 rounds of 200 ms looper time (40 s) with 50 ms real sleeps. Unlike the await in
    // the contacts tests, it fails with the given message if the condition never holds.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      Thread.sleep(50);
    }
    assertTrue(what, done.getAsBoolean());
  }

  /** Home's real-time locator tile opens the sign-in page (no account yet). */
  private static SignInActivity openSignIn() throws Exception {
    // Granted up front so no permission prompt stands between the tile and the sign-in page.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS", "android.permission.CALL_PHONE",
        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    // Robolectric creates no declared provider at process start: start FCM's stand-in as the system would.
    Robolectric.setupContentProvider(FcmStandInProvider.class);
    MainActivity home = AppFlow.home();
    // Two seconds lets home's start-up run; clearing the queue afterwards leaves only the tile's
    // start for AppFlow.next.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    shadowOf(home).clearNextStartedActivities();
    RecyclerView entries = home.findViewById(R.id.entryListMain);
    // Adapter position 1 is the tile that opens the real-time locator.
    entries.findViewHolderForAdapterPosition(1).itemView.performClick();
    return AppFlow.next(home, SignInActivity.class);
  }

  /** Signs in under name and returns the friends map it opens. */
  private static RealtimeLocatorActivity signIn(String name) throws Exception {
    SignInActivity signIn = openSignIn();
    ((EditText) signIn.findViewById(R.id.et_name)).setText(name);
    signIn.findViewById(R.id.btn_start).performClick();
    return AppFlow.next(signIn, RealtimeLocatorActivity.class);
  }

  /** A Maps SDK delegate whose calls answer defaults (an interface result: another such delegate). */
  private static <T> T mapsDelegate(Class<T> type) {
    // Returns a dynamic proxy. equals and hashCode go by identity, primitive results are zero or
    // false, an interface result is another such proxy (so chained calls do not hit null), and any
    // other object result, or void, gives null.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      Class<?> result = method.getReturnType();
      if (method.getName().equals("equals")) return proxy == args[0];
      if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
      if (result == boolean.class) return false;
      if (result == int.class) return 0;
      if (result == float.class) return 0f;
      if (result == double.class) return 0d;
      if (result == long.class) return 0L;
      return result.isInterface() ? mapsDelegate(result) : null;
    }));
  }

  /** The Maps SDK hands no map over under Robolectric: the screen gets one, as getMapAsync would give it. */
  private static void mapReady(RealtimeLocatorActivity map) {
    // Both factories get a proxy before onMapReady runs. The map wraps a proxy IGoogleMapDelegate,
    // so every map call returns a default value.
    BitmapDescriptorFactory.zza(mapsDelegate(zzi.class));
    CameraUpdateFactory.zza(mapsDelegate(ICameraUpdateFactoryDelegate.class));
    map.onMapReady(new GoogleMap(mapsDelegate(IGoogleMapDelegate.class)));
  }

  /** The phone's GPS has a fix. */
  private static void locationFix() {
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(40.6892);
    here.setLongitude(-74.0445);
    here.setTime(System.currentTimeMillis());
    // These coordinates come back as the strings "40.6892" and "-74.0445" in the reply checked in
    // friendsLocationRequestIsAnsweredWithThisDevicesLocation.
    shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
  }

  private static String text(Dialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  /** The token of the entry the map shows selected. */
  private static String selected(RealtimeLocatorActivity map) {
    // Null when no entry is selected.
    return map.friendAdapter.getSelectedFriend() == null ? null : map.friendAdapter.getSelectedFriend().getFriendFcmToken();
  }

  private static void tap(RealtimeLocatorActivity map, String token) {
    RecyclerView friends = map.findViewById(R.id.rv_friends);
    // The entry's index in friends is used as its adapter position; an unknown token gives
    // indexOf(null) = -1 and so a null view holder.
    friends.findViewHolderForAdapterPosition(map.friendAdapter.friends.indexOf(map.friendAdapter.findByFcmToken(token))).itemView.performClick();
  }

  /** Runs change and waits until the entry of token is a new one (reloaded from the server or the GPS). */
  private static void reload(RealtimeLocatorActivity map, String token, Runnable change) throws InterruptedException {
    Object before = map.friendAdapter.findByFcmToken(token);
    change.run();
    // Compares by identity: the wait ends only when the adapter holds a different object for the
    // token, not merely changed fields.
    await("reloaded", () -> map.friendAdapter.findByFcmToken(token) != before);
  }

  /** The user refuses what the system's prompt asks. */
  private static void refuse(RealtimeLocatorActivity map) {
    // Reads the names from the permission request Activity.requestPermissions started for a
    // result, and answers with the same extras the system's prompt returns.
    Intent prompt = shadowOf(map).peekNextStartedActivityForResult().intent;
    String[] asked = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    // One DENIED entry per permission asked, so the answer matches the request in length.
    int[] refused = new int[asked.length];
    Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
    shadowOf(map).receiveResult(prompt, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", refused));
    // Clearing the queue means the next peek sees a new prompt, not this one.
    shadowOf(map).clearNextStartedActivities();
  }

  @Test
  public void signInRegistersNameAndOpensFriendsMap() throws Exception {
    signIn("Alice");
    // user/login returns the server's record for the signed-in user, so the name is checked on the
    // server as well as in the "account" preference.
    JsonObject account = api("user/login", "userId", myUserId()).getAsJsonObject("data");
    assertEquals("Alice", account.get("userName").getAsString());
    assertEquals("Alice", FlowUtils.getStringPref(RuntimeEnvironment.getApplication(), "account", ""));
  }

  @Test
  public void emptyNameShowsHintAndRegistersDeviceModel() throws Exception {
    SignInActivity signIn = openSignIn();
    EditText name = signIn.findViewById(R.id.et_name);
    name.setText("");
    assertEquals(signIn.getString(R.string.realtime_name_hint), name.getHint().toString());
    // Empty text shows a count of 0 against the 30-character limit.
    assertEquals("0/30", ((TextView) signIn.findViewById(R.id.tv_limit)).getText().toString());
    signIn.findViewById(R.id.btn_start).performClick();
    AppFlow.next(signIn, RealtimeLocatorActivity.class);
    // With no name entered, the server gets the device's Build.MODEL as the user name.
    assertEquals(android.os.Build.MODEL, api("user/login", "userId", myUserId()).getAsJsonObject("data").get("userName").getAsString());
  }

  @Test
  public void addFriendByShareCodeLinksBothSides() throws Exception {
    // Bob is registered before Alice signs in, so his share code exists when she enters it.
    JsonObject bob = otherPhone("Bob", new LinkedBlockingQueue<>());
    RealtimeLocatorActivity map = signIn("Alice");
    mapReady(map);
    map.findViewById(R.id.btn_add).performClick();
    AddFriendActivity add = AppFlow.next(map, AddFriendActivity.class);
    TextView myCode = add.findViewById(R.id.tv_code);
    // The share code arrives after a server call, so the test waits for it.
    await("share code shown", () -> myCode.getText().length() > 0);
    assertEquals(api("user/login", "userId", myUserId()).getAsJsonObject("data").get("shareCode").getAsString(), myCode.getText().toString());

    EditText code = add.findViewById(R.id.et_code);
    // No user has this code, so the server rejects it.
    code.setText("ZZZZ2345");
    add.findViewById(R.id.btn_submit).performClick();
    await("unknown code answered", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    assertEquals(add.getString(R.string.invalid_code), text(ShadowDialog.getLatestDialog(), R.id.tvTitleDc));
    ShadowDialog.getLatestDialog().dismiss();
    // Alice's own code is refused with its own message.
    code.setText(myCode.getText());
    add.findViewById(R.id.btn_submit).performClick();
    await("own code answered", () -> ShadowDialog.getLatestDialog().isShowing());
    assertEquals(add.getString(R.string.code_not_allow_own_hint), text(ShadowDialog.getLatestDialog(), R.id.tvMessageDc));
    ShadowDialog.getLatestDialog().dismiss();

    code.setText(bob.get("shareCode").getAsString());
    add.findViewById(R.id.btn_submit).performClick();
    await("friend added", () -> ShadowDialog.getLatestDialog().isShowing());
    // "Check" closes the page; the map, given its result, lists Bob without being reopened.
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    // The add page's result is handed to the map by hand, as the system would on return.
    shadowOf(map).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    await("Bob listed", () -> map.friendAdapter.findByFcmToken(bob.get("token").getAsString()) != null);
    // Both sides' lists hold the other, so one add links the friendship in both directions.
    JsonArray bobsFriends = api("friend/list", "userId", bob.get("userId").getAsString()).getAsJsonArray("data");
    assertEquals(1, bobsFriends.size());
    assertEquals("Alice", bobsFriends.get(0).getAsJsonObject().get("friendUserName").getAsString());
    assertEquals("Bob", api("friend/list", "userId", myUserId()).getAsJsonArray("data").get(0).getAsJsonObject().get("friendUserName").getAsString());
  }

  @Test
  public void friendsListShowsServerLocationThenAnsweredOne() throws Exception {
    LinkedBlockingQueue<RemoteMessage> bobsInbox = new LinkedBlockingQueue<>();
    JsonObject bob = otherPhone("Bob", bobsInbox);
    String bobId = bob.get("userId").getAsString();
    // Bob's location is on the server before the map loads, so the details first show this address
    // and battery level.
    api("user/location", "userId", bobId, "latitude", "48.8584", "longitude", "2.2945", "battery", "80", "address", "Champ de Mars, Paris");
    RealtimeLocatorActivity map = signIn("Alice");
    // Added through the API, not the screen; the map lists Bob when it loads after mapReady().
    api("friend/add", "userId", myUserId(), "shareCode", bob.get("shareCode").getAsString());
    mapReady(map);

    String bobToken = bob.get("token").getAsString();
    await("Bob listed", () -> map.friendAdapter.findByFcmToken(bobToken) != null);
    // Below the friend limit the add button stays beside the list.
    assertEquals(View.VISIBLE, map.findViewById(R.id.btn_add).getVisibility());
    // Tap Bob's row, then his marker (drawn by the Maps SDK): his details show what the server gave.
    RecyclerView friends = map.findViewById(R.id.rv_friends);
    friends.findViewHolderForAdapterPosition(map.friendAdapter.friends.indexOf(map.friendAdapter.findByFcmToken(bobToken))).itemView.performClick();
    map.showFriendDetails(map.friendAdapter.findSelectedByToken(bobToken));
    assertEquals("Champ de Mars, Paris", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());
    assertTrue(((TextView) map.findViewById(R.id.tv_power)).getText().toString().contains("80"));

    // The map asked Bob's phone for its location; unanswered, he shows as not connected, and his answer updates his entry.
    RemoteMessage request = nextMessage(bobsInbox, "1010");
    // Waits until the sync job has finished with no answer, which leaves Bob marked disconnected.
    await("Bob unanswered", () -> map.getViewModel().syncJob.isCompleted() && map.friendAdapter.findByFcmToken(bobToken).isDisconnected);
    shadowOf(Looper.getMainLooper()).idle();
    // Bob's reply goes to the token taken from the request, with code "1011", his own token, a new
    // location and battery 35.
    FcmStandIn.send("{\"message\":{\"token\":\"" + request.getData().get("token") + "\",\"data\":{\"code\":\"1011\",\"token\":\""
        + bobToken + "\",\"latitude\":\"51.5007\",\"longitude\":\"-0.1246\",\"battery\":\"35\"}}}");
    await("Bob's answer taken", () -> map.friendAdapter.findByFcmToken(bobToken).getFriendElectricity().intValue() == 35);
    await("Bob connected", () -> !map.friendAdapter.findByFcmToken(bobToken).isDisconnected);
    // Back closes the open details, so the details shown next use Bob's updated entry.
    map.onBackPressed();
    map.showFriendDetails(map.friendAdapter.findByFcmToken(bobToken));
    assertTrue(((TextView) map.findViewById(R.id.tv_power)).getText().toString().contains("35"));
  }

  @Test
  public void batteryBannerAsksForTheExemptionUntilItIsGiven() throws Exception {
    JsonObject bob = otherPhone("Bob", new LinkedBlockingQueue<>());
    RealtimeLocatorActivity map = signIn("Alice");
    api("friend/add", "userId", myUserId(), "shareCode", bob.get("shareCode").getAsString());
    mapReady(map);
    TextView banner = map.findViewById(R.id.tv_notification);
    String battery = map.getString(R.string.please_turn_on_battery_optimization);
    await("battery banner", () -> banner.isShown() && battery.equals(banner.getText().toString()));
    shadowOf(map).clearNextStartedActivities();
    map.findViewById(R.id.tv_operation).performClick();
    Intent ask = shadowOf(map).peekNextStartedActivityForResult().intent;
    assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, ask.getAction());
    // The exemption is set before the result arrives, so the screen's recheck finds it and hides
    // the banner.
    shadowOf(map.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(map.getPackageName(), true);
    shadowOf(map).receiveResult(ask, Activity.RESULT_OK, null);
    await("banner gone", () -> !banner.isShown());
  }

  @Test
  public void deleteAndRenameChangeServer() throws Exception {
    JsonObject bob = otherPhone("Bob", new LinkedBlockingQueue<>());
    String bobToken = bob.get("token").getAsString();
    RealtimeLocatorActivity map = signIn("Alice");
    api("friend/add", "userId", myUserId(), "shareCode", bob.get("shareCode").getAsString());
    mapReady(map);
    await("Bob listed", () -> map.friendAdapter.findByFcmToken(bobToken) != null);
    RecyclerView friends = map.findViewById(R.id.rv_friends);
    friends.findViewHolderForAdapterPosition(map.friendAdapter.friends.indexOf(map.friendAdapter.findByFcmToken(bobToken))).itemView.performClick();
    map.showFriendDetails(map.friendAdapter.findSelectedByToken(bobToken));
    map.findViewById(R.id.iv_delete).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
    // call() is used here because the condition cannot throw a checked IOException.
    await("deleted on the server", () -> call("friend/list", "userId", myUserId()).getAsJsonArray("data").size() == 0);
    // Deleting on one side removes the friendship from Bob's list too.
    assertEquals(0, api("friend/list", "userId", bob.get("userId").getAsString()).getAsJsonArray("data").size());
    await("friend list emptied", () -> friends.getVisibility() != View.VISIBLE);

    await("delete dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    // The own entry is stored under the fixed tag "myMarkerTag75757575757".
    await("own entry listed", () -> map.friendAdapter.findByFcmToken("myMarkerTag75757575757") != null);
    map.showFriendDetails(map.friendAdapter.findByFcmToken("myMarkerTag75757575757"));
    map.findViewById(R.id.iv_edit).performClick();
    Dialog rename = ShadowDialog.getLatestDialog();
    ((EditText) rename.findViewById(R.id.etNameSignIn)).setText("Alice B");
    // The rename goes to the server, which is polled until user/login returns the new name.
    rename.findViewById(R.id.btnStartSignFl).performClick();
    await("renamed on the server", () -> call("user/login", "userId", myUserId()).getAsJsonObject("data").get("userName").getAsString().equals("Alice B"));
  }

  @Test
  public void friendsLocationRequestIsAnsweredWithThisDevicesLocation() throws Exception {
    LinkedBlockingQueue<RemoteMessage> bobsInbox = new LinkedBlockingQueue<>();
    JsonObject bob = otherPhone("Bob", bobsInbox);
    signIn("Alice");
    locationFix();
    // "save_token" holds this app's FCM token, where Bob's request is sent.
    String myToken = FlowUtils.getStringPref(RuntimeEnvironment.getApplication(), "save_token", "");
    // No map is open: the request is answered from the location set by locationFix().
    FcmStandIn.send("{\"message\":{\"token\":\"" + myToken + "\",\"data\":{\"code\":\"1010\",\"token\":\""
        + bob.get("token").getAsString() + "\",\"userName\":\"Bob\"}}}");
    RemoteMessage answer = nextMessage(bobsInbox, "1011");
    assertEquals("40.6892", answer.getData().get("latitude"));
    assertEquals("-74.0445", answer.getData().get("longitude"));
  }

  @Test
  public void mapWithALocationFixShowsOwnMarker() throws Exception {
    // The fix is set before sign-in, so the own marker can be drawn as soon as the map is ready.
    locationFix();
    RealtimeLocatorActivity map = signIn("Alice");
    mapReady(map);
    await("own marker drawn", () -> map.markersByToken.containsKey("myMarkerTag75757575757"));
  }

  @Test
  public void refreshWithPermissionsHeldAsksFriendsAgain() throws Exception {
    LinkedBlockingQueue<RemoteMessage> bobsInbox = new LinkedBlockingQueue<>();
    JsonObject bob = otherPhone("Bob", bobsInbox);
    RealtimeLocatorActivity map = signIn("Alice");
    api("friend/add", "userId", myUserId(), "shareCode", bob.get("shareCode").getAsString());
    mapReady(map);
    await("Bob listed", () -> map.friendAdapter.findByFcmToken(bob.get("token").getAsString()) != null);
    // The message from opening the map is taken and the queue cleared, so any "1010" found later
    // comes from the refresh.
    nextMessage(bobsInbox, "1010");
    bobsInbox.clear();
    map.findViewById(R.id.iv_refresh).performClick();
    await("Bob asked again", () -> bobsInbox.stream().anyMatch(m -> "1010".equals(m.getData().get("code"))));
    // Neither opening the map nor the refresh asked for access already given.
    assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
  }

  @Test
  public void inviteReferrerAddsTheSharer() throws Exception {
    JsonObject bob = otherPhone("Bob", new LinkedBlockingQueue<>());
    // The Play Store's referrer service, as the invite link leaves it.
    Bundle details = new Bundle();
    // The referrer string carries Bob's share code and name, as an invite link would.
    details.putString("install_referrer", "utm_source=shareCode&shareName=Bob&shareCode=" + bob.get("shareCode").getAsString() + "&avatarColor=5789FF");
    details.putLong("install_begin_timestamp_seconds", System.currentTimeMillis() / 1000);
    // Binding to the referrer service's intent reaches this stub, whose c returns details for any
    // request.
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
        new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(
            new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")),
        null, new IGetInstallReferrerService.Stub() {
          @Override
          public Bundle c(Bundle request) {
            return details;
          }
        });
    RealtimeLocatorActivity map = signIn("Alice");
    mapReady(map);
    await("Bob listed", () -> map.friendAdapter.findByFcmToken(bob.get("token").getAsString()) != null);
    // The "checked_referrer" preference records that the referrer was read.
    assertTrue(map.getSharedPreferences("RealtimeLocator", 0).getBoolean("checked_referrer", false));
  }

  @Test
  public void selectionHoldsAcrossReloadsAndANewMapStartsOnOwnEntry() throws Exception {
    JsonObject bob = otherPhone("Bob", new LinkedBlockingQueue<>());
    JsonObject carol = otherPhone("Carol", new LinkedBlockingQueue<>());
    String bobToken = bob.get("token").getAsString(), carolToken = carol.get("token").getAsString(), me = "myMarkerTag75757575757";
    RealtimeLocatorActivity map = signIn("Alice");
    mapReady(map);
    await("own entry listed", () -> map.friendAdapter.findByFcmToken(me) != null);
    // Carol is added through the API and Bob through the add page; the newly added Bob becomes the
    // selection.
    api("friend/add", "userId", myUserId(), "shareCode", carol.get("shareCode").getAsString());
    map.findViewById(R.id.btn_add).performClick();
    AddFriendActivity add = AppFlow.next(map, AddFriendActivity.class);
    ((EditText) add.findViewById(R.id.et_code)).setText(bob.get("shareCode").getAsString());
    add.findViewById(R.id.btn_submit).performClick();
    await("Bob added", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    shadowOf(map).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    await("Bob selected", () -> bobToken.equals(selected(map)));

    // What the user taps last stays selected across the refresh icon's reload and an own location update.
    tap(map, carolToken);
    // Each reload waits for a new entry object, so the selection check below runs only after the
    // reload has happened.
    reload(map, carolToken, () -> map.findViewById(R.id.iv_refresh).performClick());
    reload(map, me, FriendLocatorJobsTest::locationFix);
    assertEquals(carolToken, selected(map));
    // Selecting the own entry and reloading shows that the own entry also stays selected.
    tap(map, me);
    reload(map, carolToken, () -> map.findViewById(R.id.iv_refresh).performClick());
    assertEquals(me, selected(map));

    map.finish();
    // A new screen built from the same intent starts with the own entry selected.
    RealtimeLocatorActivity reopened = Robolectric.buildActivity(RealtimeLocatorActivity.class, map.getIntent()).setup().get();
    mapReady(reopened);
    await("listed again", () -> reopened.friendAdapter.findByFcmToken(bobToken) != null && reopened.friendAdapter.findByFcmToken(me) != null);
    assertEquals(me, selected(reopened));
  }

  @Test
  public void deletingTheSelectedFriendSelectsTheOwnEntry() throws Exception {
    JsonObject bob = otherPhone("Bob", new LinkedBlockingQueue<>());
    JsonObject carol = otherPhone("Carol", new LinkedBlockingQueue<>());
    String bobToken = bob.get("token").getAsString(), carolToken = carol.get("token").getAsString(), me = "myMarkerTag75757575757";
    RealtimeLocatorActivity map = signIn("Alice");
    api("friend/add", "userId", myUserId(), "shareCode", bob.get("shareCode").getAsString());
    api("friend/add", "userId", myUserId(), "shareCode", carol.get("shareCode").getAsString());
    mapReady(map);
    await("both listed", () -> map.friendAdapter.findByFcmToken(me) != null && map.friendAdapter.findByFcmToken(bobToken) != null
        && map.friendAdapter.findByFcmToken(carolToken) != null);
    tap(map, bobToken);
    map.showFriendDetails(map.friendAdapter.findSelectedByToken(bobToken));
    map.findViewById(R.id.iv_delete).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
    // With the selected friend gone, the selection falls back to the own entry, and the static
    // eventLiveData holds its tag.
    await("Bob gone", () -> map.friendAdapter.findByFcmToken(bobToken) == null);
    assertEquals(me, selected(map));
    assertEquals(me, LocationMapViewModel.eventLiveData.getValue());
  }

  @Test
  public void refusedLocationDialogEnableAsksAgainAndCloseGoesOn() throws Exception {
    RealtimeLocatorActivity map = signIn("Alice");
    mapReady(map);
    await("own entry listed", () -> map.friendAdapter.findByFcmToken("myMarkerTag75757575757") != null);
    // Location is revoked after the map has loaded, and a rationale of true lets the screen ask
    // again.
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    shadowOf(map.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION", true);
    // The refresh asks for location; refused, the dialog's Enable asks for it again and its X goes on without.
    map.findViewById(R.id.iv_refresh).performClick();
    refuse(map);
    // The dialog's OK button asks again for fine location only.
    ShadowDialog.getLatestDialog().findViewById(R.id.btnOkDc).performClick();
    assertArrayEquals(new String[] {"android.permission.ACCESS_FINE_LOCATION"},
        shadowOf(map).peekNextStartedActivityForResult().intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
    refuse(map);
    map.findViewById(R.id.iv_refresh).performClick();
    refuse(map);
    ShadowDialog.getLatestDialog().findViewById(R.id.ivCloseDc).performClick();
    // Closing the dialog goes on without starting anything, so nothing is left in the queue.
    assertNull(shadowOf(map).getNextStartedActivity());
  }
}
