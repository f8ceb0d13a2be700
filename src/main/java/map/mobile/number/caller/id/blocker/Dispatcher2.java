/*
 * A single class whose int kind picks which of many unrelated roles an instance plays. Each
 * constructor sets kind and fills three untyped slots (target, store, extra), and each method
 * casts those slots to the types its role needs. The roles include finding the image type and
 * decoding bitmaps from three kinds of source, fetching and caching an animation over HTTP,
 * handling the install referrer, reacting to friend-location callbacks, passing key-value calls to
 * a StoreClient, running AsyncTasks one after another, encoding objects, merging two flows, and
 * building objects from providers. A method called on an instance whose constructor filled the
 * slots with other types fails with a ClassCastException.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.util.LruCache;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.utils.Logger;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipInputStream;

import javax.inject.Provider;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;

/**
 * Only getImageType, decodeBitmap, scheduleNext and get switch on kind. Every other method assumes
 * one fixed slot layout whatever kind is set.
 */
public final class Dispatcher2 implements KeyValueStore, ResourceConverter, FlowSource, ErrorCallback, ValueProvider, InstallReferrerStateListener, PermissionCallback {
    // selects which of the merged roles this instance plays
    public final int kind;
    /**
     * Third slot. Examples: the Context for kind 0, the mask list for kind 12, and the AsyncTask
     * currently running for kinds 22 to 24.
     */
    public Object extra;
    /**
     * Second slot. Examples: the five-entry LruCache for kind 0, the pending AsyncTask queue for
     * kinds 22 to 24, and the asset map used by putBitmap for kind 1.
     */
    public Object store;
    /**
     * First slot. Examples: the TelephonyManager for kind 0, the executor for kinds 22 to 24, and
     * the StoreClient that the key-value methods pass their calls to.
     */
    public Object target;
    /**
     * Static, so one monitor is shared by every instance. putBitmap holds it while it writes into
     * the asset map.
     */
    public static final Object lock = new Object();
    public static Dispatcher2 instance;

    /**
     * Generic constructor: the first argument goes to target, the second to store and the third to
     * extra, and the caller chooses kind. For example, get() with kind 20 reads target as an
     * ActivityHelper and both store and extra as Providers.
     */
    public Dispatcher2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.store = obj2;
        this.extra = obj3;
    }

    private void onIdle() {
    }

    private void onRelease() {
    }

    /**
     * Kind 1: target holds the asset folder path, and store maps asset names to LottieImageAsset
     * entries for putBitmap.
     */
    public Dispatcher2(Drawable.Callback callback, String str, HashMap hashMap) {
        this.kind = 1;
        this.target = str;
        // Adds a trailing slash so later names can be appended directly: "images" becomes
        // "images/". A null or empty path is kept as it is, and "images/" is not changed.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            this.target = str.concat("/");
        }
        // If the callback is not a View, there is no Context to use, so extra is null and store
        // becomes a new empty map; the given hashMap is then ignored. Otherwise store holds that
        // same map object.
        if (!(callback instanceof View)) {
            this.store = new HashMap<>();
            this.extra = null;
        } else {
            this.extra = ((View) callback).getContext();
            this.store = hashMap;
        }
    }

    /**
     * Kind 18 keeps the given string in target.
     */
    public Dispatcher2(String str) {
        this.kind = 18;
        Objects2.checkParameterNotNull(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.target = str;
        this.store = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.extra = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Kind 7, read by collect: target is the first flow, store the second and extra the combining
     * transform.
     */
    public Dispatcher2(FlowSource fP, EventFlow x1, CombineTransform mjVar) {
        this.kind = 7;
        this.target = fP;
        this.store = x1;
        this.extra = (SuspendLambdaBase) mjVar;
    }

    /**
     * Kind 6 uses the reverse order of the generic constructor: the first argument goes to extra
     * and the third to target.
     */
    public Dispatcher2(Object r1, Object nG, Object vfVar) {
        this.kind = 6;
        this.extra = r1;
        this.store = nG;
        this.target = vfVar;
    }

    /**
     * Kind 4 leaves all three slots null. Kinds 22, 23 and 24 each get an empty task queue in
     * store and a single-thread executor in target. Any other value gets a StoreClient in target
     * and two lazy values in store and extra.
     */
    public Dispatcher2(int i) {
        this.kind = i;
        if (i == 4) {
            return;
        } else if (i != 22) {
            if (i == 23) {
                this.store = new ArrayDeque<>();
                this.extra = null;
                // One core thread, at most one thread, a one-second keep-alive and an unbounded
                // queue, so tasks handed to this executor run one at a time in the order they were
                // submitted.
                this.target = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            } else if (i != 24) {
                // Kinds other than 4 and 22 to 24 land here. The StoreClient placed in target is
                // what remove, put, get2, snapshot, fetchSuspend, storeSuspend and initialize call
                // into.
                StoreClient storeClient = new StoreClient();
                byte[] data = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while (index < data.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                this.target = storeClient;
                this.store = LazyValues.of(new LazyInit(1));
                this.extra = LazyValues.of(new LazyInit(2));
            } else {
                this.store = new ArrayDeque<>();
                this.extra = null;
                this.target = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            }
        } else {
            this.store = new ArrayDeque<>();
            this.extra = null;
            this.target = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }
    }

    /**
     * Kind 16: extra holds the CallStateMonitor, target the CallTimer and store the
     * ShakeDetector2.
     */
    public Dispatcher2(CallStateMonitor ez, CallTimer callTimer, ShakeDetector2 rFVar) {
        this.kind = 16;
        this.extra = ez;
        this.target = callTimer;
        this.store = rFVar;
    }

    /**
     * Kind 14, used by fetchFromNetwork: extra is the application context, target the URL, and
     * store a ServiceHelper holding the same context and URL, which names and writes the cache
     * files. Using the application context keeps no Activity reachable from this object.
     */
    public Dispatcher2(Context context, String str) {
        this.kind = 14;
        Context applicationContext = context.getApplicationContext();
        this.extra = applicationContext;
        this.target = str;
        ServiceHelper hKVar = new ServiceHelper();
        hKVar.argument = applicationContext.getApplicationContext();
        hKVar.target = (String) this.target;
        this.store = hKVar;
    }

    /**
     * Kind 0: target is the TelephonyManager, store an LruCache limited to 5 entries, and extra
     * the given context.
     */
    public Dispatcher2(Context context) {
        this.kind = 0;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        LruCache qFVar = new LruCache(5);
        this.target = telephonyManager;
        this.store = qFVar;
        this.extra = context;
        // Location updates are registered only when ACCESS_FINE_LOCATION is granted (0 is
        // PERMISSION_GRANTED) and a Geocoder backend exists. In every other case the constructor
        // returns after filling the three slots.
        if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0 || !Geocoder.isPresent())
            return;
        // The passive provider delivers only fixes that other requesters trigger. The limits are
        // at least 43,200,000 ms (12 hours) and 5000 m between updates, sent as broadcasts to
        // FallbackIntent. From Android 12 (S) on, a PendingIntent must state its mutability, and
        // it must be mutable so the system can add the location extras.
        locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 43200000L, 5000.0f, PendingIntent.getBroadcast(context, 0, new Intent(context, FallbackIntent.class), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Kind 12: for each mask in the list, its path animation is added to target and its opacity
     * animation to store at the same index. So target.get(i), store.get(i) and extra.get(i) all
     * describe mask i. An empty list gives two empty lists.
     */
    public Dispatcher2(List list) {
        this.kind = 12;
        this.extra = list;
        this.target = new ArrayList<>(list.size());
        this.store = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            ((ArrayList) this.target).add(((MaskSpec) list.get(i)).pathValue.createAnimation());
            TypedAnimatableValue opacity = ((MaskSpec) ((List) this.extra).get(i)).opacityValue;
            ((ArrayList) this.store).add(opacity.createAnimation());
        }
    }

    /**
     * Kind 9: both arguments are checked before anything is assigned. The stream is wrapped in a
     * CallbackAdapter whose target field getImageType and decodeBitmap later read as a
     * RewindableStream.
     */
    public Dispatcher2(java.io.InputStream zt, ArrayList arrayList, BufferPool btVar) {
        this.kind = 9;
        Objects2.checkNotNullWithMessage(btVar, "Argument must not be null");
        this.store = btVar;
        Objects2.checkNotNullWithMessage(arrayList, "Argument must not be null");
        this.extra = arrayList;
        this.target = new CallbackAdapter(zt, btVar);
    }

    /**
     * Kind 10 uses a different slot layout from kind 9: the pool is in target, the parser list in
     * store and the descriptor rewinder in extra.
     */
    public Dispatcher2(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, BufferPool btVar) {
        this.kind = 10;
        Objects2.checkNotNullWithMessage(btVar, "Argument must not be null");
        this.target = btVar;
        Objects2.checkNotNullWithMessage(arrayList, "Argument must not be null");
        this.store = arrayList;
        this.extra = new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    /**
     * Returns the image type for the source this instance wraps, leaving the source ready to be
     * read again by decodeBitmap.
     */
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (this.kind) {
            case 8:
                AtomicReference atomicReference = ByteBuffers.tempStorage;
                // Kind 8 sets the buffer back to position 0 first, so repeated calls see every
                // byte. The cast to Buffer calls the base position(int), which links on runtimes
                // where ByteBuffer does not override it.
                return ImageTypeSniffer.typeFromBuffer((ArrayList) this.store, (ByteBuffer) ((Buffer) (ByteBuffer) this.target).position(0));
            case 9:
                RewindableStream stream = (RewindableStream) ((CallbackAdapter) this.target).target;
                // Kind 9 resets the stream to its start before every read.
                stream.reset();
                return ImageTypeSniffer.typeFromStream((ArrayList) this.extra, stream, (BufferPool) this.store);
            default:
                com.bumptech.glide.load.data.ParcelFileDescriptorRewinder fileSource = (com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.extra;
                BufferPool pool = (BufferPool) this.target;
                ArrayList readers = (ArrayList) this.store;
                int size = readers.size();
                // Kind 10 tries each parser in list order and returns the first result that is not
                // UNKNOWN. An empty parser list returns UNKNOWN.
                for (int i = 0; i < size; i++) {
                    ImageHeaderParser reader = (ImageHeaderParser) readers.get(i);
                    RewindableStream fileStream = null;
                    ImageHeaderParser.ImageType type;
                    try {
                        // Each parser gets a fresh stream over the rewound descriptor, so one
                        // parser's reads do not shift the next one's start.
                        fileStream = new RewindableStream(new FileInputStream(fileSource.rewindAndGet().getFileDescriptor()), pool);
                        type = reader.getType(fileStream);
                    } finally {
                        // The stream is closed and the descriptor rewound again even when getType
                        // throws; errors while closing are ignored. An IOException from getType
                        // still propagates to the caller after this cleanup.
                        if (fileStream != null) {
                            try {
                                fileStream.close();
                            } catch (IOException unused) {
                            }
                        }
                        fileSource.rewindAndGet();
                    }
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    /**
     * Decodes from the same three sources as getImageType. Each source is first set back to its
     * start: buffer position 0, a stream reset, or a rewound descriptor.
     */
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        switch (this.kind) {
            case 8:
                AtomicReference atomicReference = ByteBuffers.tempStorage;
                return BitmapFactory.decodeStream(new ByteBufferInputStream((ByteBuffer) ((Buffer) (ByteBuffer) this.target).position(0)), null, options);
            case 9:
                RewindableStream stream = (RewindableStream) ((CallbackAdapter) this.target).target;
                stream.reset();
                return BitmapFactory.decodeStream(stream, null, options);
            default:
                return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.extra).rewindAndGet().getFileDescriptor(), null, options);
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int i) {
        // Acts only while CoroutineLauncher.activeClient is set. Any response code other than 0
        // (OK) returns early and leaves both the connection and activeClient untouched.
        if (CoroutineLauncher.activeClient != null) {
            if (i != 0) {
                return;
            }
            InstallReferrerClient un = (InstallReferrerClient) this.target;
            try {
                ReferrerDetails details = un.getInstallReferrer();
                UnconfinedContextHolder un2 = UnconfinedContextHolder.instance;
                BaseActivity context = (BaseActivity) this.extra;
                // If the install began more than 600 seconds (ten minutes) ago, the referrer is
                // only marked as checked and its parameters are ignored.
                if ((System.currentTimeMillis() / 1000) - details.getInstallBeginTimestampSeconds() > 600L) {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherPool.primary;
                    CoroutineLauncher.launch(un2, DispatcherHolder.value, null, new MarkReferrerChecked(context, null), 2);
                } else {
                    // Prefixing a URL lets Uri parse the raw referrer string as a query. For
                    // example, "shareCode=AB12&avatarColor=FF0000" gives the code AB12 and the
                    // colour "#FF0000".
                    Uri parse = Uri.parse("https://play.google.com?" + details.getInstallReferrer());
                    String queryParameter = parse.getQueryParameter("shareCode");
                    String queryParameter2 = parse.getQueryParameter("shareName");
                    String queryParameter3 = parse.getQueryParameter("avatarColor");
                    String str = null;
                    // A missing colour, a blank one, or the literal text "null" leaves str null,
                    // so no "#" value is passed on.
                    if (queryParameter3 != null && !Objects2.areEqual(queryParameter3.trim(), "") && !Objects2.areEqual(queryParameter3.trim(), "null")) {
                        str = "#".concat(queryParameter3);
                    }
                    // Without a non-empty shareCode, nothing is launched and the referrer is not
                    // marked as checked.
                    if (queryParameter != null && queryParameter.length() != 0) {
                        kotlinx.coroutines.CoroutineDispatcher dispatcher2 = DispatcherPool.primary;
                        CoroutineLauncher.launch(un2, DispatcherHolder.value, null, new MarkReferrerCheckedCoroutine(context, null), 2);
                        ((InviteHandler) this.store).handleInvite(queryParameter2, queryParameter, str);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                // Runs on success, on RemoteException and on any other exception. The connection
                // is always ended and activeClient cleared, so later setup callbacks do nothing
                // until activeClient is set again.
                try {
                    un.endConnection();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                CoroutineLauncher.activeClient = null;
            }
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onError(String str) {
        // The str argument is not used. The method reloads every friend_list row, publishes the
        // list and then runs the callback held in store.
        MutableLiveData selectedFriend = ((LocationMapViewModel) this.target).selectedFriend;
        FriendDaoImpl friendDao = (FriendDaoImpl) FriendDatabaseProvider.getDatabase().friendDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM friend_list", 0);
        RoomDatabase database = friendDao.database;
        // The query runs synchronously on the calling thread, so this method must not be called
        // inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList friends;
        try {
            // getColumnIndexOrThrow throws if a column is missing. The finally block below still
            // closes the cursor and releases the query in that case.
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int friendUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendUserId");
            int friendUserNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendUserName");
            int friendAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendAddress");
            int sharingStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationSharingStatus");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendCreateTime");
            int locationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendLocationStatus");
            int deletionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendDeletionStatus");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int avatarColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendAvatarColor");
            int fcmTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendFcmToken");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int submitTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendLocationSubmitTime");
            int electricityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendElectricity");
            int friendCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendFriendCount");
            int locationExistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendLocationExist");
            // Sized to the row count. An empty table still posts an empty list and still runs the
            // callback.
            friends = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FriendBean.DataDTO dto = new FriendBean.DataDTO();
                // Each nullable column is checked with isNull first, so a SQL NULL becomes a Java
                // null rather than 0 or 0.0.
                dto.setUserId(cursor.isNull(userIdIndex) ? null : Integer.valueOf(cursor.getInt(userIdIndex)));
                dto.setFriendUserId(cursor.isNull(friendUserIdIndex) ? null : Integer.valueOf(cursor.getInt(friendUserIdIndex)));
                dto.setFriendUserName(cursor.isNull(friendUserNameIndex) ? null : cursor.getString(friendUserNameIndex));
                dto.setFriendAddress(cursor.isNull(friendAddressIndex) ? null : cursor.getString(friendAddressIndex));
                dto.setLocationSharingStatus(cursor.isNull(sharingStatusIndex) ? null : Integer.valueOf(cursor.getInt(sharingStatusIndex)));
                dto.setFriendCreateTime(cursor.isNull(createTimeIndex) ? null : cursor.getString(createTimeIndex));
                dto.setFriendLocationStatus(cursor.isNull(locationStatusIndex) ? null : Integer.valueOf(cursor.getInt(locationStatusIndex)));
                dto.setFriendDeletionStatus(cursor.isNull(deletionStatusIndex) ? null : Integer.valueOf(cursor.getInt(deletionStatusIndex)));
                dto.setUpdateTime(cursor.isNull(updateTimeIndex) ? null : cursor.getString(updateTimeIndex));
                dto.setFriendAvatarColor(cursor.isNull(avatarColorIndex) ? null : cursor.getString(avatarColorIndex));
                dto.setFriendFcmToken(cursor.isNull(fcmTokenIndex) ? null : cursor.getString(fcmTokenIndex));
                dto.setLongitude(cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex)));
                dto.setLatitude(cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex)));
                dto.setFriendLocationSubmitTime(cursor.isNull(submitTimeIndex) ? null : Long.valueOf(cursor.getLong(submitTimeIndex)));
                dto.setFriendElectricity(cursor.isNull(electricityIndex) ? null : Double.valueOf(cursor.getDouble(electricityIndex)));
                dto.setFriendFriendCount(cursor.isNull(friendCountIndex) ? null : cursor.getString(friendCountIndex));
                dto.setFriendLocationExist(cursor.isNull(locationExistIndex) ? null : Integer.valueOf(cursor.getInt(locationExistIndex)));
                friends.add(dto);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // postValue may be called off the main thread; observers get the list on the main thread.
        selectedFriend.postValue(friends);
        ((Supplier2) this.store).invoke();
    }

    @Override
    public void onSuccess(String str) {
        // Cancels an active previous sync, then starts a new one and stores its job in syncJob, so
        // the next call can cancel it in turn. The job runs in viewModelScope and ends when the
        // view model is cleared.
        LocationMapViewModel locationMapViewModel = (LocationMapViewModel) this.target;
        kotlinx.coroutines.Job job = locationMapViewModel.syncJob;
        if (job != null && job.isActive()) {
            kotlinx.coroutines.Job activeJob = locationMapViewModel.syncJob;
            if (activeJob != null) {
                activeJob.cancel(null);
            }
        }
        kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(locationMapViewModel);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherPool.primary;
        locationMapViewModel.syncJob = CoroutineLauncher.launch(viewModelScope, DispatcherHolder.value, null, new FriendLocationSyncTask(str, (Supplier2) this.store, locationMapViewModel, (Activity) this.extra, null), 2);
    }

    @Override
    public Object fetchSuspend(String str, ContinuationBase wbVar) {
        // Passes the call straight to the StoreClient in target.
        return ((StoreClient) this.target).fetchSuspend(str, wbVar);
    }

    /**
     * Kind 14: fetches the animation at the URL in target, writes it to a temporary cache file,
     * parses it, and on success renames the file to its final cache name.
     */
    public LottieResult fetchFromNetwork() throws IOException {
        LottieResult result;
        String str = (String) this.target;
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        // A non-null error stream or any status other than 200 takes the failure path. The result
        // then carries an IllegalArgumentException whose message holds the URL, the status code
        // and the error body line by line; nothing is thrown.
        if (httpURLConnection.getErrorStream() != null || httpURLConnection.getResponseCode() != 200) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
            StringBuilder builder = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) break;
                builder.append(line);
                builder.append('\n');
            }
            return new LottieResult(new IllegalArgumentException(new StringBuilder("Unable to fetch ").append(str).append(". Failed with ")
                    .append(httpURLConnection.getResponseCode()).append("\n").append((Object) builder).toString()));
        }
        String contentType = httpURLConnection.getContentType();
        ServiceHelper serviceHelper = (ServiceHelper) this.store;
        FileExtension fileKind;
        // The hash comparison runs before equals, as a string switch does. Only "application/zip"
        // is handled as ZIP; every other content type is parsed as JSON.
        if (contentType.hashCode() == -1248325150 && contentType.equals("application/zip")) {
            fileKind = FileExtension.ZIP;
            // The body is written to a temporary cache file first and then parsed back from that
            // file, not from the connection.
            File zipFile = serviceHelper.writeTempCacheFile(httpURLConnection.getInputStream(), fileKind);
            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile));
            try {
                result = LottieCompositionFactory.fromZipStreamSync(zipInputStream, str);
            } finally {
                // The zip stream is closed quietly whether parsing succeeds or throws.
                PathUtils.closeQuietly(zipInputStream);
            }
        } else {
            fileKind = FileExtension.JSON;
            File jsonFile = serviceHelper.writeTempCacheFile(httpURLConnection.getInputStream(), fileKind);
            result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(new File(jsonFile.getAbsolutePath())), str);
        }
        // The temporary file is renamed only after a successful parse; after a failed parse it
        // stays under its temporary name. Every ".temp" in the absolute path is removed to form
        // the final name.
        if (result.getValue() != null) {
            String cacheName = ServiceHelper.cacheFileName((String) serviceHelper.target, fileKind, true);
            File file = new File(((Context) serviceHelper.argument).getCacheDir(), cacheName);
            String finalPath = file.getAbsolutePath().replace(".temp", "");
            File file2 = new File(finalPath);
            boolean renamed = file.renameTo(file2);
            file2.toString();
            // A failed rename is only logged, and the parsed result is still returned.
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + file.getAbsolutePath() + "" + file2.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public void onGranted(ArrayList arrayList, boolean z) {
        // Does nothing when z is false or when the activity is finishing or destroyed.
        if (z) {
            final Activity activity = (Activity) this.target;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            StateCallback stateCallback = (StateCallback) this.store;
            try {
                String[] permissions = (String[]) this.extra;
                // onReset runs when no permissions were requested or when every requested one is
                // now held. RuntimeExceptions from these checks are swallowed.
                if (permissions.length == 0 || PermissionRequest.hasAllPermissions(activity, permissions)) {
                    stateCallback.onReset();
                }
            } catch (RuntimeException unused) {
            }
        }
    }

    @Override
    public void onDenied(ArrayList arrayList, boolean z) {
        // Returns at once if the activity is finishing or destroyed.
        final Activity activity = (Activity) this.target;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                // The first denied permission that still warrants a rationale triggers onRefresh
                // and ends the method, so the dialog below is not shown.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, (String) it2.next())) {
                    StateCallback onRefreshListener = (StateCallback) this.store;
                    onRefreshListener.onRefresh();
                    return;
                }
            }
            // Reached only when none of the denied permissions warrants a rationale, including
            // when the list is empty. A dialog then points the user to settings, and both button
            // handlers receive this instance.
            DialogBuilder fu = new DialogBuilder(activity);
            fu.message(R.string.permission_setting_);
            fu.primaryText(R.string.Ok_);
            fu.primaryColor = Color.parseColor("");
            fu.primaryColorSet = true;
            fu.secondaryColor = Color.parseColor("");
            fu.secondaryColorSet = true;
            fu.secondaryText(R.string.enable_);
            fu.onPrimary = new AdManager(this, 26);
            fu.onSecondary = new ControllerCenter(this, 22);
            new AlertDialogWrapper(fu).show();
        } catch (RuntimeException unused) {
        }
    }

    @Override
    public AdStatus convert(AdStatus hd, Options hyVar) {
        // A BitmapDrawable's bitmap is wrapped with the BitmapPool in target and passed on through
        // store. A GifDrawable resource goes unchanged to the converter in extra. Any other
        // drawable returns null.
        Drawable drawable = (Drawable) hd.get();
        if (drawable instanceof BitmapDrawable) {
            return ((com.facebook.appevents.q) this.store).d(PooledBitmap.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.target), hyVar);
        }
        if (drawable instanceof GifDrawable) {
            return ((ResourceConverter) this.extra).convert(hd, hyVar);
        }
        return null;
    }

    @Override
    public void remove(String str) {
        // After the local work, the key is removed through the StoreClient in target.
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        ((StoreClient) this.target).remove(str);
    }

    @Override
    public void put(String str, String str2) {
        // The key and value are written through the StoreClient in target.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Objects2.checkParameterNotNull(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((StoreClient) this.target).put(str, str2);
    }

    @Override
    public String get2(String str) {
        // The value for the key is read through the StoreClient in target.
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        return ((StoreClient) this.target).get2(str);
    }

    public void encode(Object obj, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        // store holds the value encoders, target the object encoders and extra the fallback. All
        // three are handed to one ProtobufEncoder that writes into the given stream.
        HashMap valueEncoders = (HashMap) this.store;
        HashMap objectEncoders = (HashMap) this.target;
        ClassMap fallbackEncoder = (ClassMap) this.extra;
        ProtobufEncoder writer = new ProtobufEncoder(byteArrayOutputStream, objectEncoders, valueEncoders, fallbackEncoder);
        // A null object writes nothing. Otherwise the encoder is found by the object's exact
        // runtime class, so an encoder registered only for a superclass is not found and
        // EncodingException is thrown.
        if (obj != null) {
            MessageEncoder encoder = (MessageEncoder) objectEncoders.get(obj.getClass());
            if (encoder == null) {
                throw new EncodingException("No encoder for " + String.valueOf(obj.getClass()));
            }
            encoder.encode(obj, writer);
        }
    }

    public java.util.Map snapshot() {
        // Passes the call to the StoreClient in target.
        return ((StoreClient) this.target).snapshot();
    }

    /**
     * Sets the app, endpoint and time fields on the StoreClient in target. The endpoint is the
     * config's base with a suffix appended.
     */
    public void initialize(DatabaseConfig databaseConfig, LocatorApp locatorApp, long j) {
        Objects2.checkParameterNotNull(databaseConfig, StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StoreClient storeClient = (StoreClient) this.target;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        storeClient.app = locatorApp;
        storeClient.endpoint = new StringBuilder(databaseConfig.base).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        storeClient.time = j;
    }

    // runs the next queued task on the single-thread executor
    public void scheduleNext() {
        // All three branches do the same thing. poll removes the head of the queue, and extra
        // records the task now running; extra becomes null when the queue was empty, so a null
        // extra means nothing is scheduled.
        switch (this.kind) {
            case 22: {
                AsyncTask task = (AsyncTask) ((ArrayDeque) this.store).poll();
                this.extra = task;
                if (task != null) {
                    task.executeOnExecutor((ThreadPoolExecutor) this.target);
                }
                return;
            }
            case 23: {
                AsyncTask task = (AsyncTask) ((ArrayDeque) this.store).poll();
                this.extra = task;
                if (task != null) {
                    task.executeOnExecutor((ThreadPoolExecutor) this.target);
                }
                return;
            }
            default: {
                AsyncTask task = (AsyncTask) ((ArrayDeque) this.store).poll();
                this.extra = task;
                if (task != null) {
                    task.executeOnExecutor((ThreadPoolExecutor) this.target);
                }
                return;
            }
        }
    }

    public void putBitmap(String str, Bitmap bitmap) {
        // The asset name must already be in the map; an unknown name makes get return null, and
        // setBitmap then throws a NullPointerException.
        synchronized (lock) {
            ((LottieImageAsset) ((HashMap) this.store).get(str)).setBitmap(bitmap);
        }
    }

    @Override
    public Object storeSuspend(ProductInfo p32, boolean z, ContinuationBase wbVar) {
        // Passes false to the StoreClient whatever z is.
        return ((StoreClient) this.target).storeSuspend(p32, false, wbVar);
    }

    @Override
    public Object collect(FlowSink flowCollector, Continuation2 continuation) {
        // Merges the two flows in target and store through the transform in extra. Because the
        // merge runs inside coroutineScope, collect suspends until every child finishes, and a
        // failure in one child cancels the others.
        FlowSource[] flowArr = {(FlowSource) this.target, (EventFlow) this.store};
        CombineTransform transform = (CombineTransform) (SuspendLambdaBase) this.extra;
        FlowTransformCollector wm = new FlowTransformCollector(transform, null);
        FlowMergeCoroutine flowMergeCoroutine = new FlowMergeCoroutine(flowArr, wm, flowCollector);
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(flowMergeCoroutine, continuation);
    }

    @Override
    public Object get() {
        // Each call asks the providers again and builds a new object. Kind 20 takes its Context
        // from the ActivityHelper in target.
        switch (this.kind) {
            case 20: {
                Context context = (Context) ((ActivityHelper) this.target).target;
                ExecutorSet executors = (ExecutorSet) ((Provider) this.store).get();
                WallTimeClock timeSource = (WallTimeClock) ((Provider) this.extra).get();
                return new WorkScheduler(context, executors, timeSource);
            }
            default: {
                // Any kind other than 20 builds an EventUploader from a new TransportBuffer, a new
                // BitmapTarget(13) and the three provider values.
                TransportBuffer buffer = new TransportBuffer();
                BitmapTarget bitmapTarget = new BitmapTarget(13);
                NotificationCreator notificationCreator = (NotificationCreator) ((Provider) this.target).get();
                SchedulerConfig configuration = (SchedulerConfig) ((Provider) this.store).get();
                DependencyBundle dependencyBundle = (DependencyBundle) ((Provider) this.extra).get();
                return new EventUploader(buffer, bitmapTarget, notificationCreator, configuration, dependencyBundle);
            }
        }
    }
}
