/*
 * Runs the subscription page: it lists the plans, switches between the premium and free layouts,
 * starts purchases and controls how the user may leave. initView reads "EXTRA_FROM" and
 * "EXTRA_TYPE", logs a display event, lays the page out for street view or normal use, sets up the
 * list and locks the back button for non-premium users. initData wires the view model's live data:
 * status changes redraw the state, discount changes redraw the renew text, and purchase results
 * hide the overlay. The isPro flag, set by showProState and showFreeState, drives onBackPressed
 * and updateViewVisibility. Leaving always goes through exitActivity, which can redirect to
 * MainActivity once.
 */
package map.ly.mobile.number.caller.id.blocker.module.subscribe

import android.content.Intent
import android.content.res.Resources
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import map.mobile.number.caller.id.blocker.AdConfig
import map.mobile.number.caller.id.blocker.AdLauncher
import map.mobile.number.caller.id.blocker.AnalyticsHelper
import map.mobile.number.caller.id.blocker.CoroutineLauncher
import map.mobile.number.caller.id.blocker.DensityUtils
import map.mobile.number.caller.id.blocker.ExtendedDmMarker
import map.mobile.number.caller.id.blocker.LazyKt
import map.mobile.number.caller.id.blocker.LazyMode
import map.mobile.number.caller.id.blocker.LazyValue
import map.mobile.number.caller.id.blocker.PriceFormatter
import map.mobile.number.caller.id.blocker.R
import map.mobile.number.caller.id.blocker.StatusBarUtils
import map.mobile.number.caller.id.blocker.SubscribeDelayCoroutine
import map.mobile.number.caller.id.blocker.SubscribeResultCallback
import map.mobile.number.caller.id.blocker.SubscribeStartupCoroutine
import map.mobile.number.caller.id.blocker.TermsDialog
import map.mobile.number.caller.id.blocker.ViewUtils
import map.ly.mobile.number.caller.id.blocker.databinding.ActivitySubscribeBinding
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity
import map.ly.mobile.number.caller.id.blocker.module.subscribe.adapter.SubscribeItemAdapter
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM

class SubscribeActivity : BaseActivity() {

    val binding by lazy { ActivitySubscribeBinding.inflate(layoutInflater) }

    val viewModel by viewModels<SubsVM>()

    /**
     * A full-screen FrameLayout added over the content on the first Continue tap and shown while a
     * purchase runs; purchaseResultData hides it again.
     */
    private val lazyView by lazy {
        FrameLayout(this)
    }

    /** The terms dialog, made on first use and then reused. */
    @JvmField
    val termsDialog = LazyKt.lazy(LazyMode.NONE) { TermsDialog(this) } as LazyValue

    /**
     * Taken from "EXTRA_FROM", empty when absent, and overwritten with "EXTRA_FROM_STREET_VIEW"
     * for the street view type; it is passed to purchase and checked by showExitAdIfNeeded.
     */
    @JvmField
    var fromSource = ""
    /**
     * "EXTRA_TYPE_STREET_VIEW" changes the layout and analytics; any value other than the two
     * checked ones logs no display event.
     */
    @JvmField
    var type = "EXTRA_TYPE_NORMAL"

    /** The "EXTRA_FROM" source the page was opened from. */
    val launchSource: String
        get() = fromSource

    /**
     * When GuideActivity returns RESULT_OK, the page switches to the premium layout.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) showProState()
    }

    /**
     * Holding the Lazy itself lets the adapter delegate below create the adapter on first use.
     */
    private val adapterLazy = lazy {
        SubscribeItemAdapter()
    }
    val adapter by adapterLazy

    /**
     * Cancelled and cleared by resetOverlay.
     */
    @JvmField var animator: ObjectAnimator? = null

    /**
     * True only when the purchase result is exactly true; null counts as failure.
     */
    @JvmField var isSubscribed = false

    override fun getLayoutResId(): Int = 0

    override fun initData() {
        // The state is chosen from AdConfig.isPremium rather than from the observed value; the
        // discount applies only when it is exactly true.
        viewModel.subsStatusData.observe(this) {
            if (AdConfig.isPremium()) {
                showProState()
            } else {
                showFreeState(viewModel.discountData.value == true)
            }
        }
        viewModel.discountData.observe(this) {
            // getOrNull gives null for an empty list or an out-of-range selection, which falls
            // back to the generic renew text.
            updateRenewText(adapter.items.getOrNull(adapter.selectedPosition))
        }
        viewModel.weekDiscountFlag.observe(this, SubscribeResultCallback(this, 0)::invoke)
        viewModel.subsItems.observe(this, SubscribeResultCallback(this, 2)::invoke)
        viewModel.purchaseResultData.observe(this) { isSuccess ->
            ViewUtils.gone(lazyView)
            isSubscribed = isSuccess == true
            if (AdConfig.isPremium()) {
                showProState()
            }
        }
        viewModel.purchaseState.observe(this, SubscribeResultCallback(this, 1)::invoke)

        // Starts the product query; its results arrive through the observers registered above.
        viewModel.queryProducts(this)
    }


    override fun initView() {
        setContentView(binding.root)
        StatusBarUtils.applyStatusBarStyle(this)
        StatusBarUtils.applyDarkModeStrategy(this)

        // An absent extra becomes empty, matches no branch below and logs no display event.
        fromSource = intent.getStringExtra("EXTRA_FROM") ?: ""

        type = intent.getStringExtra("EXTRA_TYPE") ?: "EXTRA_TYPE_NORMAL"

        if (type == "EXTRA_TYPE_NORMAL") {
            when (fromSource) {
                "EXTRA_FROM_CALL_LOGS_SEARCH_RESULT" -> {
                    AnalyticsHelper.trackKeyValueEvent(
                        "subscription_page_display",
                        "call_logs_search_result"
                    )
                }
                "EXTRA_FROM_FIRST_START_APP" -> {
                    AnalyticsHelper.trackKeyValueEvent(
                        "subscription_page_display",
                        "first_start_app"
                    )
                }
                "EXTRA_FROM_MAIN" -> {
                    AnalyticsHelper.trackKeyValueEvent(
                        "subscription_page_display",
                        "main_page"
                    )
                }
                "EXTRA_FROM_CONTACTS_SEARCH_RESULT" -> {
                    AnalyticsHelper.trackKeyValueEvent(
                        "subscription_page_display",
                        "contacts_search_result"
                    )
                }
                "EXTRA_FROM_NUMBER_LOCATOR_SEARCH_RESULT" -> {
                    AnalyticsHelper.trackKeyValueEvent(
                        "subscription_page_display",
                        "number_locator_search_result"
                    )
                }
                "EXTRA_FROM_NOT_FIRST_START_APP" -> {
                    AnalyticsHelper.trackKeyValueEvent(
                        "subscription_page_display",
                        "not_first_start_app"
                    )
                }
                "EXTRA_FROM_SETTING" -> {
                    AnalyticsHelper.trackKeyValueEvent(
                        "subscription_page_display",
                        "settings_page"
                    )
                }
            }
        } else if (type == "EXTRA_TYPE_STREET_VIEW") {
            // After this overwrite, the purchase sees the street view source and
            // showExitAdIfNeeded never redirects.
            fromSource = "EXTRA_FROM_STREET_VIEW"
            AnalyticsHelper.trackEventFromApp(
                "street_view_subscription_page_display"
            )
            AnalyticsHelper.trackKeyValueEvent(
                "subscription_page_display",
                "street_view_page"
            )
        }


        // After layout, the list's minimum height is the screen height minus the measured height
        // and vertical margins of the others view; for example 2400 − (300 + 20 + 20) = 2060 px.
        if (type == "EXTRA_TYPE_STREET_VIEW") {
            ViewUtils.visible(binding.subsPromptLayout)
            ViewUtils.gone(binding.subsTerms)
            ViewUtils.gone(binding.hasUpgradeInstructions)
            binding.others.post {
                val height =
                    Resources.getSystem().displayMetrics.heightPixels - getViewTotalHeight(binding.others)
                binding.rv.minimumHeight = height
            }
        } else {
            ViewUtils.gone(binding.subsPromptLayout)
            ViewUtils.visible(binding.subsTerms)
            ViewUtils.visible(binding.hasUpgradeInstructions)
        }

        // Runs after the first layout; comparing before assigning avoids a needless layout
        // request.
        binding.root.post {
            val height =
                Resources.getSystem().displayMetrics.heightPixels
            if (binding.bodyContent.minimumHeight != height) {
                binding.bodyContent.minimumHeight = height
            }
        }

        updateViewVisibility()

        // 18 dp converted to pixels, shared by the title lines.
        val lineHeight = DensityUtils.dpToPx( 18f)

        TextViewCompat.setLineHeight(binding.tvTitle1, lineHeight)
        TextViewCompat.setLineHeight(binding.tvTitle2, lineHeight)
        TextViewCompat.setLineHeight(binding.tvTitle3, lineHeight)
        TextViewCompat.setLineHeight(binding.tvTitle5, lineHeight)
        TextViewCompat.setLineHeight(binding.autoRenewInstructions, DensityUtils.dpToPx( 22f))
        TextViewCompat.setLineHeight(binding.tipsBottom, DensityUtils.dpToPx( 22f))
        binding.rv.adapter = adapter
        // Adds a 12 dp gap above every item except the first.
        binding.rv.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                val spacing = DensityUtils.dpToPx(12f)

                override fun getItemOffsets(
                    outRect: Rect,
                    position: Int,
                    parent: RecyclerView
                ) {
                    super.getItemOffsets(outRect, position, parent)
                    if (position != 0) {
                        outRect.top = spacing
                    } else {
                        outRect.top = 0
                    }
                }
            }
        )


        // Picks the starting layout before the status observer fires; the discount counts only
        // when it is exactly true.
        if (AdConfig.isPremium()) showProState() else showFreeState(viewModel.discountData.value == true)


        ViewUtils.setOnClick(binding.subBack) {
            onBackPressed()
        }

        // Non-premium users cannot leave until the back button is enabled again.
        if (isPro) resetOverlay()
        else {
            binding.subBack.isClickable = false
            // Back stays hidden and unclickable for 2000 ms, then fades in (SubscribeDelayCoroutine).
            // The job runs in lifecycleScope, so it is cancelled if the page is destroyed first.
            lifecycleScope.launch(Dispatchers.Main, block = SubscribeDelayCoroutine(this))
        }
        ViewUtils.setOnClick(binding.hasUpgradeInstructions) {
            resultLauncher.launch(Intent(this@SubscribeActivity, GuideActivity::class.java))
        }
        ViewUtils.setOnClick(binding.btnContinue) {
            // The overlay is attached once; later taps only make it visible again.
            if (!lazyView.isAttachedToWindow) {
                addContentView(lazyView, FrameLayout.LayoutParams(-1, -1))
            }
            ViewUtils.visible(lazyView)
            // The selected item may be null when the list is empty or the selection is out of
            // range.
            viewModel.purchase(this, adapter.items.getOrNull(adapter.selectedPosition), viewModel.discountData.value == true, fromSource)
        }
        ViewUtils.setOnClick(binding.bottomPrivacyPolicy) {
            PrivacyWebCallBack.openPrivacy(this, true)
        }
    }

    /**
     * Cancels any running fade and leaves the back button fully opaque, visible and clickable.
     */
    private fun resetOverlay() {
        val animGone = animator
        if (animGone is ObjectAnimator) {
            animGone.cancel()
        }
        val animator_ = null
        animator = animator_
        binding.subBack.alpha = 1f
        binding.subBack.visibility = View.VISIBLE
        binding.subBack.isClickable = true
    }

    /**
     * isPro is set first so updateViewVisibility and onBackPressed see the premium state; the
     * list, decoration, animated background and footer are hidden and the bottom tips are shown.
     */
    fun showProState() {
        isPro = true
        updateLayoutForMode(true)
        resetOverlay()
        ViewUtils.gone(binding.subsPromptLayout)
        ViewUtils.visible(binding.subsTerms)
        binding.tvPageTitle.run {
            setText(R.string.already_on_pro)
        }
        ViewUtils.gone(binding.rv)
        ViewUtils.gone(binding.decorateBg)

        binding.pwBackground.compressAll()
        ViewUtils.gone(binding.pwBackground)
        ViewUtils.gone(binding.llFooterButtons)
        ViewUtils.visible(binding.tipsBottom)

        binding.root.post {
            val height =
                Resources.getSystem().displayMetrics.heightPixels
            if (binding.bodyContent.minimumHeight != height) {
                binding.bodyContent.minimumHeight = height
            }
        }
    }

    /**
     * Sets isPro to false before updateViewVisibility, so the footer comes back for the normal
     * type; the discount flag only picks the Continue background.
     */
    fun showFreeState(discount: Boolean) {
        isPro = false
        updateLayoutForMode(false)
        updateViewVisibility()
        binding.tvPageTitle.setText(R.string.upgrade_to_premium)
        binding.bodyPreBody.setText(R.string.upgrade_to_premium)
        ViewUtils.visible(binding.rv)
        ViewUtils.gone(binding.tipsBottom)

        ViewUtils.visible(binding.decorateBg)
        ViewUtils.visible(binding.pwBackground)
        binding.pwBackground.startAnim()

        binding.btnContinue.setBackgroundResource(
            if (!discount) R.drawable.gradient_6599fc_4e6df5_r6 else R.drawable.shape_subs_discount_btn
        )
        updateRenewText(adapter.items.getOrNull(adapter.selectedPosition))
        binding.root.post {
            val height =
                Resources.getSystem().displayMetrics.heightPixels
            if (binding.bodyContent.minimumHeight != height) {
                binding.bodyContent.minimumHeight = height
            }
        }
    }

    /**
     * The weekly price text is shown only when the discount is exactly true and the item is
     * weekly; the price comes from the item's currency code and origin price, and every other case
     * uses the generic text.
     */
    private fun updateRenewText(item: SubsItem?) {
        val showAutoText =
            viewModel.discountData.value == true && item?.subsType == SubsTypeEnum.WEEKLY
        binding.autoRenewInstructions.text = if (!showAutoText || item == null) {
            getString(R.string.auto_renews_cancel_anytime)
        } else {
            val model = item
            val priceText = PriceFormatter.formatPrice(model.currencyCode, model.originPrice)
            getString(R.string.renews_at_week_cancel_anytime, priceText)
        }
    }

    /**
     * Premium users leave at once; everyone else is blocked while back is not clickable, leaves
     * directly when a discount is active, and otherwise goes through SubscribeStartupCoroutine.
     */
    override fun onBackPressed() {
        if (isPro) {
            if (type == "EXTRA_TYPE_STREET_VIEW") {
                AnalyticsHelper.trackKeyValueEvent(
                    "street_view_subscription_page_click",
                    "back"
                )
            }
            exitActivity()
            return
        }

        // During the lock the press is consumed with no effect.
        if (binding.subBack.isClickable.not()) return

        if (type == "EXTRA_TYPE_STREET_VIEW") {
            AnalyticsHelper.trackKeyValueEvent(
                "street_view_subscription_page_click",
                "back"
            )
        }

        if (viewModel.discountData.value == true) {
            exitActivity()
            return
        }
        // Dispatchers.Main posts SubscribeStartupCoroutine (first-day exit, the weekly discount's
        // retention page, or exit), so it runs after the current back callback returns.
        // With a discount the exit happens directly instead.
        CoroutineLauncher.launch(lifecycleScope, Dispatchers.Main, null, SubscribeStartupCoroutine(this, null), 2)
    }

    /**
     * The street view type always hides the footer; the normal type shows it only when not premium
     * and never hides it here, which is left to showProState.
     */
    private fun updateViewVisibility() {
        if (type == "EXTRA_TYPE_STREET_VIEW") {
            ViewUtils.visible(binding.subsPromptLayout)
            ViewUtils.gone(binding.subsTerms)
            ViewUtils.gone(binding.llFooterButtons)
        } else {
            ViewUtils.gone(binding.subsPromptLayout)
            ViewUtils.visible(binding.subsTerms)
            if (isPro.not()) {
                ViewUtils.visible(binding.llFooterButtons)
            }
        }
    }

    /**
     * When showExitAdIfNeeded claims the exit, the default back is skipped.
     */
    fun exitActivity() {
        if (showExitAdIfNeeded()) return

        super.onBackPressed()
    }

    /**
     * Makes the redirect to MainActivity happen at most once.
     */
    private var isExitPrompted = false

    /**
     * Returns true for the normal type opened from "EXTRA_FROM_NOT_FIRST_START_APP" even after the
     * first prompt, so repeated presses are swallowed; premium users go straight to main, others
     * after the consent callback whatever its result.
     */
    fun showExitAdIfNeeded(): Boolean {
        if (type == "EXTRA_TYPE_NORMAL" && fromSource == "EXTRA_FROM_NOT_FIRST_START_APP") {
            if (!isExitPrompted && !isFinishing && !isDestroyed) {
                isExitPrompted = true


                if (AdConfig.isPremium()) {
                    navigateToMain()
                } else {
                    AdLauncher.requestAdConsent(this, object : ExtendedDmMarker {
                        override fun onResult(result: Boolean) {
                            navigateToMain()
                        }
                    })
                }
            }
            return true
        }
        return false
    }

    @JvmField
    var isPro = false

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and closes what is above
     * it; nothing happens once this page is finishing or destroyed, since the consent callback can
     * arrive late.
     */
    private fun navigateToMain() {
        if (!isFinishing && !isDestroyed) {
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            startActivity(intent)
            finish()
        }
    }

    companion object {
        const val REQUEST_CODE = 0

        /**
         * Measured height plus vertical margins, with margins counted as 0 for other parameter
         * types; the measured height is only valid after layout, so it is called inside post.
         */
        private fun getViewTotalHeight(view: TextView): Int {
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            val topMargin = params?.topMargin ?: 0
            val bottomMargin = params?.bottomMargin ?: 0
            return view.measuredHeight + topMargin + bottomMargin
        }
    }

    /**
     * Premium mode uses a 63 dp logo margin and a full-screen body minimum height; free mode uses
     * 16 dp and 0. Parameters are reassigned only when they change.
     */
    private fun updateLayoutForMode(isProMode: Boolean) {
        val topMargin = if (isProMode) DensityUtils.dpToPx( 63f) else DensityUtils.dpToPx( 16f)
        val params = binding.logoView.layoutParams as ConstraintLayout.LayoutParams
        if (params.topMargin != topMargin) {
            params.topMargin = topMargin
            binding.logoView.layoutParams = params
        }

        val minHeight = if (isProMode) Resources.getSystem().displayMetrics.heightPixels else 0
        if (binding.bodyContent.minimumHeight != minHeight) {
            binding.bodyContent.minimumHeight = minHeight
        }
    }
}
