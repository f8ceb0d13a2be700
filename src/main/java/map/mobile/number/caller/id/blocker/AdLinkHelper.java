package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Opens the links of the app's own referral ads: the promoted app's store page or the ad's web link. */
public final class AdLinkHelper {
    private static final Pattern ID_PARAM = Pattern.compile("[?&]id=([A-Za-z][\\w]*(?:\\.[A-Za-z][\\w]*)+)");
    private static final Pattern PACKAGE = Pattern.compile("[A-Za-z][\\w]*(?:\\.[A-Za-z][\\w]*)+");

    private AdLinkHelper() {
    }

    /** The package name a referral ad names, directly or as the id of a store link; "" when it names none. */
    public static String findPatternMatch(String link) {
        if (TextUtils.isEmpty(link)) {
            return "";
        }
        Matcher matcher = ID_PARAM.matcher(link);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return PACKAGE.matcher(link).matches() ? link : "";
    }

    /** Opens the ad's web link, else what the package field names (a link, or a package's store page). */
    public static void startViewIntent(Context context, String packageName, String url) {
        String target = url;
        if (TextUtils.isEmpty(target)) {
            target = packageName != null && packageName.contains(":") ? packageName : "market://details?id=" + packageName;
        }
        open(context, Uri.parse(target));
    }

    /** Opens the store page of a package that isn't installed, else the ad's web link. */
    public static void openPackageUrl(Activity activity, String packageName, String url) {
        if (!open(activity, Uri.parse("market://details?id=" + packageName)) && !TextUtils.isEmpty(url)) {
            open(activity, Uri.parse(url));
        }
    }

    private static boolean open(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
