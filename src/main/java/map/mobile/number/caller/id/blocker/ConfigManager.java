package map.mobile.number.caller.id.blocker;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The app's remote config for the default Firebase app: fetched, activated and default value sets kept in files, read through one handler. */
public final class ConfigManager {
    public final Context context;
    public final ExecutorService executor;
    /** The fetched, not yet activated set. */
    public final ConfigCache cache;
    /** The activated set. */
    public final ConfigCache remoteCache;
    public final ConfigCache defaultsCache;
    public final FirebaseConfigStore configStore;
    public final ConfigValueHandler parameterHandler;
    /** The same handler as parameterHandler. */
    public final ConfigValueHandler valueHandler;
    /** Told of the A/B experiments that come with newly activated values. */
    public ConfigListener listener;
    public volatile boolean inBackground;

    public ConfigManager(FirebaseApp app) {
        this.context = app.getApplicationContext();
        this.executor = Executors.newCachedThreadPool();
        String prefix = "frc_" + app.getOptions().getApplicationId() + "_firebase_";
        File dir = this.context.getFilesDir();
        this.cache = new ConfigCache(this.executor, new File(dir, prefix + "fetch.json"));
        this.remoteCache = new ConfigCache(this.executor, new File(dir, prefix + "activate.json"));
        this.defaultsCache = new ConfigCache(this.executor, new File(dir, prefix + "defaults.json"));
        FetchMetadata metadata = new FetchMetadata(this.context.getSharedPreferences(prefix + "settings", Context.MODE_PRIVATE));
        this.configStore = new FirebaseConfigStore(this.executor, this.cache, metadata, BackgroundManager.clock,
                app.getOptions().getApplicationId(), app.getOptions().getProjectId(), this.context.getPackageName());
        this.parameterHandler = new ConfigValueHandler(this.executor, this.remoteCache, this.defaultsCache);
        this.valueHandler = this.parameterHandler;
    }

    /** The instance of the "firebase" namespace; throws IllegalStateException while no default Firebase app exists. */
    public static ConfigManager getInstance() {
        synchronized (BackgroundManager.class) {
            ConfigManager manager = (ConfigManager) BackgroundManager.instances.get("firebase");
            if (manager == null) {
                manager = new ConfigManager(FirebaseApp.getInstance());
                BackgroundManager.instances.put("firebase", manager);
            }
            return manager;
        }
    }

    public String getString(String key) {
        return this.parameterHandler.getString(key);
    }

    public String resolve(String key) {
        return getString(key);
    }

    /** The value of key read as a URL. */
    public String buildUrl(String key) {
        return getString(key);
    }

    /** The value of key as a whole number (0 when unset or not a number). */
    public long getTimeout(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public void notifyBackgroundStateChanged(boolean inBackground) {
        this.inBackground = inBackground;
    }

    /** The A/B experiments as maps of their fields; each must name its experiment. */
    public static List parseConfigs(JSONArray entries) throws JSONException, ConfigParseException {
        ArrayList experiments = new ArrayList();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            if (!entry.has("experimentId")) {
                throw new ConfigParseException("Experiment without experimentId: " + entry);
            }
            HashMap fields = new HashMap();
            for (Iterator it = entry.keys(); it.hasNext(); ) {
                String key = (String) it.next();
                fields.put(key, entry.getString(key));
            }
            experiments.add(fields);
        }
        return experiments;
    }
}
