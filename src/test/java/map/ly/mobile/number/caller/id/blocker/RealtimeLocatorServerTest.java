package map.ly.mobile.number.caller.id.blocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import map.ly.mobile.number.caller.id.blocker.fcm.FcmStandIn;
import map.ly.mobile.number.caller.id.blocker.fcm.bean.FcmMessageBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendNotificationBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendRequestResponse;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.db.FriendDatabase;
import map.ly.mobile.number.caller.id.blocker.server.LocatorApiServer;
import map.ly.mobile.number.caller.id.blocker.utils.network.KeyResolver;
import map.ly.mobile.number.caller.id.blocker.utils.network.bean.AccountBean;
import map.mobile.number.caller.id.blocker.CryptoUtils;
import map.mobile.number.caller.id.blocker.DisconnectCallback;
import map.mobile.number.caller.id.blocker.FriendDao;
import map.mobile.number.caller.id.blocker.HexUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The real-time locator's server stand-in, spoken to as the app does (form posts signed like
 * ControllerCenter.buildSignedParams), the FCM stand-in delivering a friend-to-friend message built
 * as FcmMessageHelper builds them, and the friend_list Room database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealtimeLocatorServerTest {
    private static final Gson GSON = new Gson();
    private final OkHttpClient http = new OkHttpClient();
    private LocatorApiServer server;
    private String secret;

    @Before
    public void start() throws Exception {
        secret = LocatorApiServer.readSecret(LocatorApiServer.DEFAULT_SECRET_FILE);
        server = LocatorApiServer.start(0, secret);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The app's signed params (ControllerCenter.buildSignedParams with the asset's secret). */
    private Map<String, String> signed(Map<String, String> params) throws Exception {
        String json = GSON.toJson(new TreeMap<>(params)) + CryptoUtils.encrypt(secret, KeyResolver.resolve("a3f1b9c0"));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        String random = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> all = new HashMap<>(params);
        all.put("sign", HexUtils.toHex(digest.digest(json.getBytes("UTF-8"))));
        all.put("random", random);
        all.put("randomEncry", CryptoUtils.encode(CryptoUtils.encrypt(random, KeyResolver.resolve("cl_uuid_vv85locator"))));
        return all;
    }

    private Response call(String path, Map<String, String> form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        return http.newCall(new Request.Builder().url("http://localhost:" + server.port() + "/api/vv85locator/" + path)
                .post(body.build()).build()).execute();
    }

    private <T> T post(String path, Class<T> type, String... keyValues) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        try (Response response = call(path, signed(params))) {
            assertEquals(200, response.code());
            return GSON.fromJson(response.body().string(), type);
        }
    }

    private AccountBean register(String name, String token) throws Exception {
        return post("user/register", AccountBean.class, "userName", name, "fcmToken", token, "avatarColor", "#4DC790");
    }

    private FriendBean friends(AccountBean user) throws Exception {
        return post("friend/list", FriendBean.class, "userId", String.valueOf(user.getData().getUserId()));
    }

    @Test
    public void friendsAreLinkedLocatedRenamedAndDeleted() throws Exception {
        AccountBean alice = register("Alice", "token-a");
        AccountBean bob = register("Bob", "token-b");
        assertEquals(1, (int) alice.getCode());
        assertFalse(alice.getData().getShareCode().isEmpty());
        assertEquals(0, (int) register("", "token-c").getCode());

        String aliceId = String.valueOf(alice.getData().getUserId());
        String bobId = String.valueOf(bob.getData().getUserId());
        FriendRequestResponse added = post("friend/add", FriendRequestResponse.class, "userId", aliceId, "shareCode", bob.getData().getShareCode());
        assertEquals(1, (int) added.getCode());
        assertEquals("Bob", added.getData().getFriendUserName());
        assertEquals("token-b", added.getData().getFriendFcmToken());
        assertFalse(added.getData().getAlreadyFriend());
        assertTrue(post("friend/add", FriendRequestResponse.class, "userId", aliceId, "shareCode", bob.getData().getShareCode()).getData().getAlreadyFriend());
        assertEquals(0, (int) post("friend/add", FriendRequestResponse.class, "userId", aliceId, "shareCode", "NOSUCHCD").getCode());

        assertEquals("Bob", friends(alice).getData().get(0).getFriendUserName());
        assertEquals("Alice", friends(bob).getData().get(0).getFriendUserName());
        assertFalse(friends(alice).getData().get(0).lastLocationExist());

        post("user/location", AccountBean.class, "userId", bobId, "latitude", "48.85", "longitude", "2.35", "battery", "77", "address", "Paris");
        FriendBean.DataDTO bobSeen = friends(alice).getData().get(0);
        assertEquals(48.85, bobSeen.getLatitude(), 1e-6);
        assertEquals(77.0, bobSeen.getFriendElectricity(), 1e-6);
        assertTrue(bobSeen.lastLocationExist());

        assertEquals("Alicia", post("user/rename", AccountBean.class, "userId", aliceId, "userName", "Alicia").getData().getUserName());
        assertEquals("Alicia", friends(bob).getData().get(0).getFriendUserName());

        assertEquals(1, (int) post("friend/delete", AccountBean.class, "userId", aliceId, "friendUserId", bobId).getCode());
        assertTrue(friends(alice).getData().isEmpty());
        assertTrue(friends(bob).getData().isEmpty());
        FriendNotificationBean notices = post("friend/notices", FriendNotificationBean.class, "userId", bobId);
        assertEquals("Alicia", notices.getData().get(0).getFriendUserName());
        post("friend/notices/read", AccountBean.class, "userId", bobId, "notifyIds", String.valueOf(notices.getData().get(0).getNotifyId()));
        assertTrue(post("friend/notices", FriendNotificationBean.class, "userId", bobId).getData().isEmpty());
    }

    @Test
    public void unsignedRequestsAreRefused() throws Exception {
        Map<String, String> form = signed(Map.of("userName", "Eve", "fcmToken", "", "avatarColor", "#FF8400"));
        form.put("userName", "Mallory");
        try (Response response = call("user/register", form)) {
            assertEquals(403, response.code());
        }
    }

    @Test
    public void fcmMessagesReachTheReceivingDevice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BlockingQueue<RemoteMessage> received = new LinkedBlockingQueue<>();
        String friendToken = FcmStandIn.register(received::add);

        FcmMessageBean message = new FcmMessageBean();
        FcmMessageBean.MessageBean body = new FcmMessageBean.MessageBean();
        FcmMessageBean.MessageBean.DataBean data = new FcmMessageBean.MessageBean.DataBean();
        data.setCode("1010");
        data.setToken("my-token");
        body.setData(data);
        body.setToken(friendToken);
        message.setMessage(body);
        new com.facebook.appevents.q(4).e(context, message);

        RemoteMessage delivered = received.poll(5, TimeUnit.SECONDS);
        assertNotNull(delivered);
        assertEquals("1010", delivered.getData().get("code"));
        assertEquals("my-token", delivered.getData().get("token"));

        CountDownLatch disconnected = new CountDownLatch(1);
        body.setToken("fcm-unknown");
        com.facebook.appevents.q sender = new com.facebook.appevents.q(4);
        sender.c = (DisconnectCallback) disconnected::countDown;
        sender.e(context, message);
        assertTrue(disconnected.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void friendListIsStoredInFriendDb() throws Exception {
        AccountBean alice = register("Alice", "token-a");
        AccountBean bob = register("Bob", "token-b");
        post("friend/add", FriendRequestResponse.class, "userId", String.valueOf(alice.getData().getUserId()), "shareCode", bob.getData().getShareCode());

        Context context = RuntimeEnvironment.getApplication();
        FriendDatabase db = Room.inMemoryDatabaseBuilder(context, FriendDatabase.class).allowMainThreadQueries().build();
        try {
            FriendDao dao = db.friendDao();
            dao.insertAll(friends(alice).getData());
            try (android.database.Cursor cursor = db.query("SELECT friendUserName FROM friend_list", null)) {
                assertTrue(cursor.moveToFirst());
                assertEquals("Bob", cursor.getString(0));
            }
            dao.deleteAll();
            try (android.database.Cursor cursor = db.query("SELECT COUNT(*) FROM friend_list", null)) {
                cursor.moveToFirst();
                assertEquals(0, cursor.getInt(0));
            }
        } finally {
            db.close();
        }
    }
}
