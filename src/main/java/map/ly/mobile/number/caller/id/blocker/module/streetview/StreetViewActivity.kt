/*
 * Shows one location on a Google map with a marker and loads a street view page into a WebView,
 * with the map and the web page sharing the screen. initData posts the "LOCATION" extra to the
 * view model. Once the subscription gate passes, showLoading configures the WebView, hides the map
 * fragment and requests the map. onMapReady then follows the location and the bearing through the
 * view model. Street view loading is a small state machine: requestId, loadState and
 * timeoutRunnable are shared by loadStreetView and onLoadFailed, and the timeout runs on
 * mainHandler. onDestroy takes the WebView down before the activity is destroyed.
 */
package map.ly.mobile.number.caller.id.blocker.module.streetview

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import map.mobile.number.caller.id.blocker.AdLauncher
import map.mobile.number.caller.id.blocker.AnalyticsHelper
import map.mobile.number.caller.id.blocker.BlankWebViewClient
import map.mobile.number.caller.id.blocker.ControllerCenter
import map.mobile.number.caller.id.blocker.LoadState
import map.mobile.number.caller.id.blocker.NetworkUtils
import map.mobile.number.caller.id.blocker.StatusBarUtils
import map.mobile.number.caller.id.blocker.StreetViewAction
import map.mobile.number.caller.id.blocker.ViewUtils
import map.mobile.number.caller.id.blocker.WebRequestControl
import map.ly.mobile.number.caller.id.blocker.databinding.ActivityStreetViewBinding
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity

class StreetViewActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * Created by the first updateMarker call that finds a map, and only moved after that.
     */
    private var marker: Marker? = null
    private var markerIcon: BitmapDescriptor? = null
    /**
     * Null until onMapReady, so moveCamera does nothing before the map is ready and updateMarker
     * adds no marker.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Tokens passed to loadStreetView and onLoadFailed must equal this value or the call is
     * ignored, so a timeout armed for an older request cannot fail a newer one.
     */
    @JvmField var requestId = 0
    /**
     * The timeout armed by the current load; it is replaced on each load and removed and cleared
     * on failure.
     */
    @JvmField var timeoutRunnable: Runnable? = null
    @JvmField var isFirstShow = false
    /**
     * Zoom used for every camera move made by moveCamera.
     */
    private val zoomLevel = 15f

    val viewModel: StreetViewVM by viewModels()

    val binding by lazy { ActivityStreetViewBinding.inflate(layoutInflater) }

    /**
     * Runs the load timeout and the deferred refresh in showLoading; onDestroy removes all of its
     * callbacks so none runs on a dead page.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The shown code moves IDLE to LOADING to FAILED; SUCCESS and FAILED are final, because
     * loadStreetView returns early for both.
     */
    @JvmField var loadState = LoadState.IDLE
    /**
     * Lets the calling layout reveal the map only on its first tap.
     */
    private var isReadyForMap = true

    // On RESULT_OK the location is read again and the map is requested; otherwise the page closes.
    val subscribeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Reads the location again; postValue delivers it to observers later on the main
            // thread.
            initData()
            (supportFragmentManager.findFragmentById(binding.streetMapFragment.id) as SupportMapFragment)
                .getMapAsync(this)
        } else {
            finish()
        }
    }

    /**
     * The content view is set from the binding in initView instead of from a layout id.
     */
    override fun getLayoutResId(): Int = 0

    override fun initData() {
        // A missing extra gives null and closes the page; postValue leaves latitudeData.value
        // unchanged until the main thread handles the post.
        intent.getParcelableExtra<LatLng>("LOCATION")?.also {
            viewModel.latitudeData.postValue(it)
        } ?: finish()
    }

    override fun initView() {
        setContentView(binding.root)
        StatusBarUtils.applyStatusBarStyle(this)
        StatusBarUtils.applyDarkModeStrategy(this)
        StatusBarUtils.makeStatusBarTransparent(this)

        // Defaults to true when the extra is absent.
        isFirstShow = intent.getBooleanExtra("PARAMS_IS_FIRST_SHOW", true)

        AdLauncher.checkAdPrivacy(this, "Inter_StreetViewDetails", ControllerCenter(this, 27))

        binding.streetBack.setOnClickListener({finish()})
        // The full-screen switch: selected, it has hidden the map (StreetViewAction 1); tapped again, it shows it (2).
        binding.ivToggleStreet.setOnClickListener({
            // The selection is flipped first, so the action code always matches the new state.
            it.isSelected = !it.isSelected
            StreetViewAction(this, if (it.isSelected) 1 else 2).invoke()
        })

        // These views only swallow clicks so they do not reach the views below.
        binding.tvTogglePicture.setOnClickListener({})
        binding.streetTouchMask.setOnClickListener({})

        // The map is hidden only while the value is exactly true; false or null shows it.
        viewModel.visibilityLiveData.observe(this) { isVisible ->
            binding.streetMapFragment.isVisible = isVisible != true
        }
    }

    /**
     * Configures the WebView for a full page, hides the map fragment until the calling layout is
     * tapped, and requests the map asynchronously.
     */
    private fun initStreetView() {
        binding.webStreet.settings?.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        binding.streetMapFragment.isGone = true
        (supportFragmentManager.findFragmentById(binding.streetMapFragment.id) as SupportMapFragment).getMapAsync(this)



        binding.callingLayout.setOnClickListener({
            // After the first tap isReadyForMap is false, so later taps leave the views alone.
            if (isReadyForMap){
                binding.streetMapFragment.isVisible = true
                binding.callingLayout.isGone = true
                isReadyForMap = false
            }
        })
    }

    /**
     * A tap on the map toggles the view model's visibility flag, which the initView observer turns
     * into hiding or showing the map fragment.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.uiSettings.apply {
            isMapToolbarEnabled = false
            isMyLocationButtonEnabled = false
            isCompassEnabled = false
        }
        googleMap.setOnMapClickListener({
            viewModel.toggleVisibility()
        })
        // Covers a location already present; the observer below moves the camera again for later
        // values.
        moveCamera(viewModel.latitudeData.value)

        viewModel.latitudeData.observe(this) { latLng ->
            latLng?.also {
                updateMarker()
                moveCamera(it)
            }
        }

        // distinctUntilChanged keeps an equal bearing from running the heading script again; the
        // script's result is ignored.
        viewModel.bearingData.distinctUntilChanged().observe(this){
            binding.webStreet.evaluateJavascript(StreetWebViewHelper.buildSetHeadingJs(it)){}
        }
    }

    override fun onBackPressed() {
        // Only an exact false keeps the page open: the map fragment is shown and the flag is
        // toggled; true or null goes back as usual.
        if (viewModel.visibilityLiveData.value == false){
            ViewUtils.setVisible(binding.streetMapFragment, true)
            viewModel.toggleVisibility()
        }
        else super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is blanked, stopped, stripped of JavaScript and detached from its parent
        // before destroy(), and pending handler work is removed before super.onDestroy.
        WebRequestControl.disable()
        binding.webStreet.run {
            loadUrl("about:blank")
            stopLoading()
            settings.javaScriptEnabled = false
            webViewClient = BlankWebViewClient()
            clearHistory()
            removeAllViews()
            (parent as? ViewGroup)?.removeView(this)


            releaseInstance()

            destroy()
        }
        binding.pwBackground.stopAllNoAnim()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        binding.webStreet.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webStreet.onResume()
    }

    /**
     * Steps: drop stale tokens and final states, mark LOADING, disable the toggle, fail at once
     * when offline, otherwise show the loading layout and animation and arm the timeout.
     */
    fun loadStreetView(token: Int) {
        if (token != requestId) return
        if (loadState == LoadState.SUCCESS || loadState == LoadState.FAILED) return
        loadState = LoadState.LOADING

        binding.ivToggleStreet.isEnabled = false
        binding.ivToggleStreet.isSelected = false

        if (!NetworkUtils.isNetworkAvailable(this)) {
            // loadState is already LOADING here, so onLoadFailed passes its own guard.
            onLoadFailed(token, isNetworkError = true)
            return
        }

        ViewUtils.setVisible(binding.streetNoNetLayout, false)
        ViewUtils.setVisible(binding.streetLoadingLayout, true)

        binding.pwBackground.startAnim()

        ViewUtils.gone(binding.ivToggleStreet)

        // Loading that has not finished after 8 seconds counts as a timeout.
        timeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        // The runnable captures this token; if requestId has changed by the time it fires,
        // onLoadFailed ignores it.
        timeoutRunnable = Runnable { onLoadFailed(token, isNetworkError = false) }.also {
            mainHandler.postDelayed(it, 8000L)
        }
    }

    /**
     * A null location falls back to (0,0) at zoom 15; the marker is updated only when the
     * animation finishes, not when it is cancelled.
     */
    fun moveCamera(lng: LatLng?){
        googleMap?:return
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                lng ?: LatLng(0.0,0.0),
                zoomLevel),
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    updateMarker()
                }

                override fun onCancel() {
                }
            }
        )
    }

    private fun onLoadFailed(token: Int, isNetworkError: Boolean) {
        // A stale token, or any state other than LOADING, makes this a no-op, so a second failure
        // or a late timeout changes nothing.
        if (token != requestId || loadState != LoadState.LOADING) return
        loadState = LoadState.FAILED

        // Removed so the timeout cannot fire after a network failure.
        timeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        timeoutRunnable = null

        binding.pwBackground.stopAllNoAnim()

        // The analytics value records the cause: network error or timeout.
        if (isNetworkError) {
            AnalyticsHelper.trackKeyValueEvent(
                "street_view_map_loading_result", "fail_network_error")
        } else {
            AnalyticsHelper.trackKeyValueEvent(
                "street_view_map_loading_result", "fail_over_time")
        }

        ViewUtils.setVisible(binding.streetLoadingLayout, false)
        ViewUtils.setVisible(binding.streetNoNetLayout, true)
        ViewUtils.setVisible(binding.ivToggleStreet, false)

        binding.ivToggleStreet.isEnabled = false
        binding.ivToggleStreet.isSelected = false
    }


    /**
     * The marker is added once, centred on its point, flat and at z-index 10, at the current
     * location or (0,0); later calls only move it.
     */
    private fun updateMarker() {
        if (marker == null) {
            marker = googleMap?.addMarker(
                MarkerOptions()
                    .position(viewModel.latitudeData.value ?: LatLng(0.0,0.0))
                    .icon(markerIcon)
                    .anchor(0.5f, 0.5f)
                    .flat(true)
                    .zIndex(10f)
            )
        }
        marker?.position = viewModel.latitudeData.value ?: LatLng(0.0,0.0)
    }

    /** Access to street view granted apart from a subscription; nothing on this page grants it. */
    @JvmField var hasAccess = false

    /** Loads the street view page for the current location into the WebView. */
    val streetViewController by lazy { StreetWebViewHelper(this) }

    fun isInactive(): Boolean = isFinishing || isDestroyed

    /** Past the subscription gate: sets up the page and starts loading the street view. */
    fun showLoading() {
        initStreetView()
        // initData posted the location: the load runs after it has arrived (the gate may pass at once).
        mainHandler.post { streetViewController.refresh() }
    }

    /**
     * Goes through the same token and state guards as onLoadFailed.
     */
    fun setBannerError(token: Int, isNetworkError: Boolean) = onLoadFailed(token, isNetworkError)

    companion object {
        const val REQUEST_CODE = 0
        const val state = 0
    }
}
