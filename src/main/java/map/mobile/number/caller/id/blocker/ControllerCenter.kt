/*
 * Acts as one adapter class whose behaviour is picked by the integer role fixed at construction.
 * The object held in target is cast to whatever that role expects, and most interface callbacks
 * either forward to it or act on it directly. Ad callbacks go to an ExtendedDmMarker (role 3) or
 * an AdManager (role 10), and HTTP callbacks report to the listener of an ApiClient or a request
 * holder. Bundle, SharedPreferences, ContentResolver and File targets back the lookup,
 * player-session and calendar helpers. The companion keeps lazily built shared instances and
 * builds signed request parameters. A non-null target of the wrong type makes a method fail with
 * ClassCastException, so each method must only be called on an instance whose role set up the
 * matching target.
 */
package map.mobile.number.caller.id.blocker

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.Settings
import android.text.TextUtils
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.google.ads.mediation.pangle.renderer.PangleInterstitialAd
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.Player
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.Track
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogActivity
import map.ly.mobile.number.caller.id.blocker.module.contact.ContactDetailActivity
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity
import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity
import map.ly.mobile.number.caller.id.blocker.module.streetview.StreetViewActivity
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity
import map.ly.mobile.number.caller.id.blocker.utils.network.KeyResolver
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.channels.FileChannel
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.MissingFormatArgumentException
import java.util.TimeZone
import java.util.TreeMap
import java.util.UUID

class ControllerCenter: AdPresenter, ExtendedDmMarker, CallLogEntryDao, TaskListener,
    ViewListener, ResponseListener, Callback, PAGInterstitialAdInteractionListener, ResultCallback5, Consumer2, ChannelOpener {

    /**
     * The object every method casts according to role; a constructor may set it, or the caller
     * assigns it later, as getPreferenceCenter does.
     */
    @JvmField
    var target: Any? = null
    // Request parameters (a HashMap) or the ResponseListener a request reports to.
    @JvmField
    var data: Any? = null
    // The ErrorCallback account requests report to.
    @JvmField
    var listener: Any? = null
    /**
     * Fixed after construction; the when blocks below switch on it, and a value they do not list
     * either falls to an else branch or does nothing.
     */
    val role: Int //to identify which usage creates this instance

    /**
     * Leaves target null and ignores flag, so this form skips the role-based target setup of the
     * one-argument constructor.
     */
    constructor(role: Int, flag: Boolean) {
        this.role = role
    }

    /**
     * Wraps a target supplied by the caller under the given role, with no further setup.
     */
    constructor(target: Any?, role: Int) {
        this.role = role
        this.target = target
    }

    /**
     * Role 17 needs insertion order for putLinkedEntry, and role 13 uses a plain HashMap. Every
     * other role takes its target from AdManager.defaultInstance.target, which must already be a
     * TargetFactory.
     */
    constructor(role: Int) {
        this.role = role
        when(this.role){
            17 -> {
                this.target = LinkedHashMap<Any, Any>()
            }
            13 -> {
                this.target = HashMap<Any, Any>()
            }
            else -> {
                // getInstance's role 0 also lands here, so AdManager.defaultInstance must be ready
                // before the first getInstance call.
                this.target = (AdManager.defaultInstance.target as TargetFactory).create()
            }
        }

    }
    /**
     * Role 16 wraps a new CallScreenCheckTask built from the context.
     */
    constructor(context: Context) {
        this.role = 16
        this.target = CallScreenCheckTask(context)
    }
    constructor(bundle: Bundle) {
        // Role 20 keeps its own Bundle copy, so keys the caller adds or removes later do not show
        // through getStringValue and the other lookups.
        this.role = 20
        this.target = Bundle(bundle)
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ControllerCenter? = null

        /**
         * Cached on the first getPreferenceCenter call; later calls reuse it whatever context they
         * pass.
         */
        var preferenceCenter: ControllerCenter? = null

        @Volatile
        var enabled = true

        val lock = Any()
        @Volatile
        var flag: Boolean = false
        /**
         * A shared role-2 instance with no target.
         */
        val placeholder = ControllerCenter(2, false)

        /**
         * Signs the parameters: sorted JSON plus a key is hashed with SHA-256 and hex-encoded, and
         * the result is returned with a per-call nonce in both plain and encrypted form.
         */
        fun buildSignedParams(
            map1: HashMap<String, String>, key1: String?
        ): TreeMap<String, String> {
            val gson1 = ApiClient.gson()
            // Copying into a TreeMap sorts the keys, so Gson writes the same JSON whatever order
            // map1 was filled in; e.g. {b=2, a=1} serializes as {"a":"1","b":"2"}.
            val map2 = TreeMap<String, String>()
            for ((key, value) in map1) {
                map2[key] = value
            }
            val json = gson1.toJson(map2)
            // A non-empty key1 is appended directly; a null or empty key1 makes the method read a
            // key from an asset and pass it through CryptoUtils.encrypt instead.
            val sb = if (!TextUtils.isEmpty(key1)) {
                json + key1
            } else {
                val sb1 = StringBuilder(json)
                val context = LocatorApp.instance
                var key = ""
                // A failure to open or read the asset is only printed, and key stays as
                // initialized, so the signature then covers the JSON with nothing appended.
                try {
                    val stream = context.assets.open("rjdwmlq/hzntoyp")
                    key = CryptoUtils.encrypt(StreamUtils.readText(stream), KeyResolver.resolve("a3f1b9c0"))
                    stream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                sb1.append(key)
                sb1.toString()
            }
            val b = sb
            var signStr = ""
            // If the digest step throws, the exception is printed and sign is sent as the empty
            // string it started as.
            try {
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(b.toByteArray(charset("UTF-8")))
                signStr = HexUtils.toHex(messageDigest.digest())
            } catch (e1: NoSuchAlgorithmException) {
                e1.printStackTrace()
            } catch (e2: UnsupportedEncodingException) {
                e2.printStackTrace()
            }

            // A fresh 32-character hex nonce per call: UUID's 36-character string with its four
            // hyphens removed.
            val random = UUID.randomUUID().toString().replace("-", "").replace("-", "")
            // The same nonce is also sent encrypted under a separately resolved key and then
            // encoded.
            val randomEncry = CryptoUtils.encode(CryptoUtils.encrypt(random, KeyResolver.resolve("cl_uuid_vv85locator")))
            val map = TreeMap<String, String>()
            map["sign"] = signStr
            map["random"] = random
            map["randomEncry"] = randomEncry
            return map
        }

        @JvmStatic
        fun isSilentNotification(data: Bundle): Boolean {
            val silentPrefixed = "gcm.n.e"
            val silent1 = "gcm.n.e".replace("gcm.n.", "gcm.notification.")
            return "1" == data.getString(silentPrefixed) ||
                    "1" == data.getString(silent1)
        }

        fun stripGcmPrefix(key: String) {
            if (key.startsWith("gcm.n.")) {
                key.substring(6)
            }
        }

        @JvmStatic
        fun getInstance(): ControllerCenter {
            if (instance == null) synchronized(ControllerCenter::class.java) {
                if (instance == null) {
                    instance = ControllerCenter(0)
                }
            }
            return instance!!
        }

        @JvmStatic
        fun getPreferenceCenter(context: Context): ControllerCenter {
            if (preferenceCenter == null) {
                val center = ControllerCenter(25, false)
                center.target = context.getSharedPreferences("controler_center_preference", Context.MODE_PRIVATE)
                preferenceCenter = center
            }
            return preferenceCenter!!
        }
    }


    /**
     * onRefresh, onDetach and onBind forward only when target is a non-null AdPresenter; a null
     * target turns them into no-ops.
     */
    override fun onRefresh(aView: ViewGroup) {
        (target as AdPresenter?)?.onRefresh(aView)

    }

    override fun onDetach(aView: ViewGroup) {
        (target as AdPresenter?)?.onDetach(aView)

    }

    override fun onBind(aView: ViewGroup) {
        (target as AdPresenter?)?.onBind(aView)

    }

    override fun onHidden() {
    }

    // An ad handler's outcome: the result goes the way of onComplete, the error the way of onFailed.
    fun deliverResult(result: Boolean) {
        onComplete(result)
    }

    fun deliverError(error: AdError2) {
        onFailed(error)
    }

    // A handler's load result or message (an AdResult) goes to the listener the way onFailed does.
    fun deliver(result: AdResult) {
        // Only role 10 wraps an AdManager; in any other role the result is dropped, as in
        // handleEvent and onFailed.
        if (role == 10) (target as AdManager).onEvent(result)
    }

    // An ad load event goes back to the listening AdManager, which hands it to its callback.
    fun handleEvent(payload: EventPayload) {
        if (role == 10) (target as AdManager).handleEvent(payload.event)
    }

    override fun onFailed(error: AdError2) {
        if (role == 10) (target as AdManager).onFailed(error)
    }

    // Takes the ad out of the container through the presenter.
    fun removeAd(container: ViewGroup) {
        onDetach(container)
    }

    /**
     * Expects a RealtimeLocatorActivity target and an Int map type as value; the map type only
     * changes when the activity's googleMap is set.
     */
    override fun accept(value: Any?) {
        val mapType: Int? = value as Int?
        val activity: RealtimeLocatorActivity = target as RealtimeLocatorActivity
        activity.googleMap?.setMapType(mapType!!)
        // Both style toggles are selected exactly when the new type is hybrid, e.g. switching to
        // MAP_TYPE_NORMAL clears them.
        activity.binding.ivStyleMode.isSelected = mapType == GoogleMap.MAP_TYPE_HYBRID
        activity.binding.ivStyleMode2.isSelected = mapType == GoogleMap.MAP_TYPE_HYBRID
    }


    /**
     * Ignores the signal and runs target, which must be a Runnable.
     */
    override fun handle(signal: Signal) {
        (target as Runnable).run()
    }

    override fun deliver(dialog: AlertDialogWrapper) {
        // Role 22: the "Enable" button of Dispatcher2's permission dialog, built on the activity.
        val activity = dialog.builder.context as Activity
        // A RuntimeException from starting the settings screen is swallowed, and the dialog then
        // stays open because dismiss is never reached.
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            // Opens this app's details page in system settings so the user can grant the
            // permission there; the request code lets the activity recognize the result.
            activity.startActivityForResult(intent, 1134)
            dialog.dismiss()
        } catch (e: RuntimeException) {
        }
    }


    /**
     * Delegates to the AdPresenter target; with no presenter, the caller's callback gets onFailed
     * with a new AdError2 instead of an ad.
     */
    override fun showAd(activity: ComponentActivity, context: ViewGroup, adUnit: AdUnit, key: String, options: AdCallback, callback: AdCallback) {
        val presenter = target as AdPresenter?
        if (presenter != null) {
            presenter.showAd(activity, context, adUnit, key, options, callback)
        } else {
            val data = byteArrayOf(35, 35, -46, 79, 117, 36, 29, -118, 42, 32, -46, 85, 125, 53, 29, -71, 110, 4, -64, 27, 114,
                39, 20, -89)
            val mask = byteArrayOf(78, 109, -77, 59, 28, 82, 120, -53)
            var i = 0
            var j = 0
            while (i < 24) {
                if (j >= 8) {
                    j = 0
                }
                data[i] = (data[i].toInt() xor mask[j].toInt()).toByte()
                i++
                j++
            }
            String(data, StandardCharsets.UTF_8)
            callback.onFailed(AdError2())
        }
    }

    /**
     * Roles 3 and 10 forward the failure; roles 6 and 9, like any unlisted role, drop it, and
     * onAdClicked, onAdClosed, onAdImpression and onAdShowed follow the same split.
     */
    override fun onAdFailed(error: AdLoadError) {
        when (this.role) {
            3 -> (target as ExtendedDmMarker).onAdFailed(error)
            6, 9 -> { }
            10 -> (target as AdManager).onAdFailed(error)
        }
    }

    /**
     * The role decides what a finished ad step leads to: telling a listener, closing an activity,
     * opening the next screen, continuing the splash, or, for any unlisted role, the street-view
     * subscription gate.
     */
    override fun onComplete(success: Boolean) {
        when (this.role) {
            3 -> {
                (target as ExtendedDmMarker).onComplete(success)
                // Counts only successful completions, after the marker has heard the result.
                if (success) AdCounters.shownCount++
            }
            // Role 6 closes the activity whatever success is.
            6 -> (target as BaseActivity).finish()
            9 -> {
                // Role 9 ignores success: its SignInCheck's callback must be an AdManager wrapping
                // a ContactDetailActivity, and the signed-in flag alone picks the realtime locator
                // or the sign-in screen.
                val check = target as SignInCheck
                val relay = check.callback as AdManager
                if (check.signedIn) {
                    val contactActivity = relay.target as ContactDetailActivity
                    contactActivity.startActivity(Intent(contactActivity.hostActivity, RealtimeLocatorActivity::class.java))
                } else {
                    val contactActivity = relay.target as ContactDetailActivity
                    contactActivity.startActivity(Intent(contactActivity.hostActivity, SignInActivity::class.java))
                }
            }
            10 -> (target as AdManager).onComplete(success)
            // Role 26 lets the splash screen carry on.
            26 -> ((target as SplashCallback).activity as SplashActivity).proceed()
            else -> {
                // Any other role, including 27 from onResult, treats target as a
                // StreetViewActivity; non-subscribers without hasAccess are sent to the
                // subscription page, and everyone else gets the map loaded.
                val subscribed = VipManager.isSubscribed()
                val streetView = target as StreetViewActivity
                if (!subscribed && !streetView.hasAccess) {
                    // An inactive activity gets neither the subscription page nor the map.
                    if (!streetView.isInactive()) {
                        val intent = Intent(streetView.hostActivity, SubscribeActivity::class.java)
                        intent.putExtra("EXTRA_TYPE", "EXTRA_TYPE_STREET_VIEW")
                        streetView.subscribeLauncher.launch(intent)
                    }
                } else {
                    streetView.showLoading()
                    // getMapAsync calls back into the activity, which is passed as its
                    // OnMapReadyCallback, once the map fragment inside mapContainer is ready.
                    val fragment = streetView.supportFragmentManager.findFragmentById(streetView.binding.mapContainer.id)
                    (fragment as SupportMapFragment).getMapAsync(streetView)
                }
            }
        }
    }

    // The street view page (role 27) goes on to its subscription gate however the ad check ended;
    // an ad-consent listener (role 3) hears the result.
    override fun onResult(result: Boolean) {
        if (role == 27 || role == 3) onComplete(result)
    }

    override fun onAdLoaded(ad: LoadedAd) {
        when (this.role) {
            3 -> {
                // The interaction listener is attached before the marker is told the ad has
                // loaded.
                ad.setInteractionListener(com.facebook.x(24))
                (target as ExtendedDmMarker).onAdLoaded(ad)
            }
            6, 9 -> { }
            10 -> {
                (target as AdManager).onAdLoaded(ad)
                // The AdManager hears of the ad first, then an AdListenerAdapter wrapping the same
                // AdManager becomes the ad's interaction listener.
                ad.setInteractionListener(AdListenerAdapter(target, 2))
            }
        }
    }

    override fun onStarted() {
    }

    override fun onDenied(permissions: ArrayList<*>, doNotAskAgain: Boolean) {
        val activity: CallLogActivity = this.target as CallLogActivity
        // The call-log view model goes to PermanentlyDenied when the user chose not to be asked
        // again and to Denied otherwise, so the screen can tell the two cases apart.
        if (doNotAskAgain) {
            CallLogActivity.viewModelOf(activity).load(CallLogState.PermanentlyDenied)
        }else
        {
            CallLogActivity.viewModelOf(activity).load(CallLogState.Denied)
        }
    }

    override fun openChannel(): FileChannel {
        // Opens a new stream on the File target on each call; the caller owns the channel, and
        // closing the channel also closes that stream.
        return FileInputStream(this.target as File).getChannel()
    }

    override fun onGranted(permissions: ArrayList<*>, allGranted: Boolean) {

        val activity: CallLogActivity = this.target as CallLogActivity
        // Ignores which permissions were granted and whether all were; the view model loads from a
        // CallLogSource over the activity's content resolver.
        CallLogActivity.viewModelOf(activity).load(CallLogSource(activity.contentResolver))
    }

    override fun onAdClicked() {
        when(this.role) {
            3 -> (this.target as ExtendedDmMarker).onAdClicked()
            6, 9 -> { }
            10 -> (this.target as AdManager).onAdClicked()
            // Role 21 reports the click through the PangleInterstitialAd's e when it is set.
            21 -> (this.target as PangleInterstitialAd).e?.reportAdClicked()
        }

    }

    override fun onAdClosed() {
        when(this.role) {
            3 -> (this.target as ExtendedDmMarker).onAdClosed()
            6, 9 -> { }
            10 -> (this.target as AdManager).onAdClosed()
        }
    }

    /**
     * Not role-checked: in any role the target must be a PangleInterstitialAd, and its e, if set,
     * hears the close.
     */
    override fun onAdDismissed() {
        (this.target as PangleInterstitialAd).e?.onAdClosed()

    }

    override fun onAdImpression() {
        when(this.role) {
            3 -> (this.target as ExtendedDmMarker).onAdImpression()
            6, 9 -> { }
            10 -> (this.target as AdManager).onAdImpression()
        }

    }

    override fun onAdShowed() {
        when(this.role) {
            3 -> (target as ExtendedDmMarker).onAdShowed()
            6, 9 -> { }
            10 -> (target as AdManager).onAdShowed()
            // Role 21 reports the ad as opened and then as an impression, in that order.
            21 ->
                (this.target as PangleInterstitialAd).apply {
                    e?.onAdOpened()
                    e?.reportAdImpression()
                }
        }
    }

    override fun onError(message: String?) {
        when (this.role) {
            // Role 14 wraps an ApiRequest and every other role an ApiUploadRequest; a holder
            // without a listener drops the message, and onSuccess below splits the same way.
            14 -> (target as ApiRequest).holder.listener?.onError(message)
            else -> (target as ApiUploadRequest).holder.listener?.onError(message)
        }
    }

    override fun onSuccess(result: String) {
        when (this.role) {
            14 -> (target as ApiRequest).holder.listener?.onSuccess(result)
            else -> (target as ApiUploadRequest).holder.listener?.onSuccess(result)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // OkHttp reports no response here; the exception message, which may be null, goes to the
        // ApiClient's listener.
        val message = e.message
        (target as ApiClient).listener?.onError(message)
    }

    override fun onResponse(call: Call, response: Response) {
        val successful = response.isSuccessful
        val client = target as ApiClient
        if (successful) {
            // Only a successful response has its body read; string() consumes the body, so it can
            // be read just once.
            val body = response.body!!.string()
            val listener = client.listener
            if (listener != null) {
                // An exception thrown by the listener's onSuccess is printed rather than passed
                // back into OkHttp's callback.
                try {
                    listener.onSuccess(body)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Unsuccessful responses reach onError as "code,message", e.g. "404,Not Found".
            val message = response.code.toString() + "," + response.message
            client.listener?.onError(message)
        }
    }

    // Looks up the key, falling back to the "gcm.notification." form of a "gcm.n." key.
    fun getStringValue(key: String): String? {
        var key1 = key
        val data = target as Bundle
        // The long form is tried only when the exact key is missing, so a key present in both
        // forms returns the short one; e.g. with "gcm.n.title" absent but "gcm.notification.title"
        // present, the latter is read.
        if (!data.containsKey(key1) && key1.startsWith("gcm.n.")) {
            val notificationPrefixed = if (!key.startsWith("gcm.n.")) {
                key
            } else {
                key.replace("gcm.n.", "gcm.notification.")
            }
            if (data.containsKey(notificationPrefixed)) {
                key1 = notificationPrefixed
            }
        }
        // Bundle.getString gives null for a missing key or a value that is not a String.
        return data.getString(key1)
    }

    /**
     * Null for a missing, empty or non-integer value; e.g. "12" gives 12, while "1.5" and "abc"
     * give null.
     */
    fun getIntValue(key: String): Int? {
        val value = getStringValue(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return value!!.toInt() // Integer.parseInt throw NumberFormatException
            } catch (e: NumberFormatException) {
                stripGcmPrefix(key)
                return null
            }
        }
        return null
    }

    fun getBooleanValue(key: String): Boolean {
        val value = getStringValue(key)
        // True for "1" or "true" in any letter case; a missing value gives false, because
        // parseBoolean(null) is false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    fun getJsonArrayValue(key: String): JSONArray? {
        // Null when the value is missing, empty or not a JSON array.
        val value = getStringValue(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value!!) // JSONArray(String) can throw JSONException
            } catch (e: JSONException) {
                stripGcmPrefix(key)
                return null
            }
        }
        return null
    }

    /**
     * Returns the value for [key], or the string resource named by its "_loc_key" entry,
     * formatted with the "_loc_args" entry when present.
     */
    fun getLocalizedString(
        resources: Resources,
        packageName: String?,
        key: String
    ): String? {
        var localizedString: String? = null
        val value = getStringValue(key)
        // A plain value wins over localization, even when a _loc_key entry also exists.
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = getStringValue(key + "_loc_key")
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        // locKey is looked up as a string resource name in packageName; 0 means no such resource,
        // and the method returns null.
        val resId = resources.getIdentifier(locKey, "string", packageName)
        if (resId == 0) {
            stripGcmPrefix(key + "_loc_key")
            return null
        }
        val localizationArgs = getJsonArrayValue(key + "_loc_args")
        val localizationArgsArray: Array<String?>?
        localizationArgsArray = if (localizationArgs == null) {
            null
        } else {
            // Each element is turned into text by optString, so [3, "x"] gives the arguments "3"
            // and "x".
            val len = localizationArgs.length()
            val res = arrayOfNulls<String>(len)
            for (i in 0 until len) {
                res[i] = localizationArgs.optString(i)
            }
            res
        }
        localizedString = if (localizationArgsArray == null) {
            resources.getString(resId)
        } else {
            try {
                resources.getString(resId, *localizationArgsArray)
            } catch (e: MissingFormatArgumentException) {
                stripGcmPrefix(key)
                Arrays.toString(localizationArgsArray)
                return null
            }
        }
        return localizedString
    }

    @Suppress("UNCHECKED_CAST")
    fun putLinkedEntry(key: String, value: ValueHolder) : StoredValue? {
        return (this.target as LinkedHashMap<String, Any?>).put(key, value) as StoredValue?
    }

    fun copyWithoutGoogleKeys(): Bundle {
        // The copy keeps only "google.c.a."-prefixed keys and "from", e.g. {from, google.c.a.e,
        // title} becomes {from, google.c.a.e}; keys are removed from the copy while the original's
        // key set is walked, so the set being iterated never changes.
        val bundle = Bundle(target as Bundle)
        for (key in (target as Bundle).keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    fun getPlayerState(): Player? {
        val prefs = target as SharedPreferences
        // Null unless "player_pkg_name" is stored. The player id prefers the session package name
        // over "player_pkg_name"; a Track exists only when a title or an artist is stored, and the
        // session and album ids default to 0.
        return if (prefs.contains("player_pkg_name")) {
            val sessionId = prefs.getInt("player_session", 0)
            val sessionPkg = prefs.getString("player_sessionid_pkg_name", null)
            val playerId = sessionPkg ?: prefs.getString("player_pkg_name", null)
            val playing = prefs.getBoolean("player_state", false)
            val title = prefs.getString("track_title", null)
            val artist = prefs.getString("track_artist", null)
            val album = prefs.getLong("track_album_id", 0)
            val track = if (title != null || artist != null) Track(title, artist, album) else null
            Player(track, playing, playerId, sessionId)
        } else {
            prefs.contains("player_sessionid_pkg_name")
            null
        }
    }

    fun saveSessionPrefs() {
        val mutableStateOf = target as SharedPreferences
        // Moves the current session package name and id into the old_ keys and clears the current
        // ones; a second save before a restore overwrites the saved pair with null and 0.
        val e = mutableStateOf.edit()
        e.putString("old_sessionId_pkgName", mutableStateOf.getString("player_sessionid_pkg_name", null))
        e.putInt("old_sessionId", mutableStateOf.getInt("player_session", 0))

        e.putString("player_sessionid_pkg_name", null)
        e.putInt("player_session", 0)
        // commit writes synchronously, so the change is stored before the method returns.
        e.commit()
    }

    fun restoreSessionPrefs() {
        val mutableStateOf = target as SharedPreferences
        val e = mutableStateOf.edit()
        // Copies the saved pair back into the current keys and leaves the old_ keys in place.
        e.putString("player_sessionid_pkg_name", mutableStateOf.getString("old_sessionId_pkgName", null))
        e.putInt("player_session", mutableStateOf.getInt("old_sessionId", 0))
        e.commit()
    }

    // Tries to create a local calendar and removes it again; the result tells whether writing is allowed.
    fun checkCalendarPermission(): Boolean {
        val contentResolver = target as ContentResolver
        try {
            val calendar = TimeZone.getDefault()
            val values = ContentValues()
            var granted: Boolean
            values.put(CalendarContract.Calendars.NAME, "PERMISSION")
            values.put(CalendarContract.Calendars.ACCOUNT_NAME, "calendar.check@mail.example")
            values.put(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL")
            values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "PERMISSION")
            values.put(CalendarContract.Calendars.VISIBLE, Integer.valueOf(1))
            values.put(CalendarContract.Calendars.CALENDAR_COLOR, Integer.valueOf(-16776961))
            values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, Integer.valueOf(700))
            values.put(CalendarContract.Calendars.SYNC_EVENTS, Integer.valueOf(1))
            values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, calendar.id)
            values.put(CalendarContract.Calendars.OWNER_ACCOUNT, "PERMISSION")
            values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, Integer.valueOf(0))
            // The sync-adapter query parameters with a matching account name and type are required
            // to insert a row into CalendarContract.Calendars.
            val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter("caller_is_syncadapter", "true")
                .appendQueryParameter("account_name", "PERMISSION")
                .appendQueryParameter("account_type", "LOCAL")
                .build()
            val valToUri = contentResolver.insert(uri, values)
            val calId = ContentUris.parseId(valToUri!!)
            // A positive row id counts as granted; a missing permission shows up as an exception
            // from insert, and that exception, like any other, reaches the caller.
            granted = calId > 0
            return granted
        } catch (ex: Throwable) {
            throw ex;
        }finally {
            // On success or failure, deletes every calendar whose account_name is the check
            // account, so repeated checks leave none behind.
            contentResolver.delete(CalendarContract.Calendars.CONTENT_URI.buildUpon().build(),
                "account_name=?", arrayOf("calendar.check@mail.example"))
        }
    }
}
