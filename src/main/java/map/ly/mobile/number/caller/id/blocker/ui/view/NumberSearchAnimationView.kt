/*
 * Lazily inflates a search-animation and subscription-offer layout from a ViewStub and runs it as
 * one screen: a timed searching animation over a phone number, followed by a list of subscription
 * plans with continue, restore and terms actions. showSubscriptionPage wires the SubsVM observers
 * once, requests plans, formats the number, starts the keyframed animator set and two animation
 * views, and launches SearchAnimationJob; hideSubscription returns the views and animators to
 * their pre-show state. Layout runs in two steps: measureLayout sizes the content block and
 * predicts whether it overlaps the back button, then adjustLayout places the searching header
 * above the content and picks the header mask and root background. The flags pinned,
 * contentOverlaps and showBanner, plus subsMode from bindSubscriptions, carry decisions between
 * these steps, and work that needs real sizes waits in runOnNextLayout until the root has been
 * laid out.
 */
package map.ly.mobile.number.caller.id.blocker.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import map.mobile.number.caller.id.blocker.AdConfig2
import map.mobile.number.caller.id.blocker.AnalyticsHelper
import map.mobile.number.caller.id.blocker.AppUtils3
import map.mobile.number.caller.id.blocker.BooleanCheck
import map.mobile.number.caller.id.blocker.ControllerCenter
import map.mobile.number.caller.id.blocker.DensityUtils
import com.google.i18n.phonenumbers.NumberParseException
import map.mobile.number.caller.id.blocker.NumberSearchSubsAdapter
import map.mobile.number.caller.id.blocker.OnDialogShowListener
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import map.mobile.number.caller.id.blocker.PriceFormatter
import map.mobile.number.caller.id.blocker.R
import map.mobile.number.caller.id.blocker.SearchAnimationJob
import map.mobile.number.caller.id.blocker.FlowUtils
import map.mobile.number.caller.id.blocker.SubsMode
import map.mobile.number.caller.id.blocker.TermsDialog
import map.ly.mobile.number.caller.id.blocker.databinding.ViewSearchNumberBinding
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM

class NumberSearchAnimationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Nothing is inflated at construction; the stub is added as the only child in init and is
     * inflated by ensureBinding on first use, filling the whole frame.
     */
    private val viewStub = ViewStub(context).apply {
        layoutResource = R.layout.view_search_number
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Caches the stub's inflated root, because a ViewStub removes itself from its parent on
     * inflation and cannot be inflated a second time.
     */
    private var inflatedView: View? = null
    /**
     * Null until ensureBinding succeeds; most methods return early or do nothing while it is null.
     */
    private var binding: ViewSearchNumberBinding? = null

    /**
     * Assigned by ensureBinding from a ViewModelProvider scoped to the activity, so the view
     * shares the activity's SubsVM instance.
     */
    @JvmField
    var subsVM: SubsVM? = null
    /**
     * Holds the SearchAnimationJob coroutine so that a repeated show, or a hide, can cancel it.
     */
    private var pollJob: Job? = null
    private var searchAnimator: AnimatorSet? = null
    /**
     * The keyframed searching animator set started by showSubscriptionPage; kept so the next show
     * or a hide can cancel it mid-run.
     */
    private var contentAnimator: AnimatorSet? = null

    /**
     * Guards the one-time registration of observers and click listeners in showSubscriptionPage so
     * repeated shows do not stack them.
     */
    private var initialized = false
    /**
     * Set to true only when layoutContentWhenReady reveals the content; reset to false on every
     * show and hide. While true, adjustLayout shows the searching header only if it fits above the
     * content.
     */
    private var pinned = false
    /**
     * Computed by measureLayout: true when the content's predicted top is at or above the bottom
     * of the back button. adjustLayout uses it to paint a solid white header mask.
     */
    private var contentOverlaps = false
    /**
     * If its check returns true, hideSubscription stops before changing any view.
     */
    var onCloseListener: BooleanCheck? = null

    /**
     * Must be assigned before ensureBinding first creates the binding, because that setup reads it
     * for the LinearLayoutManager and the lifecycle observer; showSubscriptionPage assigns it
     * before calling ensureBinding.
     */
    lateinit var mActivity: BaseActivity
    /**
     * Cleared on every show; hideSubscription removes the banner ad only while this is non-empty.
     */
    private var currentNumber = ""
    /**
     * Copied from shouldShowMap; when false the searching header and its backgrounds stay gone and
     * hideSubscription returns without resetting anything.
     */
    private var showBanner = true
    /**
     * The caller's entry point, used for the page-display analytics event and passed on to
     * SubsVM.purchase.
     */
    private var source: String? = ""
    /**
     * Chosen by bindSubscriptions; it decides the button area's minimum height, the button
     * background and which item counts as discounted.
     */
    private var subsMode: SubsMode = SubsMode.NORMAL
    /**
     * The trial item in TRIAL mode, otherwise a copy of the adapter's selection taken when the
     * list is bound.
     */
    private var selectedItem: SubsItem? = null

    /**
     * In TRIAL mode the adapter is given an empty list, so the stored trial item is the only
     * choice. Otherwise the adapter's live selection wins, falling back to selectedItem when
     * selectedIndex is outside the adapter's list.
     */
    private fun getSelectedSubscriptionItem(): SubsItem? {
        return if (subsMode == SubsMode.TRIAL) {
            selectedItem
        } else {
            mAdapter.items.getOrNull(mAdapter.selectedIndex) ?: selectedItem
        }
    }

    /**
     * Built on first use and then reused; its window background is made transparent, and a click
     * on the parent of view_tl dismisses it.
     */
    private val mTermsAndConditionDialog by lazy {
        TermsDialog(
            context,
            R.layout.dialog_terms,
            "1",
            true
        ).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            (findViewById<View>(R.id.view_tl)?.parent as? View)?.setOnClickListener { dismiss() }
        }
    }

    /**
     * Created on first access; whenever the adapter invokes its callback the continue button is
     * refreshed.
     */
    private val mAdapter by lazy {
        NumberSearchSubsAdapter {
            updateContinueButton()
        }
    }

    init {
        addView(viewStub)
    }

    // 公共访问方法，用于获取可能为null的binding
    fun getBindingOrNull(): ViewSearchNumberBinding? {
        return binding
    }

    /**
     * 搜索区域、内容区域或地图动画任一可见时返回 true
     */
    fun isShowing(): Boolean {
        // Before the binding exists every check reads null, so the result is false.
        if (getBindingOrNull()?.clSearching?.visibility == View.VISIBLE) return true
        if (getBindingOrNull()?.clContent?.visibility == View.VISIBLE) return true
        return getBindingOrNull()?.lavMap?.visibility == View.VISIBLE
    }

    // 监听器不会被保存，读取时始终为 null
    var onDialogShowListener: OnDialogShowListener?
        get() = null
        set(value) {}

    /**
     * [显示] 显示订阅页面
     */
    fun showSubscriptionPage(
        activity: BaseActivity,
        number: String,
        from: String?,
        shouldShowMap: Boolean
    ) {
        source = from
        showBanner = shouldShowMap

        // Maps the entry point to an analytics label; any other source, including null, logs
        // nothing.
        when (source) {
            "EXTRA_FROM_FIRST_START_APP" -> AnalyticsHelper.trackKeyValueEvent("subscription_page_display", "first_start_app")
            "EXTRA_FROM_NUMBER_LOCATOR_SEARCH_RESULT" -> AnalyticsHelper.trackKeyValueEvent("subscription_page_display", "number_locator_search_result")
            "EXTRA_FROM_CONTACTS_SEARCH_RESULT" -> AnalyticsHelper.trackKeyValueEvent("subscription_page_display", "contacts_search_result")
            "EXTRA_FROM_CALL_LOGS_SEARCH_RESULT" -> AnalyticsHelper.trackKeyValueEvent("subscription_page_display", "call_logs_search_result")
            "EXTRA_FROM_MAIN" -> AnalyticsHelper.trackKeyValueEvent("subscription_page_display", "main_page")
            "EXTRA_FROM_NOT_FIRST_START_APP" -> AnalyticsHelper.trackKeyValueEvent("subscription_page_display", "not_first_start_app")
            "EXTRA_FROM_SETTING" -> AnalyticsHelper.trackKeyValueEvent("subscription_page_display", "settings_page")
        }
        // Clears layout decisions from a previous show so measurement starts fresh with the
        // content not yet pinned.
        pinned = false
        contentOverlaps = false

        this.mActivity = activity
        // Runs only on the first show; later shows reuse these observers and listeners, which stay
        // bound to the activity passed that first time.
        if (!initialized) {
            initialized = true
            val localBinding = ensureBinding(activity)

            // Every new plan list is rebound, and any purchase-result emission closes the page
            // with isCallVip set to true.
            subsVM?.subsData?.observe(activity) { items ->
                bindSubscriptions(items)
            }
            subsVM?.purchaseResult?.observe(activity) {
                hideSubscription(activity, true)
            }
            localBinding.ivBack.setOnClickListener {
                hideSubscription(activity, false)
            }
            localBinding.tvTerms.setOnClickListener {
                updateTermsContent()
            }
            localBinding.tvRestore.setOnClickListener {
                subsVM?.restore(mActivity)
            }
            localBinding.lavMap.setOnClickListener { }
        }

        // Reassigned on each show so that a purchase uses the activity from the latest call.
        binding?.btnContinue?.setOnClickListener { purchaseSelected(activity) }
        currentNumber = ""

        // Plans arrive asynchronously through the subsData observer registered above, which calls
        // bindSubscriptions.
        subsVM?.getSubs(this.mActivity)
        val binding = ensureBinding(activity).also { it.root.setBackgroundColor(Color.TRANSPARENT) }
        // formatPhoneNumber throws for numbers it cannot parse or validate; the catch falls back
        // to the raw input, so a short entry such as "12" is shown unchanged.
        this.mActivity.lifecycleScope.launch(Dispatchers.Main) {
            val formattedNumber = try {
                formatPhoneNumber(activity, number)
            } catch (e: Exception) {
                number
            }
            binding.tvNumber.text = formattedNumber
            binding.tvNumberWhite.text = formattedNumber
        }

        // Made visible on every show; hideSubscription hides it again only when it holds an ad and
        // currentNumber is non-empty.
        binding.banner.visibility = View.VISIBLE
        val statusLayer = binding.lavArrow
        val rootLayer = binding.clSearching
        // With the header shown, the header is placed at its fixed 84.39dp top margin, both
        // searching backgrounds are shown, every animated view is put back at its first keyframe,
        // and the timed crossfade set is started.
        if (showBanner) {
            // Applied as the top margin of clSearching, the same value applyHiddenState uses;
            // layoutParams are reassigned only when the margin differs, to avoid an extra layout
            // pass.
            val bottomMargin = DensityUtils.dpToPx(84.39f)
            val rootLayerParams = rootLayer.layoutParams as ViewGroup.MarginLayoutParams
            if (rootLayerParams.topMargin != bottomMargin) {
                rootLayerParams.topMargin = bottomMargin
                rootLayer.layoutParams = rootLayerParams
            }
            rootLayer.visibility = View.VISIBLE
            // The previous set is cancelled before the reset so a running animator cannot
            // overwrite the start values just applied.
            contentAnimator?.cancel()
            setFooterVisible(binding, true)
            resetAnimationState(binding)
            statusLayer.cancelAnimation()
            val accelerateInterpolator = AccelerateDecelerateInterpolator()
            // A cubic-bezier curve with control points (0.33, 0) and (0.08, 0.99): a quick start
            // and a long ease-out, used for the two 10dp slide-up moves.
            val exitInterpolator = PathInterpolator(0.33f, 0.0f, 0.08f, 0.99f)
            // Stage one (frames 38–48) crossfades icon 1 to icon 2 and fades out the first
            // description, while the second description rises 10dp over frames 42–62 and fades in
            // over 45–51.
            val bannerOutAnim = ObjectAnimator.ofFloat(binding.ivSearchingIcon1, View.ALPHA, 1.0f, 0.0f).apply {
                setAnimationTiming(this, 38, 48, accelerateInterpolator)
            }
            val titleInAnim = ObjectAnimator.ofFloat(binding.ivSearchingIcon2, View.ALPHA, 0.0f, 1.0f).apply {
                setAnimationTiming(this, 38, 48, accelerateInterpolator)
            }
            val titleOutAnim = ObjectAnimator.ofFloat(binding.ivSearchingIcon2, View.ALPHA, 1.0f, 0.0f).apply {
                setAnimationTiming(this, 90, 100, accelerateInterpolator)
            }
            val subtitleInAnim = ObjectAnimator.ofFloat(binding.ivSearchingIcon3, View.ALPHA, 0.0f, 1.0f).apply {
                setAnimationTiming(this, 90, 100, accelerateInterpolator)
            }
            val layerOutAnim = ObjectAnimator.ofFloat(binding.tvSearchingDesc, View.ALPHA, 1.0f, 0.0f).apply {
                setAnimationTiming(this, 38, 48, accelerateInterpolator)
            }
            val statusOutAnim = ObjectAnimator.ofFloat(binding.tvSearchingDesc2, View.TRANSLATION_Y, DensityUtils.dpToPx(10f).toFloat(), 0f).apply {
                setAnimationTiming(this, 42, 62, exitInterpolator)
            }
            val statusAlphaInAnim = ObjectAnimator.ofFloat(binding.tvSearchingDesc2, View.ALPHA, 0.0f, 1.0f).apply {
                setAnimationTiming(this, 45, 51, accelerateInterpolator)
            }
            val statusAlphaOutAnim = ObjectAnimator.ofFloat(binding.tvSearchingDesc2, View.ALPHA, 1.0f, 0.0f).apply {
                setAnimationTiming(this, 90, 110, accelerateInterpolator)
            }
            val statusDescOutAnim = ObjectAnimator.ofFloat(binding.tvSearchingDesc3, View.TRANSLATION_Y, DensityUtils.dpToPx(10f).toFloat(), 0f).apply {
                setAnimationTiming(this, 94, 114, exitInterpolator)
            }
            val statusDescAlphaInAnim = ObjectAnimator.ofFloat(binding.tvSearchingDesc3, View.ALPHA, 0.0f, 1.0f).apply {
                setAnimationTiming(this, 97, 103, accelerateInterpolator)
            }
            // Stage two (frames 90–100) crossfades icon 2 to icon 3, the dark number to the white
            // number and the light background to the dark one; the second description fades out
            // over 90–110 and the third rises over 94–114 and fades in over 97–103.
            val statusLayerInAnim = ObjectAnimator.ofFloat(binding.tvNumberWhite, View.ALPHA, 0.0f, 1.0f).apply {
                setAnimationTiming(this, 90, 100, accelerateInterpolator)
            }
            val footerOutAnim = ObjectAnimator.ofFloat(binding.tvNumber, View.ALPHA, 1.0f, 0.0f).apply {
                setAnimationTiming(this, 90, 100, accelerateInterpolator)
            }
            val footerInAnim = ObjectAnimator.ofFloat(binding.viewSearchingBgLight, View.ALPHA, 1.0f, 0.0f).apply {
                setAnimationTiming(this, 90, 100, accelerateInterpolator)
            }
            val footerLayerInAnim = ObjectAnimator.ofFloat(binding.viewSearchingBgDark, View.ALPHA, 0.0f, 1.0f).apply {
                setAnimationTiming(this, 90, 100, accelerateInterpolator)
            }
            // All animators start together and are staggered only by their start delays, so the
            // sequence ends at frame 114, about 3.8 seconds after start.
            val finalAnimSet = AnimatorSet().apply {
                playTogether(
                    bannerOutAnim,
                    titleInAnim,
                    titleOutAnim,
                    subtitleInAnim,
                    layerOutAnim,
                    statusOutAnim,
                    statusAlphaInAnim,
                    statusAlphaOutAnim,
                    statusDescOutAnim,
                    statusDescAlphaInAnim,
                    statusLayerInAnim,
                    footerOutAnim,
                    footerInAnim,
                    footerLayerInAnim
                )
                start()
            }
            contentAnimator = finalAnimSet
        } else {
            // With the header off, no animator runs and the header and both backgrounds stay gone.
            contentAnimator?.cancel()
            rootLayer.visibility = View.GONE
            setFooterVisible(binding, false)
            statusLayer.cancelAnimation()
        }
        // The header mask is restored to its drawable on every show, replacing any white mask left
        // by adjustLayout.
        resetHeaderMask(binding)

        val filterView2 = binding.lavScan
        val filterView1 = binding.lavMap

        // Both animation views restart from progress 0 on every show.
        filterView1.visibility = View.VISIBLE
        filterView1.progress = 0f
        filterView1.playAnimation()

        filterView2.visibility = View.VISIBLE
        filterView2.progress = 0f
        filterView2.playAnimation()

        // Sizes the content with the current root size, or after the root's next layout if it has
        // none yet.
        relayoutWhenReady()

        // Cancelling first keeps a single SearchAnimationJob per view; the job runs on the
        // activity's lifecycleScope, so it is also cancelled when that activity is destroyed.
        if (pollJob?.isActive == true) pollJob?.cancel()
        pollJob = activity.lifecycleScope.launch(Dispatchers.Main) {
            SearchAnimationJob(this@NumberSearchAnimationView, activity).run()
        }
    }

    /**
     * 关闭订阅页面
     * @param activity
     */
    fun hideSubscription(activity: BaseActivity, isCallVip: Boolean) {
        if (onCloseListener?.check(isCallVip) == true) return
        // When the header is not in use the page is left untouched, including its animations and
        // the poll job.
        if (!showBanner) return
        val localBinding = ensureBinding(activity)

        val banner = localBinding.banner
        if (banner.childCount != 0 && currentNumber.isNotEmpty()) {
            ControllerCenter.getInstance().removeAd(banner)
            banner.visibility = View.GONE
        }

        // Returns the page to its pre-show state: animation views, back button, header and both
        // backgrounds hidden, pinning and overlap cleared and the crossfade set dropped.
        localBinding.lavMap.visibility = View.GONE
        localBinding.lavScan.visibility = View.GONE
        localBinding.ivBack.visibility = View.GONE
        localBinding.clSearching.visibility = View.GONE

        setFooterVisible(localBinding, false)
        localBinding.ivHeaderMask.visibility = View.GONE
        pinned = false
        contentOverlaps = false
        contentAnimator?.cancel()
        contentAnimator = null
        localBinding.lavMap.clearAnimation()
        localBinding.lavMap.cancelAnimation()
        localBinding.lavScan.clearAnimation()
        localBinding.lavScan.cancelAnimation()
        localBinding.lavScan.progress = 0f
        resetAnimationState(localBinding)
        // The content is made invisible with height 0 and no offset, and both button areas go back
        // to their non-trial minimum heights of 118dp and 48dp, so the next measureLayout starts
        // from known sizes.
        localBinding.clContent.visibility = View.INVISIBLE
        localBinding.root.setBackgroundColor(Color.TRANSPARENT)
        setHeightIfChanged(localBinding.clContent, 0)
        localBinding.clContent.translationY = 0f
        localBinding.clBtn.setMinHeightIfChanged(DensityUtils.dpToPx(118f))
        setHeightIfChanged(localBinding.clBtn, ViewGroup.LayoutParams.WRAP_CONTENT)
        localBinding.clBottomLinks.setMinHeightIfChanged(DensityUtils.dpToPx(48f))
        localBinding.lavArrow.cancelAnimation()

        // Stops the SearchAnimationJob coroutine started by the last show.
        pollJob?.cancel()
        searchAnimator?.cancel()
    }

    /**
     * Returns the cached binding when present. Otherwise it inflates the stub at most once and
     * binds it; that first bind also fetches SubsVM, colours the title highlight, attaches the
     * plan list with its adapter and spacing, and registers the observer that cancels the
     * adapter's timer on destroy. If inflation yields no view, it throws IllegalArgumentException.
     */
    fun ensureBinding(activity: BaseActivity): ViewSearchNumberBinding {
        binding?.let { return it }

        if (inflatedView == null) {
            // ViewStub.inflate throws when the stub has no parent or was already inflated;
            // runCatching turns that into null so the else branch below reports it.
            inflatedView = runCatching { viewStub.inflate() }.getOrNull()
        }

        val rootView = inflatedView

        return if (rootView != null) {
            ViewSearchNumberBinding.bind(rootView).also { eventBinding ->
                subsVM = ViewModelProvider(activity)[SubsVM::class.java]
                binding = eventBinding

                val tvTitle = eventBinding.tvTitle
                val fullText = context.getString(R.string.get_real_time_location_of_your_loved_ones)
                val highlightText = context.getString(R.string.real_time_location)

                // When the highlight text is not found, indexOf returns -1 and the title shows
                // plain text. Otherwise the span runs from the match start up to start plus
                // highlight length, exclusive; a match at index 4 with an 18-character highlight
                // colours characters 4 through 21.
                val highlightStartIndex = fullText.indexOf(highlightText)

                if (highlightStartIndex < 0) {
                    tvTitle.text = fullText
                } else {
                    val spannableString = SpannableString(fullText)
                    val highlightColor = Color.parseColor("#4378F5")
                    val highlightSpan = ForegroundColorSpan(highlightColor)
                    val highlightEndIndex = highlightStartIndex + highlightText.length

                    spannableString.setSpan(
                        highlightSpan,
                        highlightStartIndex,
                        highlightEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvTitle.text = spannableString
                }
                // Uses mActivity rather than the activity argument, which is why mActivity must
                // already be set.
                eventBinding.rvList.layoutManager = LinearLayoutManager(mActivity)
                eventBinding.rvList.adapter = mAdapter
                // Added only when a binding is first created, so each view registers one adapter
                // observer.
                mActivity.lifecycle.addObserver(AdapterLifecycleObserver(mAdapter))
                eventBinding.rvList.addItemDecoration(ItemSpacingDecoration())
            }
        } else {
            // Reached only when inflation produced no view; binding is still null here, so this
            // throws.
            binding ?: throw IllegalArgumentException("ViewStub inflate failed: ViewSearchAnimationBinding is null.")
        }
    }

    /**
     * Reached through runWhenLaidOut. It returns when the activity is destroyed or finishing;
     * while the root has no size it retries after the root's next layout. Once sized, it runs
     * measureLayout and then reveals the content, which sets pinned, makes the content visible and
     * calls adjustLayout.
     */
    private fun layoutContentWhenReady(activity: BaseActivity, currentBinding: ViewSearchNumberBinding) {
        if (mActivity.isDestroyed) return
        if (mActivity.isFinishing) return
        val rootLayout = currentBinding.root
        if (rootLayout.width > 0 && rootLayout.height > 0) {
            val content = currentBinding.clContent
            // Any leftover offset is cleared so that adjustLayout reads positions from layout
            // alone.
            content.translationY = 0f
            val layoutChanged = measureLayout(currentBinding)
            val revealContent = {
                pinned = true
                content.visibility = View.VISIBLE
                adjustLayout(currentBinding)
            }
            // The reveal waits for the content's next layout unless no size changed and no layout
            // is pending, or the content is already laid out with none pending; this way
            // adjustLayout reads final top positions.
            if (!layoutChanged && !content.isLayoutRequested) {
                revealContent()
            } else if (content.isLaidOut && !content.isLayoutRequested) {
                revealContent()
            } else {
                runOnNextLayout(content) { revealContent() }
            }
        } else {
            runOnNextLayout(rootLayout) { layoutContentWhenReady(activity, currentBinding) }
        }
    }

    /**
     * Does nothing before the binding exists. It measures immediately when the root has a size or
     * a completed layout, and otherwise after the root's next layout.
     */
    fun relayoutWhenReady() {
        val localBinding = binding ?: return
        val rootLayout = localBinding.root
        if (rootLayout.width > 0 && rootLayout.height > 0) {
            measureLayout(localBinding)
            return
        }
        if (rootLayout.isLaidOut && !rootLayout.isLayoutRequested) {
            measureLayout(localBinding)
            return
        }
        runOnNextLayout(rootLayout) { measureLayout(localBinding) }
    }

    // 仅在下一次布局完成时执行一次
    private fun runOnNextLayout(view: View, action: () -> Unit) {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself before running the action, so an action that calls
                // runOnNextLayout again waits for a later layout rather than firing in this one.
                v.removeOnLayoutChangeListener(this)
                action()
            }
        })
    }

    /**
     * Returns true when any size-affecting property changed (minimum heights, button-area height,
     * title text size or content height), which tells layoutContentWhenReady to wait for another
     * layout. An unsized root only applies the hidden header state and returns false.
     */
    fun measureLayout(localBinding: ViewSearchNumberBinding): Boolean {
        val rootWidth = localBinding.root.width
        val rootHeight = localBinding.root.height
        if (rootWidth <= 0 || rootHeight <= 0) {
            applyHiddenState(localBinding)
            return false
        }
        val tvStatus = localBinding.clBtn
        val tvStatusDesc = localBinding.clBottomLinks

        // The button area needs 160dp for the trial offer text and 118dp otherwise.
        val statusTargetMinHeight = DensityUtils.dpToPx(if (subsMode == SubsMode.TRIAL) 160f else 118f)
        val isMinHeightChanged = tvStatus.setMinHeightIfChanged(statusTargetMinHeight)
        val isDescMinHeightChanged = tvStatusDesc.setMinHeightIfChanged(DensityUtils.dpToPx(48f))

        val isMeasureChanged = isMinHeightChanged || isDescMinHeightChanged
        val isHeightChanged = setHeightIfChanged(tvStatus, ViewGroup.LayoutParams.WRAP_CONTENT)
        var metadataInvalidated = isMeasureChanged || isHeightChanged

        // Children are measured at the root's exact width with unbounded height to get their
        // natural heights.
        val exactWidthSpec = View.MeasureSpec.makeMeasureSpec(rootWidth, View.MeasureSpec.EXACTLY)
        val unspecifiedHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        val scrollContent = localBinding.clScrollContent
        scrollContent.measure(exactWidthSpec, unspecifiedHeightSpec)
        val tvTitle = localBinding.tvTitle
        var textSizeChanged = false
        // A title of three or more lines is shrunk to 20sp and the scroll content is measured
        // again. The 0.5px tolerance stops a re-set when the size is already 20sp, and the size is
        // never enlarged again here.
        if (tvTitle.lineCount >= 3) {
            val shrunkTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                20f,
                tvTitle.resources.displayMetrics
            )
            if (kotlin.math.abs(tvTitle.textSize - shrunkTextSize) > 0.5f) {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                textSizeChanged = true
            }
            if (textSizeChanged) {
                scrollContent.measure(exactWidthSpec, unspecifiedHeightSpec)
            }
        }

        tvStatus.measure(exactWidthSpec, unspecifiedHeightSpec)
        tvStatusDesc.measure(exactWidthSpec, unspecifiedHeightSpec)

        // Each button area counts as the larger of its measured and minimum heights, and falls
        // back to its dp default when both are 0.
        val actualTitleHeight = scrollContent.measuredHeight
        val actualStatusHeight = tvStatus.getHeightOrDefault(if (subsMode == SubsMode.TRIAL) 160f else 118f)
        val actualDescHeight = tvStatusDesc.getHeightOrDefault(48f)

        val isStatusConfigChanged = textSizeChanged || metadataInvalidated

        val content = localBinding.clContent
        // With no measurable title block the content is left alone if already visible and
        // otherwise the hidden header state is kept.
        if (actualTitleHeight <= 0) {
            if (content.visibility != View.VISIBLE) applyHiddenState(localBinding)
            return isStatusConfigChanged
        }

        // The content height is the sum of the three parts, capped at the root height minus 40dp
        // and floored at 0. At density 3 with parts 1500, 480 and 144 px in a 2000 px root, the
        // sum 2124 is capped to 2000 − 120 = 1880.
        val totalGuidelineHeight = actualTitleHeight + actualStatusHeight + actualDescHeight
        val targetContentHeight = totalGuidelineHeight.coerceAtMost((rootHeight - DensityUtils.dpToPx(40f)).coerceAtLeast(0))
        if (targetContentHeight <= 0) return isStatusConfigChanged

        val contentParams = content.layoutParams
        val mobileParams = (contentParams as? ViewGroup.MarginLayoutParams)
        val mobileTopMargin = mobileParams?.topMargin ?: 0
        val mobileBottomMargin = mobileParams?.bottomMargin ?: 0
        val verticalBias = (contentParams as? ConstraintLayout.LayoutParams)?.verticalBias ?: 0.5f

        // Estimates the content's top as it would be placed under a vertical bias: the free space
        // times the bias, plus the top margin. Continuing the example with zero margins and bias
        // 0.5: free space 120, offset 60, top at 60.
        val availableVerticalSpace = rootHeight - mobileTopMargin - mobileBottomMargin - targetContentHeight
        val offsetY = (availableVerticalSpace.coerceAtLeast(0) * verticalBias).toInt()
        val layerY = mobileTopMargin + offsetY

        val headerView = localBinding.ivBack
        val markerParams = (headerView.layoutParams as? ViewGroup.MarginLayoutParams)
        // The back button's top and height come from layout when positive, otherwise from its
        // margin and layout-param height, and finally from 0.
        val markerY = headerView.top.takeIf { it > 0 } ?: markerParams?.topMargin ?: 0
        val headerHeight = headerView.height.takeIf { it > 0 } ?: markerParams?.height?.takeIf { it > 0 } ?: 0

        // Overlap holds when the content's top is at or above the back button's bottom; with the
        // button's top at 48 and height 96, a top of 60 is within 144, so it overlaps.
        contentOverlaps = layerY <= markerY + headerHeight

        val layerHeightChanged = setHeightIfChanged(content, targetContentHeight)
        metadataInvalidated = layerHeightChanged || isStatusConfigChanged

        // Visible content is rearranged now, or after the scroll container's next layout if one is
        // pending; hidden content only gets the hidden header state.
        if (content.visibility == View.VISIBLE) {
            val container = localBinding.sl
            if (container.isLaidOut && !container.isLayoutRequested) {
                adjustLayout(localBinding)
            } else {
                runOnNextLayout(container) { adjustLayout(localBinding) }
            }
        } else {
            applyHiddenState(localBinding)
        }

        return metadataInvalidated
    }

    /**
     * Puts the searching header back at its 84.39dp top margin, shows or hides it and both
     * backgrounds according to showBanner, and restores the header mask drawable.
     */
    fun applyHiddenState(currentBinding: ViewSearchNumberBinding) {
        val hiddenBottomMargin = DensityUtils.dpToPx(84.39f)
        val descView = currentBinding.clSearching
        val layerParams = descView.layoutParams as ViewGroup.MarginLayoutParams

        if (layerParams.topMargin != hiddenBottomMargin) {
            layerParams.topMargin = hiddenBottomMargin
            descView.layoutParams = layerParams
        }

        descView.visibility = if (showBanner) View.VISIBLE else View.GONE
        setFooterVisible(currentBinding, showBanner)
        resetHeaderMask(currentBinding)
    }

    /**
     * Reads the content's real top on screen (scroll container top plus content top plus offset,
     * floored at 0) and decides whether the searching header fits above it. It needs room for
     * twice 46dp plus the header height, which is the measured height or 74dp; at density 3 that
     * is 138 × 2 + 222 = 498 px. The header is then centred in that space, and the mask and root
     * background are chosen.
     */
    private fun adjustLayout(currentBinding: ViewSearchNumberBinding) {

        val localBinding = currentBinding
        val containerHeight = localBinding.root.height
        val layerY = localBinding.sl.top + localBinding.clContent.top + localBinding.clContent.translationY.toInt()
        val clampY = layerY.coerceAtLeast(0)

        // An unmeasured root means positions are meaningless, so nothing is changed.
        if (containerHeight == 0) return

        val minMarginWithoutBanner = DensityUtils.dpToPx(40f)
        val searchingView = localBinding.clSearching
        val statusBarHeight = searchingView.measuredHeight.takeIf { it > 0 } ?: DensityUtils.dpToPx(74f)
        val heightWithoutMarkerBanner = DensityUtils.dpToPx(46f)

        val hasContent = showBanner
        val canDisplayBottomInfo = hasContent && clampY >= heightWithoutMarkerBanner * 2 + statusBarHeight

        // True means the header and both backgrounds are shown. Once pinned they show only when
        // they fit; before pinning they also stay shown while the header is already visible, as it
        // is during the searching animation.
        val completelyHide = if (pinned) {
            canDisplayBottomInfo
        } else {
            hasContent && (canDisplayBottomInfo || searchingView.visibility == View.VISIBLE)
        }

        // The header's top margin is half the space left above the content, capped at 84.39dp;
        // with the content top at 600 px and a 222 px header this gives (600 − 222) / 2 = 189 px.
        if (canDisplayBottomInfo) {
            val centeredOffset = DensityUtils.dpToPx(84.39f)
            val statusTopY = ((clampY - statusBarHeight) / 2).coerceAtMost(centeredOffset)

            val statusParams = searchingView.layoutParams as ViewGroup.MarginLayoutParams
            if (statusParams.topMargin != statusTopY) {
                statusParams.topMargin = statusTopY
                searchingView.layoutParams = statusParams
            }
        }

        searchingView.visibility = if (completelyHide) View.VISIBLE else View.GONE
        setFooterVisible(localBinding, completelyHide)

        // A solid white mask is used only when the content is pinned, the header is hidden and the
        // content overlaps the back button; every other case restores the drawable mask.
        if (!pinned && !completelyHide) {
            resetHeaderMask(localBinding)
        } else if (!completelyHide && contentOverlaps) {
            localBinding.ivHeaderMask.setImageResource(0)
            localBinding.ivHeaderMask.setBackgroundColor(Color.WHITE)
            localBinding.ivHeaderMask.visibility = View.VISIBLE
        } else {
            resetHeaderMask(localBinding)
        }

        // The root turns white when the content's top is within 40dp of the top edge, and is
        // transparent otherwise.
        val backgroundCompViewColor = if (clampY <= minMarginWithoutBanner) Color.WHITE else Color.TRANSPARENT
        localBinding.root.setBackgroundColor(backgroundCompViewColor)
    }

    /**
     * Reassigning layoutParams requests a new layout, so it is done only when the height actually
     * differs; the returned flag feeds measureLayout's result.
     */
    private fun setHeightIfChanged(view: View, height: Int): Boolean {
        val params = view.layoutParams
        return if (params.height != height) {
            params.height = height
            view.layoutParams = params
            true
        } else {
            false
        }
    }

    /**
     * Requests a layout only when the minimum height changes, and reports whether it did.
     */
    private fun View.setMinHeightIfChanged(minHeight: Int): Boolean {
        return if (minimumHeight != minHeight) {
            setMinimumHeight(minHeight)
            requestLayout()
            true
        } else {
            false
        }
    }

    /**
     * Takes the larger of the measured and minimum heights; if both are 0, as for an unmeasured
     * view with no minimum, it falls back to the dp default.
     */
    private fun View.getHeightOrDefault(defaultDp: Float): Int {
        return measuredHeight
            .coerceAtLeast(minimumHeight)
            .takeIf { it > 0 }
            ?: DensityUtils.dpToPx(defaultDp)
    }

    /**
     * The light and dark backgrounds are crossfaded by the animator set, so they are always shown
     * or hidden together.
     */
    private fun setFooterVisible(currentBinding: ViewSearchNumberBinding, visible: Boolean) {
        currentBinding.viewSearchingBgLight.visibility = if (visible) View.VISIBLE else View.GONE
        currentBinding.viewSearchingBgDark.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Clears any white fill set by adjustLayout and puts the mask drawable back; the mask stays
     * visible.
     */
    private fun resetHeaderMask(currentBinding: ViewSearchNumberBinding) {
        currentBinding.ivHeaderMask.setBackgroundColor(Color.TRANSPARENT)
        val imageView = currentBinding.ivHeaderMask
        imageView.setImageResource(R.drawable.ic_locator_header_mask)
        imageView.visibility = View.VISIBLE
    }

    // 帧序号按 30fps 换算为毫秒
    private fun setAnimationTiming(
        animator: ObjectAnimator,
        startFrame: Int,
        endFrame: Int,
        interpolator: BaseInterpolator
    ) {
        // Delay and duration are truncated to whole milliseconds: frame 38 gives a 1266 ms delay,
        // and a 10-frame span gives 333 ms.
        animator.startDelay = (startFrame / 30.0 * 1000).toLong()
        animator.duration = ((endFrame - startFrame) / 30.0 * 1000).toLong()
        animator.interpolator = interpolator
    }

    /**
     * Sets every animated view to the start value its animator in showSubscriptionPage uses, so
     * both show and hide leave the views in the first-keyframe pose.
     */
    private fun resetAnimationState(currentBinding: ViewSearchNumberBinding) {
        currentBinding.viewSearchingBgLight.alpha = 1.0f
        currentBinding.viewSearchingBgDark.alpha = 0.0f
        currentBinding.ivSearchingIcon1.alpha = 1.0f
        currentBinding.ivSearchingIcon2.alpha = 0.0f
        currentBinding.ivSearchingIcon3.alpha = 0.0f
        currentBinding.tvNumber.alpha = 1.0f
        currentBinding.tvNumberWhite.alpha = 0.0f
        currentBinding.tvSearchingDesc.alpha = 1.0f
        currentBinding.tvSearchingDesc2.alpha = 0.0f
        currentBinding.tvSearchingDesc2.translationY = DensityUtils.dpToPx(10f).toFloat()
        currentBinding.tvSearchingDesc3.alpha = 0.0f
        currentBinding.tvSearchingDesc3.translationY = DensityUtils.dpToPx(10f).toFloat()
    }

    /**
     * True only when the price differs from the original price and the item is either vip_a in any
     * mode or vip_b_2 in DISCOUNT mode. A null item is false, and so is a cheaper vip_b_2 in
     * NORMAL mode.
     */
    fun isTrialOrDiscount(item: SubsItem?): Boolean {
        return item?.run {
            price != originPrice && (id == "vip_a" || (subsMode == SubsMode.DISCOUNT && id == "vip_b_2"))
        } ?: false
    }

    /**
     * The label is the same in every mode; only the background depends on whether DISCOUNT mode is
     * active.
     */
    fun updateContinueButton() {
        binding?.btnContinue?.apply {
            text = context.getString(R.string.subs_continue)
            setBackgroundResource(if (subsMode == SubsMode.DISCOUNT) R.drawable.shape_subs_discount_btn else R.drawable.shape_4378f5_r6)
        }
    }

    /**
     * The show listener is replaced on each call, so the dialog text always matches the latest
     * request; with no format arguments the plain string is used.
     */
    fun showTermsDialog(messageRes: Int, vararg formatArgs: Any) {
        mTermsAndConditionDialog.setOnShowListener {
            mTermsAndConditionDialog.findViewById<TextView>(R.id.tv_content)?.text =
                if (formatArgs.isEmpty()) {
                    context.getString(messageRes)
                } else {
                    context.getString(messageRes, *formatArgs)
                }
        }
        mTermsAndConditionDialog.show()
    }

    /**
     * Formats either the original price or the current price in the item's currency.
     */
    private fun formatPrice(item: SubsItem, isOriginPrice: Boolean): String {
        return item.run { PriceFormatter.format(currencyCode, if (isOriginPrice) originPrice else price) }
    }

    /**
     * An empty list or a missing binding is ignored. If there is a vip_a item whose price differs
     * from its original price, TRIAL mode hides the list and shows a single text with the trial
     * price and then the full price. Otherwise the first weekly item and the vip_c item are
     * listed, and DISCOUNT mode applies only when the weekly price is reduced and the stored
     * discount window is still active.
     */
    private fun bindSubscriptions(items: List<SubsItem>) {
        if (items.isEmpty()) return
        val localBinding = binding ?: return

        val trialItem = items.firstOrNull { it.id == "vip_a" && it.price != it.originPrice }
        val container = localBinding.rvList
        val containerOwned = localBinding.tvPriceRole
        if (trialItem != null) {
            subsMode = SubsMode.TRIAL
            selectedItem = trialItem
            mAdapter.setData(arrayListOf(), subsMode, originalIdx = 0)
            container.visibility = View.GONE
            containerOwned.visibility = View.VISIBLE
            containerOwned.text = context.getString(
                R.string._3_day_trial_for_s_then_s_week,
                formatPrice(trialItem, false),
                formatPrice(trialItem, true)
            )
            updateContinueButton()
            relayoutWhenReady()
            return
        }

        val weeklyItem = items.firstOrNull { it.id == "vip_b_2" || it.subsType == SubsTypeEnum.WEEKLY }
        val monthlyItem = items.firstOrNull { it.id == "vip_c" }

        // The discount end time stored in billing preferences; AdConfig2.isDiscountActive decides
        // whether it is still in force.
        val discountExpired = FlowUtils.getBillingLong(
            mActivity,
            "PREF_SUBS_DISCOUNT_END_TIME"
        )

        subsMode = if (weeklyItem != null &&
            AdConfig2.isDiscountActive(discountExpired) &&
            weeklyItem.price != weeklyItem.originPrice
        ) {
            SubsMode.DISCOUNT
        } else {
            SubsMode.NORMAL
        }

        val displayItems = arrayListOf<SubsItem>().apply {
            if (weeklyItem != null) add(weeklyItem)
            if (monthlyItem != null) add(monthlyItem)
        }
        // Preselects vip_b_2 in DISCOUNT mode and vip_c otherwise; when that id is absent,
        // indexOfFirst gives -1, takeIf turns it into null and the first row is chosen. With only
        // a weekly item in NORMAL mode the index is 0.
        val targetIdx = when (subsMode) {
            SubsMode.DISCOUNT -> displayItems.indexOfFirst { it.id == "vip_b_2" }.takeIf { it >= 0 }
            else -> displayItems.indexOfFirst { it.id == "vip_c" }.takeIf { it >= 0 }
        } ?: 0

        mAdapter.setData(displayItems, subsMode, originalIdx = targetIdx)
        // Mirrors the adapter's selection so getSelectedSubscriptionItem has a fallback.
        selectedItem = mAdapter.items.getOrNull(mAdapter.selectedIndex)
        container.visibility = if (displayItems.isEmpty()) View.GONE else View.VISIBLE
        containerOwned.visibility = View.GONE
        updateContinueButton()
        relayoutWhenReady()
    }

    /**
     * Shows nothing when no item is selected. vip_a is checked first, so it always gets the trial
     * text, even at full price; a discounted item gets the discount text with its original price,
     * and any other item gets the normal text.
     */
    private fun updateTermsContent() {
        val selectedItem = getSelectedSubscriptionItem() ?: return
        when {
            selectedItem.id == "vip_a" -> showTermsDialog(R.string.terms_and_conditions_content_week_trial)
            isTrialOrDiscount(selectedItem) -> showTermsDialog(R.string.terms_and_conditions_content_discount, formatPrice(selectedItem, true))
            else -> showTermsDialog(R.string.terms_and_conditions_content_normal)
        }
    }

    /**
     * Logs a click label for the three known ids and nothing for any other or for a null item,
     * then asks SubsVM to purchase the selected item with the discount flag and entry source.
     */
    private fun purchaseSelected(providedActivity: BaseActivity) {
        val selectedItem = getSelectedSubscriptionItem()
        val isDiscount = isTrialOrDiscount(selectedItem)
        when (selectedItem?.id) {
            "vip_b_2" -> {
                if (isDiscount) {
                    AnalyticsHelper.trackKeyValueEvent("subscription_page_click", "week_discount")
                } else {
                    AnalyticsHelper.trackKeyValueEvent("subscription_page_click", "week")
                }
            }
            "vip_a" -> AnalyticsHelper.trackKeyValueEvent("subscription_page_click", "3days_free_trial")
            "vip_c" -> AnalyticsHelper.trackKeyValueEvent("subscription_page_click", "month")
        }
        subsVM?.purchase(providedActivity, selectedItem, isDiscount, source)
    }

    companion object {
        const val NO_FLAG = 0

        /** Reveals view's content for activity once its root is sized (SearchLayoutListener calls this after a layout). */
        @JvmStatic
        fun runWhenLaidOut(view: NumberSearchAnimationView, activity: BaseActivity, binding: ViewSearchNumberBinding) {
            view.layoutContentWhenReady(activity, binding)
        }

        /**
         * Numbers without a leading + get the stored default dialing code (default "1") prefixed,
         * and are parsed with the stored default region (default "US"). A parse failure or an
         * invalid number throws. For example, with a stored code of "44" the input 2079460958 is
         * parsed as +442079460958 and, if the library accepts it as valid, is returned as "+44
         * 2079460958".
         */
        @JvmStatic
        @Throws(Exception::class)
        fun formatPhoneNumber(context: Context, number: String): String {
            val phoneUtil = PhoneNumberUtil.getInstance()
            var phoneNumber: PhoneNumber? = null
            try {
                val strNumberAll = if (number.startsWith("+")) {
                    number
                } else {
                    "+${AppUtils3.getStringPref(context, "KEY_DEFAULT_ISD_CODE", "1")}${number}"
                }
                phoneNumber = phoneUtil.parse(
                    strNumberAll,
                    AppUtils3.getStringPref(context, "KEY_DEFAULT_COUNTRY_SHORT", "US")
                )
            } catch (e: NumberParseException) {
                // 解析失败时按无效号码处理
            }
            // Validity is checked against the region derived from the number itself, not the
            // stored default region.
            if (phoneNumber == null ||
                !phoneUtil.isValidNumberForRegion(phoneNumber, phoneUtil.getRegionCodeForNumber(phoneNumber))
            ) {
                throw Exception("Please input a valid number")
            }
            // nationalNumber is a number, so the result has no grouping, and any leading zero of
            // the national part is dropped.
            return "+${phoneNumber.countryCode} ${phoneNumber.nationalNumber}"
        }
    }
}
