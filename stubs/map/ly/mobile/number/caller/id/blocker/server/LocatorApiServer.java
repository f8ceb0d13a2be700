/*
 * Runs the locator API as an in-memory HTTP server bound to the loopback address, so users, friend
 * links and notices exist only while the process runs. handle accepts only POST form bodies and
 * answers 403 when the posted sign does not match the one computed with the secret. Otherwise it
 * calls answer under the server's lock, because the user map, notice list and id counters are
 * shared between requests. An unknown action gives 404, and a RuntimeException such as an
 * unparsable latitude gives 400. Only user/register works without a known userId; any other action
 * with an unknown userId answers code 0.
 */
package map.ly.mobile.number.caller.id.blocker.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stands in for the real-time locator's own HTTP API (the app's server, not served here): a small
 * in-memory server on this machine. It registers users and hands out share codes, links friends
 * on both sides, stores each user's FCM token and last location, returns friend lists, deletes
 * friends (leaving a "deleted by friend" notice) and renames, answering {code, message, data}
 * with code 1 for success. Every request must carry the sign the app computes: the SHA-256 hex of
 * the sorted parameters' JSON followed by the API secret (the app's asset rjdwmlq/hzntoyp).
 * Start: main [port] (or -Dlocator.api.port), secret file from -Dlocator.api.secret.file.
 */
public final class LocatorApiServer {
    public static final int DEFAULT_PORT = 8086;
    public static final String DEFAULT_SECRET_FILE = "src/main/assets/rjdwmlq/hzntoyp";

    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private final String secret;
    private final HttpServer server;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    private int nextUserId = 1;
    private int nextNoticeId = 1;

    /** One registered device. */
    static final class User {
        int userId;
        String userName;
        String fcmToken;
        String avatarColor;
        String salt;
        String shareCode;
        Double latitude;
        Double longitude;
        Double battery;
        String address;
        Long locationTime;
        String updateTime;
        /** Friend's user id to the time the two became friends. */
        final Map<Integer, String> friends = new LinkedHashMap<>();
    }

    /** "friendUserId deleted userId", until userId has read it. */
    static final class Notice {
        int notifyId;
        int userId;
        int friendUserId;
    }

    public LocatorApiServer(int port, String secret) throws IOException {
        this.secret = secret;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/api/vv85locator/", this::handle);
    }

    /** Starts a server on localhost:port (0 picks a free port). */
    public static LocatorApiServer start(int port, String secret) throws IOException {
        LocatorApiServer apiServer = new LocatorApiServer(port, secret);
        apiServer.server.start();
        return apiServer;
    }

    /** The API secret: the secret file read as it is. */
    public static String readSecret(String file) throws IOException {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("locator.api.port", DEFAULT_PORT);
        String secret = readSecret(System.getProperty("locator.api.secret.file", DEFAULT_SECRET_FILE));
        LocatorApiServer apiServer = start(port, secret);
        System.out.println("Locator API on http://localhost:" + apiServer.port());
    }

    /** The sign of a request's parameters (sign, random and randomEncry left out). */
    public static String sign(Map<String, String> params, String secret) {
        TreeMap<String, String> sorted = new TreeMap<>(params);
        sorted.remove("sign");
        sorted.remove("random");
        sorted.remove("randomEncry");
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((new Gson().toJson(sorted) + secret).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "Method Not Allowed");
                return;
            }
            Map<String, String> params = readForm(exchange.getRequestBody());
            if (!sign(params, secret).equals(params.get("sign"))) {
                send(exchange, 403, "sign error");
                return;
            }
            String action = exchange.getRequestURI().getPath().substring("/api/vv85locator/".length());
            Object answer;
            synchronized (this) {
                answer = answer(action, params);
            }
            if (answer == null) {
                send(exchange, 404, "Not Found");
            } else {
                send(exchange, 200, gson.toJson(answer));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, String.valueOf(e));
        }
    }

    private Object answer(String action, Map<String, String> params) {
        if (action.equals("user/register")) {
            String name = params.get("userName");
            if (name == null || name.trim().isEmpty()) {
                return fail("userName is empty");
            }
            User user = new User();
            user.userId = nextUserId++;
            user.userName = name;
            user.fcmToken = params.get("fcmToken");
            user.avatarColor = params.get("avatarColor");
            user.salt = code(16);
            do {
                user.shareCode = code(8);
            } while (byShareCode(user.shareCode) != null);
            user.updateTime = now();
            users.put(user.userId, user);
            return account(user);
        }
        User user = users.get(parseId(params.get("userId")));
        if (user == null) {
            return fail("user not found");
        }
        switch (action) {
            case "user/login":
                return account(user);
            case "user/rename": {
                String name = params.get("userName");
                if (name == null || name.trim().isEmpty()) {
                    return fail("userName is empty");
                }
                user.userName = name;
                user.updateTime = now();
                return account(user);
            }
            case "user/fcmToken":
                user.fcmToken = params.get("fcmToken");
                user.updateTime = now();
                return ok(null);
            case "user/location":
                user.latitude = Double.valueOf(params.get("latitude"));
                user.longitude = Double.valueOf(params.get("longitude"));
                user.battery = params.containsKey("battery") ? Double.valueOf(params.get("battery")) : null;
                user.address = params.get("address");
                user.locationTime = System.currentTimeMillis();
                user.updateTime = now();
                return ok(null);
            case "friend/add": {
                User friend = byShareCode(params.get("shareCode"));
                if (friend == null || friend == user) {
                    return fail("share code not found");
                }
                boolean already = user.friends.containsKey(friend.userId);
                if (!already) {
                    String time = now();
                    user.friends.put(friend.userId, time);
                    friend.friends.put(user.userId, time);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("friendUserId", friend.userId);
                data.put("friendUserName", friend.userName);
                data.put("friendFcmToken", friend.fcmToken);
                data.put("friendAvatarColor", friend.avatarColor);
                data.put("alreadyFriend", already);
                return ok(data);
            }
            case "friend/list": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<Integer, String> link : user.friends.entrySet()) {
                    list.add(friendEntry(user, users.get(link.getKey()), link.getValue()));
                }
                return ok(list);
            }
            case "friend/delete": {
                User friend = users.get(parseId(params.get("friendUserId")));
                if (friend == null || user.friends.remove(friend.userId) == null) {
                    return fail("not a friend");
                }
                friend.friends.remove(user.userId);
                Notice notice = new Notice();
                notice.notifyId = nextNoticeId++;
                notice.userId = friend.userId;
                notice.friendUserId = user.userId;
                notices.add(notice);
                return ok(null);
            }
            case "friend/notices": {
                List<Object> list = new ArrayList<>();
                for (Notice notice : notices) {
                    User by = users.get(notice.friendUserId);
                    if (notice.userId == user.userId && by != null) {
                        Map<String, Object> entry = new LinkedHashMap<>();
                        entry.put("notifyId", notice.notifyId);
                        entry.put("friendUserId", by.userId);
                        entry.put("friendUserName", by.userName);
                        entry.put("friendFcmToken", by.fcmToken);
                        entry.put("friendAvatarColor", by.avatarColor);
                        list.add(entry);
                    }
                }
                return ok(list);
            }
            case "friend/notices/read": {
                List<String> ids = java.util.Arrays.asList(String.valueOf(params.get("notifyIds")).split(","));
                for (Iterator<Notice> it = notices.iterator(); it.hasNext(); ) {
                    Notice notice = it.next();
                    if (notice.userId == user.userId && ids.contains(String.valueOf(notice.notifyId))) {
                        it.remove();
                    }
                }
                return ok(null);
            }
            default:
                return null;
        }
    }

    /** One row of a friend list, as FriendBean.DataDTO reads it. */
    private Map<String, Object> friendEntry(User owner, User friend, String since) {
        Map<String, Object> entry = new LinkedHashMap<>();
        boolean located = friend.latitude != null && friend.longitude != null;
        entry.put("userId", owner.userId);
        entry.put("friendUserId", friend.userId);
        entry.put("friendUserName", friend.userName);
        entry.put("friendAddress", friend.address);
        entry.put("locationSharingStatus", 1);
        entry.put("friendCreateTime", since);
        entry.put("friendLocationStatus", located ? 1 : 0);
        entry.put("friendDeletionStatus", 0);
        entry.put("updateTime", friend.updateTime);
        entry.put("friendAvatarColor", friend.avatarColor);
        entry.put("friendFcmToken", friend.fcmToken);
        // A friend who never reported reads as 0 (the app takes 0, 0 for no location).
        entry.put("longitude", located ? friend.longitude : 0);
        entry.put("latitude", located ? friend.latitude : 0);
        entry.put("friendLocationSubmitTime", friend.locationTime == null ? 0 : friend.locationTime);
        entry.put("friendElectricity", friend.battery == null ? 0 : friend.battery);
        entry.put("friendFriendCount", String.valueOf(friend.friends.size()));
        entry.put("friendLocationExist", located ? 1 : 0);
        return entry;
    }

    private Map<String, Object> account(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userName", user.userName);
        data.put("salt", user.salt);
        data.put("userId", user.userId);
        data.put("shareCode", user.shareCode);
        return ok(data);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("message", "success");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("message", message);
        return answer;
    }

    private User byShareCode(String shareCode) {
        for (User user : users.values()) {
            if (user.shareCode.equalsIgnoreCase(String.valueOf(shareCode).trim())) {
                return user;
            }
        }
        return null;
    }

    private String code(int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return code.toString();
    }

    private String now() {
        return timeFormat.format(new Date());
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(String.valueOf(id).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, String> readForm(InputStream body) throws IOException {
        String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
