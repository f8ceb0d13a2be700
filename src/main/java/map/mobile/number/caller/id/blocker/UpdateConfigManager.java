package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Lazily built singleton that holds a RequestParams2 config and turns it into the four texts of an
 * update dialog. With a null or empty url, fetchConfig clears the config and posts a
 * CallbackRunnable to the main thread. Otherwise it hands the url and helper to a
 * MultiTaskRunnable on the disk-IO executor. Each getter first looks for a config entry matching
 * the device language and returns one of its fields. Failing that, it picks a string resource from
 * the context held by the AdManager, chosen by the config key.
 */
public final class UpdateConfigManager {

    /**
     * The field is volatile so the unlocked first check in getInstance sees a fully initialised
     * manager.
     */
    public static volatile UpdateConfigManager instance;
    public String pendingUrl;
    public RequestParams2 config;
    /**
     * Matching by identity records which entry objects have already had their fields rewritten,
     * even when two entries compare equal. The synchronized wrapper makes add atomic.
     */
    private final Set<LocationFields> decodedEntries =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<LocationFields, Boolean>()));

    static {
        decode(new byte[]{-100, 33, -115, 54, 111, -44, -98, 42, -92, 62, -99, 50, 83, -44, -96, 63, -84, 35},
                new byte[]{-55, 81, -23, 87, 27, -79, -52, 79});
    }

    // XORs data in place with the repeating 8-byte key and reads the result as UTF-8
    private static String decode(byte[] data, byte[] key) {
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        return new String(data, charset);
    }

    public final void fetchConfig(final String url, final AppHelper helper) {
        if (url == null || url.isEmpty()) {
            // Clearing config makes every later getter skip the localized lookup and take its
            // fallback path.
            config = null;
            AppTaskExecutor.getInstance().postToMainThread(new CallbackRunnable(this, helper, 1));
            return;
        }

        // Task type 16 gets this manager, the url and the helper, and runs on the disk-IO
        // executor, not the calling thread.
        AppTaskExecutor.getInstance().postToDiskIO(new MultiTaskRunnable(
                this,
                url,
                helper,
                16
        ));
    }

    public static UpdateConfigManager getInstance() {
        // Double-checked locking: the second check inside the lock means only one manager is
        // created when threads race on the first call.
        if (instance == null) {
            synchronized (UpdateConfigManager.class) {
                if (instance == null) {
                    UpdateConfigManager manager = new UpdateConfigManager();
                    manager.pendingUrl = "";
                    manager.config = null;
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public final String getConfigKey() {
        // This is the config's message only when a config exists and firstFlag is set, and an
        // empty string otherwise.
        return (config != null && config.firstFlag) ? config.message : "";
    }


    public final LocationFields getLocalizedEntry(Context ctx) {
        // With no config, a null items list or an empty one, there is no localized entry.
        if (config == null || config.items == null || config.items.isEmpty()) {
            return null;
        }

        // Entries are matched on their userId against the locale's language code, ignoring case.
        String lang = ctx.getResources().getConfiguration().locale.getLanguage();
        LocationFields match = null;

        // An entry whose userId equals the built-in fallback code becomes a provisional match, and
        // a later one replaces it. An exact language match wins and ends the loop. For items
        // [A(fallback), B(fallback), C(lang)], C is returned, and without C it is B.
        for (LocationFields it : (ArrayList<LocationFields>) config.items) {
            if (it.userId.equalsIgnoreCase(decode(new byte[]{-60, -68},
                    new byte[]{-95, -46, -93, -15, -39, -103, -99, -98}))) {
                match = it;
            }
            if (it.userId.equalsIgnoreCase(lang)) {
                match = it;
                break;
            }
        }
        // add returns false for an entry object already handled, so later calls get the already
        // rewritten fields. The entry is marked before decoding, so a decode that fails is never
        // retried for that object.
        if (match != null && decodedEntries.add(match)) {
            // With fourthFlag set, the four fields are Base64-decoded (no padding) once per entry
            // and written back into the entry. If a decode throws, fields already decoded stay decoded, the
            // rest are left unchanged, and the entry is still returned.
            try {
                match.code = (config.fourthFlag ? new String(Base64.decode(match.code, Base64.NO_PADDING)) : match.code);
                match.token = (config.fourthFlag ? new String(Base64.decode(match.token, Base64.NO_PADDING)) : match.token);
                match.userName = (config.fourthFlag ? new String(Base64.decode(match.userName, Base64.NO_PADDING)) : match.userName);
                match.avatarColor = (config.fourthFlag ? new String(Base64.decode(match.avatarColor, Base64.NO_PADDING)) : match.avatarColor);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        return match;
    }

    public final String getUpgradeText(
            Context ctx,
            ControllerCenter mgr
    ) {
        // A localized entry wins, and its userName is used as the upgrade text.
        LocationFields e = getLocalizedEntry(ctx);
        if (e != null) return e.userName;

        // Without a manager or its AdManager there is no context to read resources from, so the
        // result is empty.
        if (mgr == null) return "";
        final AdManager m = ((ConfigBuilder) mgr.target).adManager;
        if (m == null) return "";

        String configKey = getConfigKey();
        int variant = -1;
        // The hashCode switch narrows the candidates, and equals confirms the exact key. When
        // nothing matches, variant stays -1 and falls to the default branch.
        switch (configKey.hashCode()) {
            case -1965006719:
                if (configKey.equals(decode(new byte[]{-50, 97, 22, -103, 47, -92},
                        new byte[]{-128, 4, 97, -40, 95, -44, -41, -83}))) {
                    variant = 1;
                }
                break;
            case -1754979095:
                if (configKey.equals(decode(new byte[]{54, -113, -65, 103, -27, -114},
                        new byte[]{99, -1, -37, 6, -111, -21, -47, -12}))) {
                    variant = 0;
                }
                break;
            case 86836:
                if (configKey.equals(decode(new byte[]{86, 122, 41},
                        new byte[]{1, 31, 75, 124, 13, 47, -32, 8}))) {
                    variant = 2;
                }
                break;
        }
        // The delegate holds the app's context.
        Context context = (Context) m.target;
        // Only variant 2 gives an empty string. Variants 0 and 1 and an unmatched key all return
        // the upgrade resource.
        switch (variant) {
            case 2:
                return "";
            case 0:
            case 1:
            default:
                return context.getString(R.string.upgrade);
        }
    }

    public final String getTitle(
            Context ctx,
            ControllerCenter mgr
    ) {
        LocationFields e = getLocalizedEntry(ctx);
        // The entry's token field is used as the dialog title.
        if (e != null) return e.token;

        if (mgr == null) return "";
        final AdManager m = ((ConfigBuilder) mgr.target).adManager;
        if (m == null) return "";

        String configKey = getConfigKey();
        int variant = -1;
        switch (configKey.hashCode()) {
            case -1965006719:
                if (configKey.equals(decode(new byte[]{-13, -59, 29, -6, -56, 28},
                        new byte[]{-67, -96, 106, -69, -72, 108, 14, -26}))) {
                    variant = 1;
                }
                break;
            case -1754979095:
                if (configKey.equals(decode(new byte[]{-1, -47, 112, 5, -2, 30},
                        new byte[]{-86, -95, 20, 100, -118, 123, -86, 107}))) {
                    variant = 0;
                }
                break;
            case 86836:
                if (configKey.equals(decode(new byte[]{16, 31, 32},
                        new byte[]{71, 122, 66, 51, -59, -73, -78, -56}))) {
                    variant = 2;
                }
                break;
        }
        Context context = (Context) m.target;
        // Variant 1 picks the new-app title. Variant 0 and an unmatched key share the update
        // title.
        switch (variant) {
            case 1:
                return context.getString(R.string.title_for_dialog_new_app);
            case 2:
                return ""; // bỏ trống dòng text tiêu đề
            case 0:
            default:
                return context.getString(R.string.title_for_dialog_update_pro);
        }
    }

    public final String getDescription(
            Context ctx,
            ControllerCenter mgr
    ) {
        LocationFields e = getLocalizedEntry(ctx);
        // The entry's code field is used as the dialog description.
        if (e != null) return e.code;

        if (mgr == null) return "";
        final AdManager m = ((ConfigBuilder) mgr.target).adManager;
        if (m == null) return "";

        String configKey = getConfigKey();
        int variant = -1;
        switch (configKey.hashCode()) {
            case -1965006719:
                if (configKey.equals(decode(new byte[]{5, -111, 89, 103, 15, 2},
                        new byte[]{75, -12, 46, 38, 127, 114, 91, -124}))) {
                    variant = 1;
                }
                break;
            case -1754979095:
                if (configKey.equals(decode(new byte[]{24, -8, -25, 77, -98, -21},
                        new byte[]{77, -120, -125, 44, -22, -114, 81, 100}))) {
                    variant = 0;
                }
                break;
            case 86836:
                if (configKey.equals(decode(new byte[]{-124, 94, -110},
                        new byte[]{-45, 59, -16, 100, -61, -3, -91, -45}))) {
                    variant = 2;
                }
                break;
        }
        Context context = (Context) m.target;
        // The mapping matches the title: variant 1 gives the new-app description, and variant 0 or
        // an unmatched key gives the update one.
        switch (variant) {
            case 1:
                return context.getString(R.string.desc_for_dialog_new_app);
            case 2:
                return "";  //bỏ trống dòng text mô tả
            case 0:
            default:
                return context.getString(R.string.desc_for_dialog_update_pro);
        }
    }

    public final String getButtonText(
            Context ctx,
            ControllerCenter mgr
    ) {
        LocationFields e = getLocalizedEntry(ctx);
        // The entry's avatarColor field is used as the button text.
        if (e != null) return e.avatarColor;

        // Without a localized entry, every path below returns an empty string.
        if (mgr == null)
            return "";
        final AdManager m = ((ConfigBuilder) mgr.target).adManager;
        if (m == null)
            return "";

        String configKey = getConfigKey();
        String expected;
        switch (configKey.hashCode()) {
            case -1965006719:
                expected = decode(new byte[]{58, 57, -54, -15, -107, -37},
                        new byte[]{116, 92, -67, -80, -27, -85, -94, -127});
                break;
            case -1754979095:
                expected = decode(new byte[]{-80, 59, 59, 97, 113, -64},
                        new byte[]{-27, 75, 95, 0, 5, -91, -127, 108});
                break;
            case 86836:
                expected = decode(new byte[]{-11, -126, 92},
                        new byte[]{-94, -25, 62, 21, 47, -86, 1, -71});
                break;
            default:
                return "";
        }
        configKey.equals(expected);
        return "";
    }
}
