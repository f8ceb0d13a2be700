/*
 * Gathers unrelated static helpers that share no state with each other. They build a
 * kotlinx.serialization Json from default settings plus a caller-supplied action, and create and
 * buffer coroutine shared flows and flows. They also unwrap a type schema to its channel source,
 * open store pages and view intents, and join two strings character by character. The rest colour
 * a rounded avatar, wire a Google native ad into caller-supplied views, store Cloud Bridge
 * credentials in shared preferences, and register an audio file with MediaStore as a ringtone,
 * notification or alarm, optionally making it the default.
 */
package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.channels.BufferOverflow;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.view.RoundedImageView;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class AppUtils4 {
    public static boolean enabled = false;
    public static int defaultMode;
    public static final String[] emptyStrings = {"", "", ""};
    public static final ContextualInfoProvider noValue;

    static {
        defaultMode = 2;
        noValue = new ContextualInfoProvider("NO_VALUE", 0);
    }

    /**
     * Copies every field of JsonConfiguration.DEFAULT into a fresh JsonBuilder, then lets
     * builderAction change it. Next it validates and freezes the builder's values into a new
     * JsonConfigurationSettings paired with the builder's serializers module. The locals
     * arrayPolymorphism, discriminator and indent are read from the default settings before the
     * action runs, and the checks below test those locals.
     */
    public static Json buildJsonFormat(ActionFunction builderAction) {
        JsonConfiguration from = JsonConfiguration.DEFAULT;
        Objects2.checkParameterNotNull(from, "from");
        Objects2.checkParameterNotNull(builderAction, "builderAction");
        JsonBuilder jsonBuilder = new JsonBuilder();
        JsonConfigurationSettings jsonConfigurationSettings = from.settings;
        jsonBuilder.encodeDefaults = jsonConfigurationSettings.encodeDefaults;
        jsonBuilder.prettyPrint = jsonConfigurationSettings.prettyPrint;
        jsonBuilder.isLenient = jsonConfigurationSettings.isLenient;
        jsonBuilder.explicitNulls = jsonConfigurationSettings.explicitNulls;
        jsonBuilder.ignoreUnknownKeys = jsonConfigurationSettings.ignoreUnknownKeys;
        jsonBuilder.allowStructuredMapKeys = jsonConfigurationSettings.allowStructuredMapKeys;
        String indent = jsonConfigurationSettings.prettyPrintIndent;
        jsonBuilder.prettyPrintIndent = indent;
        jsonBuilder.coerceInputValues = jsonConfigurationSettings.coerceInputValues;
        boolean arrayPolymorphism = jsonConfigurationSettings.useArrayPolymorphism;
        jsonBuilder.useArrayPolymorphism = arrayPolymorphism;
        String discriminator = jsonConfigurationSettings.classDiscriminator;
        jsonBuilder.classDiscriminator = discriminator;
        jsonBuilder.allowSpecialFloatingPointValues = jsonConfigurationSettings.allowSpecialFloatingPointValues;
        jsonBuilder.useAlternativeNames = jsonConfigurationSettings.useAlternativeNames;
        jsonBuilder.serializersModule = from.serializersModule;
        // The caller's action must run before the checks and before the settings are built, so
        // that its changes to the builder are the ones that get frozen.
        builderAction.invoke(jsonBuilder);
        // Throws when array polymorphism is on together with a class discriminator other than
        // "type".
        if (arrayPolymorphism && !Objects2.areEqual(discriminator, "type")) {
            throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified");
        }
        // When prettyPrint is off, the indent must be exactly four spaces, or an
        // IllegalArgumentException is raised.
        if (!jsonBuilder.prettyPrint) {
            if (!Objects2.areEqual(indent, "    ")) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
            }
        } else if (!Objects2.areEqual(indent, "    ")) {
            // prettyPrint is on with a non-default indent. Each character is scanned, and the loop
            // returns a Json only after all of them pass; for example "\t\t" passes while "ab"
            // stops at 'a'.
            int i = 0;
            while (true) {
                if (i < indent.length()) {
                    char ch = indent.charAt(i);
                    // Any character other than space, tab, carriage return or newline breaks out
                    // of the loop to the throw below.
                    if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                        break;
                    }
                    i++;
                } else {
                    JsonConfigurationSettings configuration = new JsonConfigurationSettings(jsonBuilder.encodeDefaults, jsonBuilder.ignoreUnknownKeys, jsonBuilder.isLenient, jsonBuilder.allowStructuredMapKeys, jsonBuilder.prettyPrint, jsonBuilder.explicitNulls, jsonBuilder.prettyPrintIndent, jsonBuilder.coerceInputValues, jsonBuilder.useArrayPolymorphism, jsonBuilder.classDiscriminator, jsonBuilder.allowSpecialFloatingPointValues, jsonBuilder.useAlternativeNames);
                    Objects2.checkParameterNotNull(jsonBuilder.serializersModule, "module");
                    return new Json(configuration, jsonBuilder.serializersModule);
                }
            }
            // Reached only through the break above, so the message always quotes the offending
            // indent.
            String message = "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ".concat(indent);
            throw new IllegalArgumentException(message.toString());
        }
        // Path for prettyPrint off with a four-space indent, or prettyPrint on with the default
        // indent.
        JsonConfigurationSettings configuration = new JsonConfigurationSettings(jsonBuilder.encodeDefaults, jsonBuilder.ignoreUnknownKeys, jsonBuilder.isLenient, jsonBuilder.allowStructuredMapKeys, jsonBuilder.prettyPrint, jsonBuilder.explicitNulls, jsonBuilder.prettyPrintIndent, jsonBuilder.coerceInputValues, jsonBuilder.useArrayPolymorphism, jsonBuilder.classDiscriminator, jsonBuilder.allowSpecialFloatingPointValues, jsonBuilder.useAlternativeNames);
        Objects2.checkParameterNotNull(jsonBuilder.serializersModule, "module");
        return new Json(configuration, jsonBuilder.serializersModule);
    }

    /**
     * Checks the arguments before delegating. Both sizes must be zero or more, and dropping
     * strategies need some buffer, so (0, 0, DROP_OLDEST) is rejected while (0, 0, SUSPEND) is
     * allowed.
     */
    public static final MutableSharedFlow createMutableSharedFlow(int replay, int extraBufferCapacity, BufferOverflow bufferOverflow) {
        if (replay < 0) {
            throw new IllegalArgumentException(Strings.concatInt(replay, "replay cannot be negative, but was ").toString());
        }
        if (extraBufferCapacity < 0) {
            throw new IllegalArgumentException(Strings.concatInt(extraBufferCapacity, "extraBufferCapacity cannot be negative, but was ").toString());
        }
        // Without any replay or extra buffer there is nothing to drop from, so only SUSPEND is
        // accepted in that case.
        if (replay <= 0 && extraBufferCapacity <= 0 && bufferOverflow != BufferOverflow.SUSPEND) {
            throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + bufferOverflow).toString());
        }
        // int overflow of the sum is clamped to Integer.MAX_VALUE
        long total = replay + extraBufferCapacity;
        int capacity = Integer.MAX_VALUE;
        if (total < 0) {
            total = Integer.MAX_VALUE;
        }
        if (total <= Integer.MAX_VALUE) {
            capacity = (int) total;
        }
        // The flow itself comes from SharedFlowKt.MutableSharedFlow with the three validated
        // arguments.
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, bufferOverflow);
    }

    /**
     * Treats defaultsMask as a bit set: bit 1 forces replay to 0 and bit 2 forces
     * extraBufferCapacity to 0. For example, (5, 7, 3) yields (0, 0), and (5, 7, 2) yields (5, 0).
     * Overflow is always SUSPEND, so the strategy check in createMutableSharedFlow cannot fail
     * here.
     */
    public static MutableSharedFlow createSharedFlowWithDefaults(int replay, int extraBufferCapacity, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            replay = 0;
        }
        int extraCapacity = (defaultsMask & 2) != 0 ? 0 : extraBufferCapacity;
        return createMutableSharedFlow(replay, extraCapacity, BufferOverflow.SUSPEND);
    }

    public static final void setSlot(Object[] slots, long index, Object value) {
        // Masking with length minus one wraps the index into the array, which stays in range when
        // the length is a power of two. With eight slots, index 13 lands in slot 5.
        slots[(((int) index) & (slots.length - 1))] = value;
    }

    public static final Flow wrapWithBuffer(Flow channelFlow, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        // Returns the flow unchanged when capacity is 0 or -3 and overflow is SUSPEND. In every
        // other case it adds a buffer with the given capacity and strategy, then moves upstream
        // execution to coroutineContext with flowOn.
        return (capacity == 0 || capacity == -3) && bufferOverflow == BufferOverflow.SUSPEND ? channelFlow : FlowKt.flowOn(FlowKt.buffer(channelFlow, capacity, bufferOverflow), coroutineContext);
    }

    /**
     * Walks down NullableTypeDescriptor delegates until it reaches a ChannelRef and returns that
     * ref's source. Any other kind of schema ends the walk with null.
     */
    public static final CombinedCallback unwrapToSource(TypeSchema typeSchema) {
        Objects2.checkParameterNotNull(typeSchema, "<this>");
        if (typeSchema instanceof ChannelRef) {
            return ((ChannelRef) typeSchema).source;
        }
        if (!(typeSchema instanceof NullableTypeDescriptor)) {
            return null;
        }
        return unwrapToSource(((NullableTypeDescriptor) typeSchema).delegate);
    }

    public static void openMarketPage(Activity activity, String target) {
        try {
            // The action and the URI prefix come from StringDecoder.decode, and target is appended
            // to the prefix.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + target));
            // The first attempt is limited to one package. When no activity there can handle it,
            // the ActivityNotFoundException path below retries without that restriction.
            intent.setPackage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            try {
                // The retry uses the same decoded action and prefix plus target but no package.
                // Any failure here is only printed, so the caller never sees an exception.
                activity.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + target)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void openPackageUrl(Activity activity, String baseUrl, String suffix) {
        // A null or empty suffix opens baseUrl as it is. Otherwise the target is baseUrl, a
        // decoded piece, this app's package name, another decoded piece and the suffix.
        if (suffix == null || suffix.isEmpty()) {
            openMarketPage(activity, baseUrl);
        } else {
            openMarketPage(activity, PriceFormatter.builderOf(baseUrl).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(activity.getPackageName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(suffix).toString());
        }
    }

    public static String findPatternMatch(String input) {
        // Null or empty input short-circuits to "" before the pattern is built or compiled.
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        byte[] patternBytes = {};
        byte[] keyBytes = {};
        // Rebuilds the pattern by XORing each byte with the key bytes, reusing the key cyclically
        // through the modulo.
        for (int i = 0; i < patternBytes.length; i++) {
            patternBytes[i] = (byte) (patternBytes[i] ^ keyBytes[i % keyBytes.length]);
        }
        // Only the first match counts. The input is scanned once with find, and no match gives "".
        Matcher matcher = Pattern.compile(new String(patternBytes, StandardCharsets.UTF_8)).matcher(input);
        if (!matcher.find()) {
            return "";
        }
        try {
            return matcher.group();
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Alternates characters, starting with first, which must be as long as second or one longer.
     * For example, "ace" and "bd" give "abcde". Any other length difference throws
     * IllegalArgumentException, and a null argument fails on its length call.
     */
    public static String interleaveStrings(String first, String second) {
        if (first.length() - second.length() < 0 || first.length() - second.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder builder = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            builder.append(first.charAt(i));
            // When first is one longer, its last character is appended with no partner from
            // second.
            if (second.length() > i) {
                builder.append(second.charAt(i));
            }
        }
        return builder.toString();
    }

    public static void startViewIntent(Context context, String url, String suffix) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A non-empty suffix is joined to url through a decoded separator before parsing. A null
        // or empty suffix leaves url unchanged.
        if (!TextUtils.isEmpty(suffix)) {
            url = PriceFormatter.builderOf(url).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(suffix).toString();
        }
        intent.setData(Uri.parse(url));
        // A failure to start the activity, such as no handler, is printed and not passed back to
        // the caller.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setBorderColorByName(RoundedImageView roundedImageView, String name) {
        // The default fill and border colours are hidden (emptied): the given avatar colour stands in for both.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(name));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so name
        // must be a colour string such as "#RRGGBB". The parsed value feeds both the fill drawable
        // and the border.
        int borderColor = Color.parseColor(name);
        int nameHash = name.hashCode();
        if (nameHash != -1743543586) {
            if (nameHash != -1727245562) {
                if (nameHash == -1226702689 && name.equals("")) {
                    colorDrawable = new ColorDrawable(Color.parseColor(""));
                    borderColor = Color.parseColor("");
                }
            } else if (name.equals("")) {
                colorDrawable = new ColorDrawable(Color.parseColor(""));
                borderColor = Color.parseColor("");
            }
        } else if (name.equals("")) {
            colorDrawable = new ColorDrawable(Color.parseColor(""));
            borderColor = Color.parseColor("");
        }
        roundedImageView.setImageDrawable(colorDrawable);
        roundedImageView.setBorderColor(borderColor);
    }

    /**
     * Returns at once if the model or its holder is null. Otherwise it moves adLayout into the
     * holder's NativeAdView and places that view in container. It then registers the icon,
     * headline, media, call-to-action and body views and fills them from the model. It calls
     * setNativeAd last, after the asset views have been registered with the NativeAdView.
     */
    public static void bindNativeAdView(Context context, AdItem nativeAdModel, ConstraintLayout container, View adLayout, ImageView iconView, TextView headlineView, TextView bodyView, Button callToActionButton, ImageView placeholderView, RelativeLayout mediaContainer) {
        if (nativeAdModel == null) {
            return;
        }
        NativeAdHolder holder = nativeAdModel.getAdHolder();
        if (holder == null) {
            return;
        }
        MediaViewHolder mediaView = nativeAdModel.getMediaView();
        // Removes adLayout from its current parent so it can be added again below. removeAllViews
        // clears every child of that parent, not only adLayout.
        try {
            ((ViewGroup) adLayout.getParent()).removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        NativeAdHolder nativeAdHolder = holder;
        ViewGroup viewGroup = nativeAdHolder.adView;
        if (viewGroup != null) {
            viewGroup.addView(adLayout);
        }
        // container keeps only the ad view, so repeated binding does not stack old ads.
        container.removeAllViews();
        container.addView(nativeAdHolder.adView);
        try {
            // If the icon is missing or anything fails while setting it, the icon view is hidden
            // instead of left stale.
            IconHolder icon = nativeAdModel.getIcon();
            if (icon != null) {
                holder.withIcon(iconView);
                iconView.setImageDrawable((Drawable) icon.target);
            } else {
                iconView.setVisibility(View.GONE);
            }
        } catch (Exception unused) {
            iconView.setVisibility(View.GONE);
        }
        // The headline view is registered only when both it and the ad view exist. Text from the
        // NativeAd is set only when hasIcon is true, and the model's headline is then written into
        // the registered view.
        if (headlineView != null) {
            NativeAdView headlineAdView = nativeAdHolder.adView;
            if (headlineAdView != null) {
                headlineAdView.setHeadlineView(headlineView);
                NativeAd nativeAd = nativeAdHolder.nativeAd;
                if (nativeAd != null && nativeAdHolder.hasIcon) {
                    headlineView.setText(nativeAd.getHeadline());
                }
            }
        }
        NativeAdView nativeAdView = nativeAdHolder.adView;
        TextView boundHeadlineView = nativeAdView != null ? (TextView) nativeAdView.getHeadlineView() : null;
        boundHeadlineView.setText(nativeAdModel.getHeadline());
        // With media present, the media container replaces the placeholder. The MediaView is added
        // with MATCH_PARENT width and WRAP_CONTENT height.
        if (mediaView != null) {
            mediaContainer.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            mediaContainer.removeAllViews();
            mediaContainer.addView((MediaView) mediaView.view, new RelativeLayout.LayoutParams(-1, -2));
            NativeAdView mediaAdView = nativeAdHolder.adView;
            if (mediaAdView != null) {
                // The holder keeps this media holder, which the next lines read back to attach the
                // model's media content.
                nativeAdHolder.adLoader = mediaView;
                mediaAdView.setMediaView((MediaView) mediaView.view);
            }
            MediaViewHolder adLoader = nativeAdHolder.adLoader;
            MediaContentHolder mediaContent = nativeAdModel.getMediaContent();
            MediaView adMediaView = (MediaView) adLoader.view;
            if (adMediaView != null && mediaContent != null) {
                adMediaView.setMediaContent((MediaContent) mediaContent.content);
            }
            MediaContent content = (MediaContent) nativeAdModel.getMediaContent().content;
            float aspectRatio = content != null ? content.getAspectRatio() : 0.0f;
            // Wider than 16:9: size the media container to the screen width minus margins
            if (aspectRatio > 0.5625f) {
                // Height is the screen width minus two 24-dp margins, divided by the aspect ratio.
                // For example, with a 1080 px width, a dpToPx result of 72 and a ratio of 1.5, the
                // height is (1080 − 144) / 1.5 = 624 px.
                float mediaHeight = (context.getResources().getDisplayMetrics().widthPixels - (DensityUtils.dpToPx(context, 24) * 2.0f)) / aspectRatio;
                ViewGroup.LayoutParams layoutParams = mediaContainer.getLayoutParams();
                layoutParams.height = (int) mediaHeight;
            }
        } else {
            // Without media, both the media container and the placeholder are hidden.
            mediaContainer.setVisibility(View.GONE);
            placeholderView.setVisibility(View.GONE);
        }
        // The call-to-action button follows the same steps as the headline: it is registered
        // first, given text from the NativeAd when hasIcon is true, and then given the model's
        // text through the registered view.
        if (callToActionButton != null) {
            NativeAdView callToActionAdView = nativeAdHolder.adView;
            if (callToActionAdView != null) {
                callToActionAdView.setCallToActionView(callToActionButton);
                NativeAd nativeAd = nativeAdHolder.nativeAd;
                if (nativeAd != null && nativeAdHolder.hasIcon) {
                    callToActionButton.setText(nativeAd.getCallToAction());
                }
            }
        }
        NativeAdView actionAdView = nativeAdHolder.adView;
        TextView boundCallToActionView = actionAdView != null ? (TextView) actionAdView.getCallToActionView() : null;
        boundCallToActionView.setText(nativeAdModel.getCallToAction());
        String body = nativeAdModel.getBody();
        // A null body hides the body view. Otherwise the view is registered, filled and limited to
        // two lines, and the body string is written last.
        if (body == null) {
            bodyView.setVisibility(View.GONE);
        } else {
            if (bodyView != null) {
                NativeAdView bodyAdView = nativeAdHolder.adView;
                if (bodyAdView != null) {
                    bodyAdView.setBodyView(bodyView);
                    NativeAd nativeAd = nativeAdHolder.nativeAd;
                    if (nativeAd != null && nativeAdHolder.hasIcon) {
                        bodyView.setText(nativeAd.getBody());
                    }
                }
            }
            NativeAdView textAdView = nativeAdHolder.adView;
            TextView boundBodyView = textAdView != null ? (TextView) textAdView.getBodyView() : null;
            boundBodyView.setText(nativeAdModel.getBody());
            bodyView.setMaxLines(2);
            bodyView.setText(body);
        }
        // Links the holder to this model and its NativeAd. Calling setNativeAd after every asset
        // view is registered lets the ad view take over those views.
        if (nativeAdHolder.adView != null) {
            nativeAdHolder.callback = nativeAdModel;
            nativeAdHolder.nativeAd = nativeAdModel.getNativeAd();
            nativeAdHolder.adView.setNativeAd(nativeAdModel.getNativeAd());
        }
    }

    public static void saveCloudBridgeCredentials(HashMap credentials) {
        // Credentials go to a private shared-preferences file with the name shown. If no
        // preferences object comes back, nothing is stored.
        SharedPreferences sharedPreferences = com.facebook.A.a().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return;
        }
        Object datasetId = credentials.get("dataset_id");
        Object endpoint = credentials.get("endpoint");
        Object accessKey = credentials.get("access_key");
        // Nothing is written unless dataset_id, endpoint and access_key are all present. Each
        // value is stored as its toString form.
        if (datasetId != null && endpoint != null && accessKey != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("dataset_id", datasetId.toString());
            editor.putString("endpoint", endpoint.toString());
            editor.putString("access_key", accessKey.toString());
            // apply commits the three strings together and writes them to disk in the background.
            editor.apply();
            com.facebook.c logger = com.facebook.internal.w.c;
            // The logged message receives the dataset id and endpoint, while the access key is
            // replaced by a fixed placeholder string.
            com.facebook.c.o(com.facebook.Q.APP_EVENTS, "map.ly.mobile.number.caller.id.blocker.i3", " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ", datasetId, endpoint, "<redacted>");
        }
    }

    /**
     * Registers the file at path with MediaStore, replacing any existing row for that path, and
     * asks the media scanner to scan it. type uses the RingtoneManager values 1 (ringtone), 2
     * (notification) and 4 (alarm). It returns the new row's URI as a string, or "" when insertion
     * failed.
     */
    public static String installAudioAsRingtone(Context context, int type, String path, String title, boolean setAsDefault) {
        String ringtoneName;
        String notificationName;
        String alarmName;
        ContentValues contentValues = new ContentValues();
        contentValues.put("_data", path);
        contentValues.put("title", title);
        contentValues.put("mime_type", "audio/*");
        // Each flag is true only when it matches type. Any other type value leaves all three
        // false.
        contentValues.put("is_ringtone", Boolean.valueOf(type == 1));
        contentValues.put("is_notification", Boolean.valueOf(type == 2));
        contentValues.put("is_alarm", Boolean.valueOf(type == 4));
        contentValues.put("is_music", Boolean.FALSE);
        String existingId = "";
        Uri insertedUri = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(path);
            String[] selectionArgs = {path};
            // Looks up an existing row for this path and keeps its id as existingId, to be
            // compared with the current defaults later.
            Cursor cursorQuery = contentResolver.query(contentUriForPath, null, "_data=?", selectionArgs, null);
            if (cursorQuery != null) {
                existingId = cursorQuery.moveToFirst() ? cursorQuery.getString(cursorQuery.getColumnIndex("")) : "";
                cursorQuery.close();
            }
            // Replace any existing media entry for this file
            contentResolver.delete(contentUriForPath, "_data=?", selectionArgs);
            // Any exception in the query, delete or insert is swallowed, leaving insertedUri null.
            // In that case no default is changed and "" is returned.
            insertedUri = contentResolver.insert(contentUriForPath, contentValues);
            try {
                File file = new File(path);
                // A failure to send the scan broadcast is ignored separately, so it does not undo
                // the insert.
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
        // Defaults are touched only when the caller asks for it and a new row exists.
        if (setAsDefault && insertedUri != null) {
            // Reads the current default for each of the three types and keeps the last path
            // segment of each URI, or "" when a default is unset.
            Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, 1);
            Uri notificationUri = RingtoneManager.getActualDefaultRingtoneUri(context, 2);
            Uri alarmUri = RingtoneManager.getActualDefaultRingtoneUri(context, 4);
            if (ringtoneUri == null) {
                ringtoneName = "";
            } else {
                ringtoneName = ringtoneUri.getLastPathSegment();
            }
            if (notificationUri == null) {
                notificationName = "";
            } else {
                notificationName = notificationUri.getLastPathSegment();
            }
            if (alarmUri == null) {
                alarmName = "";
            } else {
                alarmName = alarmUri.getLastPathSegment();
            }
            // A default is pointed at the new row when it belongs to type or when it referred to
            // the replaced row's id.
            if (type == 1 || ringtoneName.equals(existingId)) {
                ringtoneUri = insertedUri;
            }
            if (type == 2 || notificationName.equals(existingId)) {
                notificationUri = insertedUri;
            }
            if (type == 4 || alarmName.equals(existingId)) {
                alarmUri = insertedUri;
            }
            try {
                // Only the default for type itself is written back. For example, type 2 updates
                // only the notification default, even if the ringtone URI was redirected above.
                if (type == 1) {
                    RingtoneManager.setActualDefaultRingtoneUri(context, 1, ringtoneUri);
                }
                if (type == 2) {
                    RingtoneManager.setActualDefaultRingtoneUri(context, 2, notificationUri);
                }
                if (type == 4) {
                    RingtoneManager.setActualDefaultRingtoneUri(context, 4, alarmUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String result = "";
        if (insertedUri != null) {
            result = insertedUri.toString();
        }
        return result;
    }
}
