package map.mobile.number.caller.id.blocker;

import com.google.gson.Gson;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Client of the real-time locator's own HTTP API: each call posts its form parameters with the
 * signed params (sign, random, randomEncry) and hands the answer to its callback (AdManager reads
 * the OkHttp response for it). The API's host is a setting that points at this machine.
 */
public final class ApiClient {
    /** Base URL of the locator API (system property locator.api.url, read at each call); the app's own host is not called. */
    public static String baseUrl() {
        return System.getProperty("locator.api.url", "http://localhost:8086");
    }

    public static final String REGISTER = "/api/vv85locator/user/register";
    public static final String LOGIN = "/api/vv85locator/user/login";
    public static final String RENAME = "/api/vv85locator/user/rename";
    public static final String UPLOAD_FCM_TOKEN = "/api/vv85locator/user/fcmToken";
    public static final String UPLOAD_LOCATION = "/api/vv85locator/user/location";
    public static final String ADD_FRIEND = "/api/vv85locator/friend/add";
    public static final String FRIEND_LIST = "/api/vv85locator/friend/list";
    public static final String DELETE_FRIEND = "/api/vv85locator/friend/delete";
    public static final String DELETED_NOTICES = "/api/vv85locator/friend/notices";
    public static final String READ_NOTICES = "/api/vv85locator/friend/notices/read";

    public static final Gson gson = new Gson();
    static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    /** Told this call's answer. */
    public ApiCallback callback;
    private TreeMap<String, String> signedParams = new TreeMap<>();

    /** A client for one call: each call carries its own signed params and callback. */
    public static ApiClient getInstance() {
        return new ApiClient();
    }

    public static Gson gson() {
        return gson;
    }

    public static Gson getGson() {
        return gson;
    }

    public ApiCallback getListener() {
        return callback;
    }

    public void setSignedParams(TreeMap<String, String> signedParams) {
        this.signedParams = signedParams;
    }

    /** Posts params and the signed params as a form to url's path on the API host. */
    public void post(Map<String, String> params, String url) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        for (Map.Entry<String, String> entry : signedParams.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(resolve(url)).post(form.build()).build();
        httpClient.newCall(request).enqueue(new AdManager(this, 0));
    }

    /** The path (and query) of url on the API host named by baseUrl(). */
    static String resolve(String url) {
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute == null) {
            return baseUrl() + url;
        }
        String query = absolute.encodedQuery();
        return baseUrl() + absolute.encodedPath() + (query == null ? "" : "?" + query);
    }
}
