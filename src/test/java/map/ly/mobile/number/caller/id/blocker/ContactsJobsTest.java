/*
 * Fills the device's contacts and call-log providers with rows, opens screens from home through
 * AppFlow, and checks what they show and do: contact lists with letter headers and search,
 * right-to-left layout in Arabic, the paywall for unpaid users, permission refusals, the contact
 * detail actions, and a number's call history. Each test gets a new pair of empty provider
 * databases from providers(), so a test's rows come only from its own contact() and call() calls.
 * The rows() helper must lay a list out before its children can be read, and endProcess() idles
 * the app before AppFlow.reset().
 */
package map.ly.mobile.number.caller.id.blocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.text.Layout;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogActivity;
import map.ly.mobile.number.caller.id.blocker.module.calllog.numberallcalllog.NumberAllCallLogActivity;
import map.ly.mobile.number.caller.id.blocker.module.calllog.numbercalllog.NumberCallLogActivity;
import map.ly.mobile.number.caller.id.blocker.module.contact.ContactActivity;
import map.ly.mobile.number.caller.id.blocker.module.contact.ContactDetailActivity;
import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;
import map.ly.mobile.number.caller.id.blocker.ui.view.NumberSearchAnimationView;
import map.mobile.number.caller.id.blocker.EntryItem;
import map.mobile.number.caller.id.blocker.FlowUtils;
import map.mobile.number.caller.id.blocker.Language;
import map.mobile.number.caller.id.blocker.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Contacts, contact detail and the call-log screens, reached from home with entries in the device's providers. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {
  /**
   * Read once when the class loads, so every call's date is measured from the same instant and the
   * order of calls follows minutesAgo alone; for example, 5 minutes ago is NOW - 300000 ms.
   */
  private static final long NOW = System.currentTimeMillis();

  /** The device's contacts and call-log providers: phone rows and calls in an in-memory SQLite database. */
  public static class DeviceProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
      // With a null path the database lives only in memory and is lost with the provider, so every
      // test starts with no rows.
      db = SQLiteDatabase.create(null);
      // The column names are the ones the screens ask for: data1 is Phone.NUMBER, data2 is
      // Phone.TYPE, and photo is served as data15 by query(). photo_id is 0 unless contact()
      // stores a photo.
      db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT,"
          + " data1 TEXT, data2 INTEGER, photo_id INTEGER DEFAULT 0, sort_key TEXT, lookup TEXT, photo BLOB)");
      // The columns match the CallLog.Calls constants that call() fills in.
      db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, date INTEGER,"
          + " duration INTEGER, type INTEGER)");
      return true;
    }

    private static String table(Uri uri) {
      // Call-log URIs go to calls. Every contacts URI (phone rows, phone lookup, contact photo)
      // goes to phones.
      return CallLog.AUTHORITY.equals(uri.getAuthority()) ? "calls" : "phones";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
      List<String> path = uri.getPathSegments();
      // A lookup URI carries the number as its last segment, so it becomes an exact match on
      // data1; for example, .../phone_lookup/+12025550143 becomes data1 = '+12025550143'.
      if ("phone_lookup".equals(path.get(0))) {
        selection = "data1 = ?";
        args = new String[] {uri.getLastPathSegment()};
        // The projection is cloned so the caller's array is not rewritten. Mapping _id to
        // contact_id makes the lookup answer with the contact's id, not the phone row's id.
        projection = projection.clone();
        for (int i = 0; i < projection.length; i++) {
          if ("_id".equals(projection[i])) projection[i] = "contact_id AS _id";
        }
      } else if ("photo".equals(uri.getLastPathSegment())) { // contacts/<id>/photo
        // For contacts/<id>/photo, path.get(1) is the contact id; a contact stored without a photo
        // yields a null data15.
        return db.rawQuery("SELECT photo AS data15 FROM phones WHERE contact_id = ?", new String[] {path.get(1)});
      }
      // The "limit" query parameter becomes the SQL LIMIT; when it is absent, getQueryParameter
      // gives null and every matching row comes back.
      return db.query(table(uri), projection, selection, args, null, null, sort, uri.getQueryParameter("limit"));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      // The new row id is appended to the URI, so a failed insert (id -1) returns a URI ending in
      // -1 instead of throwing.
      return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }
  }

  @Before
  public void providers() {
    // Registered before each test, ahead of any screen, so queries the app makes on either
    // authority reach these databases.
    Robolectric.setupContentProvider(DeviceProvider.class, ContactsContract.AUTHORITY);
    Robolectric.setupContentProvider(DeviceProvider.class, CallLog.AUTHORITY);
  }

  @After
  public void endProcess() throws Exception {
    // Lets the screens' background work end first, so none of it sets a singleton again afterwards.
    for (int i = 0; i < 10; i++) {
      // Ten rounds give up to 5 s of looper time and about half a second of real time for
      // background threads to finish.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      Thread.sleep(50);
    }
    AppFlow.reset();
  }

  private static void contact(long id, String name, String number) {
    contact(id, name, number, null);
  }

  /**
   * The lookup key is "key" + id, so contact 1 gets "key1", which the edit-contact URI asserted
   * later is built from. sort_key repeats the name, so sorting by sort_key is sorting by name.
   */
  private static void contact(long id, String name, String number, byte[] photo) {
    ContentValues v = new ContentValues();
    v.put("contact_id", id);
    v.put("display_name", name);
    v.put("data1", number);
    v.put("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
    v.put("sort_key", name);
    v.put("lookup", "key" + id);
    if (photo != null) {
      v.put("photo_id", id);
      v.put("photo", photo);
    }
    // Phone.CONTENT_URI is under ContactsContract.AUTHORITY, so the row lands in the contacts
    // provider's phones table.
    RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, v);
  }

  private static void call(String number, String name, long minutesAgo, int type) {
    ContentValues v = new ContentValues();
    v.put(CallLog.Calls.NUMBER, number);
    v.put(CallLog.Calls.CACHED_NAME, name);
    // A larger minutesAgo means an older call; for example, 10 minutes gives NOW - 600000.
    v.put(CallLog.Calls.DATE, NOW - minutesAgo * 60_000L);
    v.put(CallLog.Calls.DURATION, 30);
    v.put(CallLog.Calls.TYPE, type);
    RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, v);
  }

  /** Runs the main looper (and lets background work run) until done holds or ~20 s pass. */
  private static void await(BooleanSupplier done) throws InterruptedException {
    // Each round advances the looper by 200 ms and sleeps 20 ms of real time, for 100 rounds at
    // most. It does not fail by itself: when the condition never holds, the caller's next
    // assertion fails instead.
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      Thread.sleep(20);
    }
  }

  /** Lays the list out tall enough to bind every row and returns the rows' views. */
  private static List<View> rows(RecyclerView list) {
    // A height of 20000 px makes the RecyclerView bind every row at once; only bound rows are
    // children, so a list taller than that would be cut short.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 20000);
    List<View> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
    return rows;
  }

  /** The texts of the views with this id in the list's rows. */
  private static List<String> texts(RecyclerView list, int id) {
    List<String> out = new ArrayList<>();
    for (View row : rows(list)) {
      TextView t = row.findViewById(id);
      // Rows without a view of that id, such as header rows when reading names, add nothing.
      if (t != null) out.add(t.getText().toString());
    }
    return out;
  }

  /** The user answers the screen's last permission request with "deny". */
  private static void deny(Activity a) throws ReflectiveOperationException {
    ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
    // The system's answer also ends the pending request, so the screen may ask again.
    Field pending = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
    pending.setAccessible(true);
    pending.setBoolean(a, false);
    // One DENIED entry answers a request for a single permission.
    a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
  }

  /** Empties the queue of started screens (home's own start-up requests land there too). */
  private static void drain(Activity a) {
    // The loop body is empty because each getNextStartedActivity call removes one queued start.
    while (shadowOf(a).getNextStartedActivity() != null) {}
  }

  /** From home (with the given permissions then taken back), taps a tile and returns the screen it opens. */
  private static <T extends Activity> T openTile(EntryItem tile, Class<T> screen, String... revoked) throws InterruptedException {
    MainActivity home = AppFlow.home();
    // Permissions are revoked only after home has started, so home's own start-up still sees them
    // granted and only the tile's screen finds them missing.
    shadowOf(home.getApplication()).denyPermissions(revoked);
    RecyclerView entries = home.findViewById(R.id.entryListMain);
    // Laying out first binds the view holders; without it, findViewHolderForAdapterPosition
    // returns null. The tile's ordinal is used as its adapter position.
    rows(entries);
    entries.findViewHolderForAdapterPosition(tile.ordinal()).itemView.performClick();
    return AppFlow.next(home, screen);
  }

  @Test
  public void contactListShowsContactsAndSearchFiltersByNameAndNumber() throws Exception {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    contact(1, "Bob Stone", "+12025550143", png.toByteArray());
    contact(2, "Alice Reed", "+12025550178");
    contact(3, "Carol Vance", "+442071838750");
    ContactActivity screen = openTile(EntryItem.CONTACTS, ContactActivity.class);
    RecyclerView list = screen.findViewById(R.id.rv_content);
    await(() -> list.getAdapter().getItemCount() > 0);
    // Sorted by name, each contact follows its own letter header, so row 1 is Alice and row 3 is
    // Bob.
    assertEquals(List.of("Alice Reed", "Bob Stone", "Carol Vance"), texts(list, R.id.tvContactNameItem));
    assertEquals(List.of("A", "B", "C"), texts(list, R.id.tvContactHeaderItem));
    // Bob's photo from the provider, the placeholder for the others.
    ImageView bob = rows(list).get(3).findViewById(R.id.ivContactPhotoItem);
    ImageView alice = rows(list).get(1).findViewById(R.id.ivContactPhotoItem);
    assertTrue(bob.getDrawable() instanceof BitmapDrawable);
    assertFalse(alice.getDrawable() instanceof BitmapDrawable);

    TextView search = screen.findViewById(R.id.myet_search);
    search.performClick();
    search.setText("CAROL");
    // Upper-case "CAROL" still finds Carol Vance, so name matching ignores case.
    assertEquals(List.of("Carol Vance"), texts(list, R.id.tvContactNameItem));
    search.setText("5550");
    // "5550" appears in both +1 numbers but not in +442071838750. The two matches keep the list's
    // name order, Alice before Bob.
    assertEquals(List.of("+12025550178", "+12025550143"), texts(list, R.id.tvContactNumberItem));
    // Back first only closes the search.
    screen.onBackPressed();
    // The looper is idled so the search closing runs before the focus is checked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    assertFalse(screen.isFinishing());
    assertFalse(search.hasFocus());
  }

  @Test
  public void contactsOfOneLetterShareItsHeaderAndTheRestGoUnderHash() throws Exception {
    contact(1, "Amy Fox", "+12025550101");
    contact(2, "Zed Hart", "+12025550102");
    contact(3, "Zoe Lane", "+12025550103");
    contact(4, "911 Food", "+12025550104");
    ContactActivity screen = openTile(EntryItem.CONTACTS, ContactActivity.class);
    RecyclerView list = screen.findViewById(R.id.rv_content);
    await(() -> list.getAdapter().getItemCount() > 0);
    // "911 Food" starts with a digit, so it goes under "#", which comes after the letters. Zed and
    // Zoe share one "Z" header.
    assertEquals(List.of("A", "Amy Fox", "Z", "Zed Hart", "Zoe Lane", "#", "911 Food"), headersAndNames(list));
    TextView search = screen.findViewById(R.id.myet_search);
    search.performClick();
    search.setText("fo");
    // Headers follow the filtered list: with no Z name left, the Z header goes too.
    assertEquals(List.of("A", "Amy Fox", "#", "911 Food"), headersAndNames(list));
  }

  /** Each row's header or contact name, in list order. */
  private static List<String> headersAndNames(RecyclerView list) {
    List<String> out = new ArrayList<>();
    for (View row : rows(list)) {
      TextView header = row.findViewById(R.id.tvContactHeaderItem);
      // A row with neither a header nor a name view would throw a NullPointerException here.
      out.add((header != null ? header : (TextView) row.findViewById(R.id.tvContactNameItem)).getText().toString());
    }
    return out;
  }

  @Test
  public void inArabicContactTextsReadFromTheRightClearOfTheIcons() throws Exception {
    contact(2, "Alice Reed", "+447400123456");
    ContactActivity contacts = AppFlow.openTile(AppFlow.homeIn(AppFlow.home(), Language.ARABIC), EntryItem.CONTACTS, ContactActivity.class);
    RecyclerView list = contacts.findViewById(R.id.rv_content);
    await(() -> list.getAdapter().getItemCount() > 0);
    TextView header = rows(list).get(0).findViewById(R.id.tvContactHeaderItem);
    // A line whose left edge is past half the view's width starts in the right half, which is how
    // right-aligned text is detected.
    assertTrue(header.getLayout().getLineLeft(0) > header.getWidth() / 2);
    // The row's Latin name starts at the right; its number reads left to right ("+44...", not "...+").
    TextView name = rows(list).get(1).findViewById(R.id.tvContactNameItem);
    TextView number = rows(list).get(1).findViewById(R.id.tvContactNumberItem);
    assertTrue(name.getLayout().getLineLeft(0) > name.getWidth() / 2);
    assertEquals(Layout.DIR_LEFT_TO_RIGHT, number.getLayout().getParagraphDirection(0));
    assertTrue(number.getLayout().getLineLeft(0) > number.getWidth() / 2);
    // Called directly to reach the detail screen without going through the paywall.
    contacts.onContactSelected("+447400123456", "Alice Reed", "content://com.android.contacts/contacts/2", false, false);
    ContactDetailActivity detail = AppFlow.next(contacts, ContactDetailActivity.class);
    shadowOf(Looper.getMainLooper()).idle();
    // The name and the carrier line start clear of the copy icon and the track button at their left.
    assertTrue(textLeft(detail.findViewById(R.id.tv_name)) > right(detail.findViewById(R.id.iv_copy)));
    assertTrue(textLeft(detail.findViewById(R.id.tv_location)) > right(detail.findViewById(R.id.btn_track)));
  }

  @Test
  public void inArabicCallLogNumbersReadLeftToRightAndANumbersPageKeepsTheNameClearOfTheCopyButton() throws Exception {
    contact(2, "Alice Reed", "+447400123456");
    call("+447400123456", "Alice Reed", 1, CallLog.Calls.OUTGOING_TYPE);
    call("+12025550143", null, 2, CallLog.Calls.MISSED_TYPE);
    CallLogActivity log = AppFlow.openTile(AppFlow.homeIn(AppFlow.home(), Language.ARABIC), EntryItem.CALL_LOG, CallLogActivity.class);
    RecyclerView list = log.findViewById(R.id.callLogList);
    // Two calls were logged, so the wait is for at least two rows. Newest first puts Alice (1
    // minute ago) at row 0 and the bare number (2 minutes ago) at row 1.
    await(() -> list.getAdapter().getItemCount() > 1);
    // A row titled by its bare number reads it left to right ("+1...", not "...+1"), from the right.
    TextView bare = rows(list).get(1).findViewById(R.id.tvCallTitleItem);
    assertEquals("+12025550143", bare.getText().toString());
    assertEquals(Layout.DIR_LEFT_TO_RIGHT, bare.getLayout().getParagraphDirection(0));
    assertTrue(bare.getLayout().getLineLeft(0) > bare.getWidth() / 2);
    log.onNumberSelected("+447400123456");
    NumberCallLogActivity number = AppFlow.next(log, NumberCallLogActivity.class);
    TextView name = number.findViewById(R.id.tvContactNameNcl);
    await(() -> name.length() > 0);
    shadowOf(Looper.getMainLooper()).idle();
    // textLeft and right are both window coordinates, so the two can be compared even though the
    // views sit in different parents.
    assertTrue(textLeft(name) > right(number.findViewById(R.id.btnCopyNcl)));
  }

  private static float textLeft(TextView view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // Window x, plus the padding (including any compound drawables), plus the first line's offset;
    // for example, 100 + 16 + 300 gives 416.
    return at[0] + view.getTotalPaddingLeft() + view.getLayout().getLineLeft(0);
  }

  private static int right(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    return at[0] + view.getWidth();
  }

  @Test
  public void tappingAContactShowsThePaywallToAnUnpaidUser() throws Exception {
    contact(2, "Alice Reed", "+447400123456");
    ContactActivity contacts = openTile(EntryItem.CONTACTS, ContactActivity.class);
    RecyclerView list = contacts.findViewById(R.id.rv_content);
    await(() -> list.getAdapter().getItemCount() > 0);
    rows(list).get(1).performClick();
    NumberSearchAnimationView page = contacts.findViewById(R.id.view_number_searching);
    // The search animation (about 3.9 s) plays before the plans come in.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertTrue(page.findViewById(R.id.cl_searching).isShown());
    assertFalse(page.findViewById(R.id.btn_continue).isShown());
    await(() -> page.findViewById(R.id.btn_continue) != null && page.findViewById(R.id.btn_continue).isShown());
    assertTrue(page.findViewById(R.id.btn_continue).isShown());
    page.findViewById(R.id.iv_back).performClick();
    assertFalse(page.isShowing());
    // Empties the queue of started screens; none of them may be the detail screen, which shows
    // that the tap did not get past the paywall.
    for (Intent i; (i = shadowOf(contacts).getNextStartedActivity()) != null; ) {
      assertNotEquals(ContactDetailActivity.class.getName(), i.getComponent().getClassName());
    }
  }

  @Test
  public void contactsWithAccessDeniedCloseWithAHint() throws Exception {
    // READ_CONTACTS is revoked, so the screen asks for it; deny() answers "no".
    ContactActivity contacts = openTile(EntryItem.CONTACTS, ContactActivity.class, Manifest.permission.READ_CONTACTS);
    deny(contacts);
    assertTrue(contacts.isFinishing());
    assertEquals(contacts.getString(R.string.permission_grant_basic_after_deny_), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void locatorsContactPickerReturnsTheTappedNumber() throws Exception {
    contact(2, "Alice Reed", "+447400123456");
    LocatorActivity locator = openTile(EntryItem.LOCATOR, LocatorActivity.class);
    locator.findViewById(R.id.iv_contact).performClick();
    ContactActivity picker = AppFlow.next(locator, ContactActivity.class);
    RecyclerView list = picker.findViewById(R.id.rv_content);
    await(() -> list.getAdapter().getItemCount() > 0);
    // Opened as the locator's picker, a tap ends the screen with the number as its result instead
    // of opening details.
    rows(list).get(1).performClick();
    assertTrue(picker.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    assertEquals("+447400123456", shadowOf(picker).getResultIntent().getStringExtra("EXTRA_NUMBER"));
  }

  @Test
  public void contactDetailShowsNumberCarrierTypeAndFiresEachAction() throws Exception {
    contact(2, "Alice Reed", "+447400123456");
    ContactActivity contacts = openTile(EntryItem.CONTACTS, ContactActivity.class);
    // What the list does once its paywall is passed (a purchase, which an unpaid user cannot make).
    contacts.onContactSelected("+447400123456", "Alice Reed", "content://com.android.contacts/contacts/2", false, false);
    ContactDetailActivity detail = AppFlow.next(contacts, ContactDetailActivity.class);
    assertEquals("+447400123456", ((TextView) detail.findViewById(R.id.tv_number)).getText().toString());
    assertEquals("Alice Reed", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    // The location line shows the carrier and line type for this number.
    assertEquals("Three - Mobile", ((TextView) detail.findViewById(R.id.tv_location)).getText().toString());

    shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    // Start-up requests are drained so the next started activity is the one the call icon
    // launches.
    drain(detail);
    detail.findViewById(R.id.iv_call).performClick();
    Intent call = shadowOf(detail).getNextStartedActivity();
    assertEquals(Intent.ACTION_CALL, call.getAction());
    assertEquals("tel:+447400123456", call.getDataString());
    detail.findViewById(R.id.iv_sms).performClick();
    assertEquals("smsto:+447400123456", shadowOf(detail).getNextStartedActivity().getDataString());
    detail.findViewById(R.id.iv_edit).performClick();
    Intent edit = shadowOf(detail).getNextStartedActivity();
    assertEquals(Intent.ACTION_EDIT, edit.getAction());
    assertEquals("content://com.android.contacts/contacts/2", edit.getDataString());
    detail.findViewById(R.id.iv_copy).performClick();
    ClipboardManager clipboard = detail.getSystemService(ClipboardManager.class);
    assertEquals("+447400123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    // A signed-in user's "track": the confirm dialog, then the real-time locator.
    FlowUtils.putStringPref(detail, "account", "alice@example.com");
    // The "account" preference set just above makes the user signed in, so the track button leads
    // to the real-time locator instead of sign-in.
    detail.findViewById(R.id.btn_track).performClick();
    await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertEquals(RealtimeLocatorActivity.class.getName(),
        shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void callLogListsNewestFirstAndOpensANumbersHistoryAndFullList() throws Exception {
    contact(1, "Bob Stone", "+12025550143");
    // Six incoming calls 10 to 15 minutes ago, one outgoing call 5 minutes ago, and one missed
    // call 1 minute ago: eight calls in all.
    for (int i = 0; i < 6; i++) call("+12025550143", "Bob Stone", 10 + i, CallLog.Calls.INCOMING_TYPE);
    call("+12025550143", "Bob Stone", 5, CallLog.Calls.OUTGOING_TYPE);
    call("+447400123456", null, 1, CallLog.Calls.MISSED_TYPE);
    CallLogActivity log = openTile(EntryItem.CALL_LOG, CallLogActivity.class);
    RecyclerView list = log.findViewById(R.id.callLogList);
    await(() -> list.getAdapter().getItemCount() > 0);
    List<String> titles = texts(list, R.id.tvCallTitleItem);
    List<String> details = texts(list, R.id.tvCallDetailItem);
    // Eight titles for eight calls means each call is its own row, not grouped by number.
    assertEquals(8, titles.size());
    assertEquals(List.of("+447400123456", "Bob Stone", "Bob Stone"), titles.subList(0, 3));
    assertTrue(details.get(0).startsWith("Missed"));
    assertTrue(details.get(1).startsWith("Outgoing"));
    assertTrue(details.get(2).startsWith("Incoming"));

    // What a row opens once its paywall is passed (a purchase, which an unpaid user cannot make).
    log.onNumberSelected("+12025550143");
    NumberCallLogActivity number = AppFlow.next(log, NumberCallLogActivity.class);
    RecyclerView recent = number.findViewById(R.id.numberCallLogListNcl);
    await(() -> recent.getAdapter().getItemCount() > 0);
    assertEquals("+12025550143", ((TextView) number.findViewById(R.id.tvNumberNcl)).getText().toString());
    assertEquals("Bob Stone", ((TextView) number.findViewById(R.id.tvContactNameNcl)).getText().toString());
    // The number page shows 5 of Bob's 7 calls; "See all" shows all 7 (asserted below).
    assertEquals(5, texts(recent, R.id.tvCallDetailItem).size());
    assertTrue(texts(recent, R.id.tvCallDetailItem).get(0).startsWith("Outgoing"));
    drain(number);
    number.findViewById(R.id.ivEditOrAddContactNcl).performClick();
    // The URI is built from the lookup key "key1" and contact id 1 that contact() stored.
    assertEquals("content://com.android.contacts/contacts/lookup/key1/1",
        shadowOf(number).getNextStartedActivity().getDataString());
    number.findViewById(R.id.btn_track).performClick();
    // No account preference is set in this test, so track leads to sign-in. peek waits for the
    // start without removing it from the queue.
    await(() -> shadowOf(number).peekNextStartedActivity() != null);
    assertEquals(SignInActivity.class.getName(), shadowOf(number).getNextStartedActivity().getComponent().getClassName());

    number.findViewById(R.id.btnSeeAll).performClick();
    NumberAllCallLogActivity all = AppFlow.next(number, NumberAllCallLogActivity.class);
    RecyclerView full = all.findViewById(R.id.callLogListNacl);
    await(() -> full.getAdapter().getItemCount() > 0);
    assertEquals(7, texts(full, R.id.tvCallDetailItem).size());
  }

  @Test
  public void aNumberWithoutContactOffersToAddIt() throws Exception {
    call("+447400123456", null, 1, CallLog.Calls.MISSED_TYPE);
    CallLogActivity log = openTile(EntryItem.CALL_LOG, CallLogActivity.class);
    RecyclerView list = log.findViewById(R.id.callLogList);
    await(() -> list.getAdapter().getItemCount() > 0);
    log.onNumberSelected("+447400123456");
    NumberCallLogActivity number = AppFlow.next(log, NumberCallLogActivity.class);
    TextView name = number.findViewById(R.id.tvContactNameNcl);
    await(() -> name.length() > 0);
    // A number with no matching phone row gets the platform's unknown-name text and an "add"
    // action instead of "edit".
    assertEquals(number.getString(android.R.string.unknownName), name.getText().toString());
    assertEquals(number.getString(R.string.add_), ((TextView) number.findViewById(R.id.tvAddOrEditNcl)).getText().toString());
    drain(number);
    number.findViewById(R.id.ivEditOrAddContactNcl).performClick();
    assertEquals(Intent.ACTION_INSERT, shadowOf(number).getNextStartedActivity().getAction());
  }

  @Test
  public void callLogWithPermissionDeniedShowsHintAndGrantButton() throws Exception {
    CallLogActivity log = openTile(EntryItem.CALL_LOG, CallLogActivity.class, Manifest.permission.READ_CALL_LOG);
    // Denied once (the system may ask again): the grant button asks again.
    shadowOf(log.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CALL_LOG, true);
    deny(log);
    await(() -> log.findViewById(R.id.btnCallLogPermissionGrant).getVisibility() == View.VISIBLE);
    int first = shadowOf(log).getLastRequestedPermission().requestCode;
    log.findViewById(R.id.btnCallLogPermissionGrant).performClick();
    // A different request code shows that a new permission request was made.
    assertNotEquals(first, shadowOf(log).getLastRequestedPermission().requestCode);
    // Denied for good: the hint stays and the grant button opens the app's settings.
    shadowOf(log.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CALL_LOG, false);
    deny(log);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("No permission", ((TextView) log.findViewById(R.id.tvNoCallLogHintTitle)).getText().toString());
    assertEquals(log.getString(R.string.no_call_log_permission_denied_hint),
        ((TextView) log.findViewById(R.id.tvNoCallLogHintMainDesc)).getText().toString());
    assertTrue(log.findViewById(R.id.tvNoCallLogHintTitle).isShown());
    drain(log);
    log.findViewById(R.id.btnCallLogPermissionGrant).performClick();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        shadowOf(log).getNextStartedActivity().getAction());

    // Allowed in the settings; back on the screen, the log is read.
    shadowOf(log.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
    call("+12025550143", "Bob Stone", 5, CallLog.Calls.OUTGOING_TYPE);
    // The pause and resume stand for returning from settings; resuming with the permission granted
    // reads the log again.
    InstrumentationRegistry.getInstrumentation().callActivityOnPause(log);
    InstrumentationRegistry.getInstrumentation().callActivityOnResume(log);
    RecyclerView list = log.findViewById(R.id.callLogList);
    await(() -> list.getAdapter().getItemCount() > 0);
    assertEquals(List.of("Bob Stone"), texts(list, R.id.tvCallTitleItem));
    assertFalse(log.findViewById(R.id.btnCallLogPermissionGrant).isShown());
  }

  @Test
  public void emptyCallLogShowsEmptyHint() throws Exception {
    CallLogActivity log = openTile(EntryItem.CALL_LOG, CallLogActivity.class);
    TextView title = log.findViewById(R.id.tvNoCallLogHintTitle);
    // No call() here, so the provider's calls table is empty.
    await(() -> "Empty".contentEquals(title.getText()));
    assertEquals("Empty", title.getText().toString());
    TextView hint = log.findViewById(R.id.tvNoCallLogHintMainDesc);
    assertEquals("No calls in your call log yet.", hint.getText().toString());
    assertTrue(title.isShown() && hint.isShown());
    assertEquals(0, ((RecyclerView) log.findViewById(R.id.callLogList)).getAdapter().getItemCount());
  }

  @Test
  public void tappingACallShowsThePaywallToAnUnpaidUser() throws Exception {
    call("+447400123456", null, 1, CallLog.Calls.MISSED_TYPE);
    CallLogActivity log = openTile(EntryItem.CALL_LOG, CallLogActivity.class);
    NumberSearchAnimationView page = log.findViewById(R.id.view_number_searching);
    RecyclerView list = log.findViewById(R.id.callLogList);
    await(() -> list.getAdapter().getItemCount() > 0);
    // Earlier starts are drained so the null at the end shows that the tap itself started nothing.
    drain(log);
    rows(list).get(0).performClick();
    await(page::isShowing);
    assertTrue(page.isShowing());
    assertEquals(null, shadowOf(log).getNextStartedActivity());
  }

  @Test
  @Config(qualifiers = "h800dp")
  public void numberPagesCallHistoryIsNotCoveredByTheBottomViews() throws Exception {
    for (int i = 0; i < 6; i++) call("+12025550143", "Bob Stone", 10 + i, CallLog.Calls.INCOMING_TYPE);
    CallLogActivity log = openTile(EntryItem.CALL_LOG, CallLogActivity.class);
    log.onNumberSelected("+12025550143");
    NumberCallLogActivity number = AppFlow.next(log, NumberCallLogActivity.class);
    RecyclerView recent = number.findViewById(R.id.numberCallLogListNcl);
    await(() -> recent.getChildCount() > 0);
    assertTrue(recent.getHeight() > 0);
    // The list must end at or above the top of the ad view below it.
    assertTrue(recent.getBottom() <= number.findViewById(R.id.adBinding).getTop());
  }
}
