/*
 * Builds and reads Firebase Cloud Messaging payloads for sharing locations between friends.
 * Outgoing messages start from buildBaseMessage, get a data section with a numeric code and this
 * device's saved token, and are addressed to a recipient token. handleMessage takes an incoming
 * data section, acknowledges it to the sender, then dispatches on its code. Codes 1000, 1001, 1002
 * and 1020 update selfViewModel; codes 1011 to 1015, 1028 and 1029 update friendViewModel; 1010
 * goes to the app executor and 1017 only to analytics. The two static view models are the only
 * shared state.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import map.ly.mobile.number.caller.id.blocker.fcm.bean.FcmMessageBean;
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;

public abstract class FcmMessageHelper {
    /**
     * Static and shared by every handleMessage call; while it is null, the friend codes do nothing
     * beyond the acknowledgement.
     */
    public static LocationMapViewModel friendViewModel;
    /**
     * Target of codes 1000, 1001, 1002 and 1020; while it is null those codes are no-ops.
     */
    public static LocationMapViewModel selfViewModel;

    /**
     * Returns a message with an Android section and an empty data section but no recipient;
     * callers replace the data and set the target token before sending.
     */
    public static FcmMessageBean buildBaseMessage(Context context) {
        FcmMessageBean fcmMessageBean = new FcmMessageBean();
        FcmMessageBean.MessageBean messageBean = new FcmMessageBean.MessageBean();
        FcmMessageBean.MessageBean.AndroidBean androidBean = new FcmMessageBean.MessageBean.AndroidBean();
        FcmMessageBean.MessageBean.DataBean dataBean = new FcmMessageBean.MessageBean.DataBean();
        FcmMessageBean.MessageBean.AndroidBean.AndroidNotificationBean androidNotificationBean = new FcmMessageBean.MessageBean.AndroidBean.AndroidNotificationBean();
        // Per the FCM Android config fields, high priority asks for prompt delivery, and
        // direct_boot_ok allows delivery while the device is in direct boot mode.
        androidBean.setPriority("high");
        androidBean.setDirect_boot_ok(true);
        // Limits delivery to an app with this app's own package name.
        androidBean.setRestricted_package_name(context.getPackageName());
        messageBean.setAndroid(androidBean);
        messageBean.setData(dataBean);
        fcmMessageBean.setMessage(messageBean);
        return fcmMessageBean;
    }

    /**
     * Context is used to send the acknowledgement and is handed to the code 1010 task.
     */
    public static void handleMessage(PrefsKeys context, FcmMessageBean.MessageBean.DataBean dataBean) {
        String code = dataBean.getCode();
        // A payload with a null or empty code is neither acknowledged nor handled.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Every message except an acknowledgement itself is acknowledged to the sender.
        if (!"ACK".equals(code)) {
            // The acknowledgement goes to the token carried in the payload. It is sent before any
            // handling, so it goes out even when the code is unknown or its view model is null.
            sendCode(context, "ACK", dataBean.getToken());
        }
        // Loop index for the friend search in the 1011 branch; no other branch reads it.
        int i = 0;
        // An incoming ACK matches no case and ends here through default.
        switch (code) {
            // Codes 1000 and 1002 differ only in the GPS flag they post: false here, true for
            // 1002. Both first drop the sender from the pending set and republish it.
            case "1000":
                LocationMapViewModel locationMapViewModel = selfViewModel;
                if (locationMapViewModel != null) {
                    locationMapViewModel.pendingTokens.remove(dataBean.getToken());
                    locationMapViewModel.postPendingTokens();
                    locationMapViewModel.gpsStatusLiveData.postValue(Boolean.FALSE);
                    return;
                }
                return;
            case "1001":
                LocationMapViewModel locationMapViewModel2 = selfViewModel;
                if (locationMapViewModel2 != null) {
                    locationMapViewModel2.removePendingToken(dataBean);
                    return;
                }
                return;
            case "1002":
                LocationMapViewModel locationMapViewModel3 = selfViewModel;
                if (locationMapViewModel3 != null) {
                    locationMapViewModel3.pendingTokens.remove(dataBean.getToken());
                    locationMapViewModel3.postPendingTokens();
                    locationMapViewModel3.gpsStatusLiveData.postValue(Boolean.TRUE);
                    return;
                }
                return;
            // Work for 1010 runs on the app executor rather than on the calling thread.
            case "1010":
                LocatorApp.getExecutor().execute(new com.facebook.G(24, dataBean, context));
                return;
            case "1011":
                LocationMapViewModel locationMapViewModel4 = friendViewModel;
                if (locationMapViewModel4 != null) {
                    locationMapViewModel4.pendingTokens.remove(dataBean.getToken());
                    locationMapViewModel4.postPendingTokens();
                    String token2 = dataBean.getToken();
                    String latitude = dataBean.getLatitude();
                    String longitude = dataBean.getLongitude();
                    String battery = dataBean.getBattery();
                    // A reply missing any of these four fields is dropped, but only after its
                    // pending token was cleared above.
                    if (token2 == null || latitude == null || longitude == null || battery == null) {
                        return;
                    }
                    Objects2.checkExpressionNotNull(token2, "getToken(...)");
                    Objects2.checkExpressionNotNull(latitude, "getLatitude(...)");
                    Objects2.checkExpressionNotNull(longitude, "getLongitude(...)");
                    Objects2.checkExpressionNotNull(battery, "getBattery(...)");
                    double m;
                    double m2;
                    double batteryLevel;
                    // One unparsable value drops the whole update. For example, latitude "31.2"
                    // parses to 31.2, but an empty or non-numeric string returns here with no
                    // friend changed.
                    try {
                        m = Double.parseDouble(latitude);
                        m2 = Double.parseDouble(longitude);
                        batteryLevel = Double.parseDouble(battery);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Only the first friend whose FCM token equals the sender's token is updated;
                    // later duplicates stay unchanged, and with no match the list is left as is.
                    ArrayList arrayList = locationMapViewModel4.friendList;
                    int size = arrayList.size();
                    while (i < size) {
                        Object obj2 = arrayList.get(i);
                        Objects2.checkExpressionNotNull(obj2, "get(...)");
                        FriendBean.DataDTO dataDTO = (FriendBean.DataDTO) obj2;
                        if (token2.equals(dataDTO.getFriendFcmToken())) {
                            dataDTO.setLatitude(m);
                            dataDTO.setLongitude(m2);
                            // A null or blank address keeps the one stored before.
                            if (dataBean.getAddress() != null && !StringRanges.isBlank(dataBean.getAddress())) {
                                dataDTO.setFriendAddress(dataBean.getAddress());
                            }
                            dataDTO.setFriendElectricity(batteryLevel);
                            dataDTO.status = FriendBean.DataDTO.Status.CONNECTED;
                            boolean firstLoad = LocationMapViewModel.firstLoad;
                            // The display text comes from the time of receipt, not from any time
                            // in the payload.
                            dataDTO.setDisplayTime(Objects2.formatRelativeDate(new Date().getTime()));
                            dataDTO.setFriendLocationSubmitTime(System.currentTimeMillis());
                            break;
                        }
                        i++;
                    }
                    // Posted whether or not a friend matched, so observers hear of every
                    // well-formed reply.
                    locationMapViewModel4.removedFriendLiveData.postValue(dataBean);
                    return;
                }
                return;
            case "1012":
                LocationMapViewModel locationMapViewModel5 = friendViewModel;
                if (locationMapViewModel5 != null) {
                    // The failure is recorded in analytics before the token check and the list
                    // update.
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_locate_friend", "fail_no_gps_service");
                    String token3 = dataBean.getToken();
                    Objects2.checkExpressionNotNull(token3, "getToken(...)");
                    ArrayList arrayList2 = locationMapViewModel5.friendList;
                    int size2 = arrayList2.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        Object obj3 = arrayList2.get(i2);
                        Objects2.checkExpressionNotNull(obj3, "get(...)");
                        FriendBean.DataDTO dataDTO2 = (FriendBean.DataDTO) obj3;
                        // The matching friend is marked as having GPS off and is timestamped; the
                        // search stops at the first match.
                        if (dataDTO2.getFriendFcmToken().equals(token3)) {
                            dataDTO2.gpsOpen = false;
                            dataDTO2.status = FriendBean.DataDTO.Status.NO_GPS;
                            dataDTO2.setFriendLocationSubmitTime(System.currentTimeMillis());
                            break;
                        }
                    }
                    // Unlike in 1013, the pending token is cleared only after the list update; the
                    // payload then goes to errorLiveData.
                    locationMapViewModel5.pendingTokens.remove(dataBean.getToken());
                    locationMapViewModel5.postPendingTokens();
                    locationMapViewModel5.errorLiveData.postValue(dataBean);
                    return;
                }
                return;
            case "1013":
                LocationMapViewModel locationMapViewModel6 = friendViewModel;
                if (locationMapViewModel6 != null) {
                    // Same shape as 1012, for a missing location permission. Here the pending
                    // token is cleared first, and the payload is posted to loadingLiveData.
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_locate_friend", "fail_no_location_permission");
                    locationMapViewModel6.pendingTokens.remove(dataBean.getToken());
                    locationMapViewModel6.postPendingTokens();
                    String token4 = dataBean.getToken();
                    Objects2.checkExpressionNotNull(token4, "getToken(...)");
                    ArrayList arrayList3 = locationMapViewModel6.friendList;
                    int size3 = arrayList3.size();
                    for (int i3 = 0; i3 < size3; i3++) {
                        Object obj4 = arrayList3.get(i3);
                        Objects2.checkExpressionNotNull(obj4, "get(...)");
                        FriendBean.DataDTO dataDTO3 = (FriendBean.DataDTO) obj4;
                        if (dataDTO3.getFriendFcmToken().equals(token4)) {
                            dataDTO3.locationPermissionGranted = false;
                            dataDTO3.status = FriendBean.DataDTO.Status.NO_LOCATION;
                            dataDTO3.setFriendLocationSubmitTime(System.currentTimeMillis());
                            break;
                        }
                    }
                    locationMapViewModel6.loadingLiveData.postValue(dataBean);
                    return;
                }
                return;
            case "1014":
                LocationMapViewModel locationMapViewModel7 = friendViewModel;
                if (locationMapViewModel7 != null) {
                    // Touches neither pending tokens nor the friend list; the payload goes
                    // straight to markerLiveData.
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_locate_friend", "last_location");
                    locationMapViewModel7.markerLiveData.postValue(dataBean);
                    return;
                }
                return;
            case "1015":
                // Only clears the sender's pending token and republishes the set.
                if (friendViewModel != null) {
                    HashSet hashSet2 = friendViewModel.pendingTokens;
                    String token5 = dataBean.getToken();
                    hashSet2.remove(token5);
                    friendViewModel.postPendingTokens();
                    return;
                }
                return;
            case "1017":
                // Recorded in analytics only, so it needs no view model.
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_locate_friend", "fail_be_deleted");
                return;
            // Handled exactly like 1001.
            case "1020":
                LocationMapViewModel locationMapViewModel8 = selfViewModel;
                if (locationMapViewModel8 != null) {
                    locationMapViewModel8.removePendingToken(dataBean);
                    return;
                }
                return;
            // Codes 1028 and 1029 pass the payload to updateGpsStatus with false and true
            // respectively.
            case "1028":
                LocationMapViewModel locationMapViewModel9 = friendViewModel;
                if (locationMapViewModel9 != null) {
                    locationMapViewModel9.updateGpsStatus(dataBean, false);
                    return;
                }
                return;
            case "1029":
                LocationMapViewModel locationMapViewModel10 = friendViewModel;
                if (locationMapViewModel10 != null) {
                    locationMapViewModel10.updateGpsStatus(dataBean, true);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Sends a bare code, such as the ACK from handleMessage, to token str2. The payload carries
     * this device's own token so the receiver knows where to answer.
     */
    public static void sendCode(PrefsKeys context, String str, String str2) {
        FcmMessageBean buildBaseMessage = buildBaseMessage(context);
        FcmMessageBean.MessageBean.DataBean dataBean = new FcmMessageBean.MessageBean.DataBean();
        dataBean.setCode(str);
        // Falls back to an empty string when no token has been saved.
        dataBean.setToken(FlowUtils.getStringPref(context, "save_token", ""));
        buildBaseMessage.getMessage().setData(dataBean);
        buildBaseMessage.getMessage().setToken(str2);
        com.facebook.appevents.q qVar = new com.facebook.appevents.q(4);
        qVar.b = 0;
        qVar.e(context, buildBaseMessage);
    }

    /**
     * Asks the device behind token str for its location with code 1001. It identifies this user by
     * saved id, token, account name and avatar colour, each defaulting to an empty string.
     */
    public static void requestLocation(Context context, String str, LocationCallback locationCallback) {
        FcmMessageBean buildBaseMessage = buildBaseMessage(context);
        FcmMessageBean.MessageBean.DataBean dataBean = new FcmMessageBean.MessageBean.DataBean();
        dataBean.setCode("1001");
        dataBean.setUserId(FlowUtils.getStringPref(context, "user_id", ""));
        dataBean.setToken(FlowUtils.getStringPref(context, "save_token", ""));
        dataBean.setUserName(FlowUtils.getStringPref(context, "account", ""));
        dataBean.setAvatarColor(FlowUtils.getStringPref(context, "SAVE_AVATAR_BG_COLOR", ""));
        buildBaseMessage.getMessage().setData(dataBean);
        buildBaseMessage.getMessage().setToken(str);
        com.facebook.appevents.q qVar = new com.facebook.appevents.q(4);
        qVar.b = 0;
        // Of the three senders only this one attaches a callback; sendCode and sendLocationReply
        // leave it unset.
        qVar.c = locationCallback;
        qVar.e(context, buildBaseMessage);
    }

    /**
     * Replies to token str4 with code 1011, the payload that handleMessage turns into a friend's
     * position. str and str2 are latitude and longitude, and str3 is the address.
     */
    public static void sendLocationReply(PrefsKeys context, String str, String str2, String str3, String str4) {
        FcmMessageBean buildBaseMessage = buildBaseMessage(context);
        FcmMessageBean.MessageBean.DataBean dataBean = new FcmMessageBean.MessageBean.DataBean();
        dataBean.setCode("1011");
        // The level travels as text and is read back with Double.parseDouble, so a level sent as
        // "85" arrives as 85.0.
        dataBean.setBattery(String.valueOf(DeviceUtils.getBatteryLevel(context)));
        dataBean.setLatitude(str);
        dataBean.setLongitude(str2);
        dataBean.setAddress(str3);
        dataBean.setToken(FlowUtils.getStringPref(context, "save_token", ""));
        buildBaseMessage.getMessage().setData(dataBean);
        buildBaseMessage.getMessage().setToken(str4);
        com.facebook.appevents.q qVar = new com.facebook.appevents.q(4);
        qVar.b = 0;
        qVar.e(context, buildBaseMessage);
    }
}
