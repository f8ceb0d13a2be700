package map.mobile.number.caller.id.blocker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import map.ly.mobile.number.caller.id.blocker.databinding.ItemNumberSearchSubsDiscountBinding
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum

/**
 * The plan list of the number-search paywall: one row per plan, one selected; in DISCOUNT mode the
 * weekly row shows its original price struck through and counts down the discount window.
 */
class NumberSearchSubsAdapter(private val onSelectionChanged: () -> kotlin.Unit) :
    RecyclerView.Adapter<SubsDiscountViewHolder>() {
    val items = arrayListOf<SubsItem>()
    var selectedIndex = 0
    var mode = SubsMode.NORMAL
    var countDownTimer: CountDownTimer? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<SubsItem>, mode: SubsMode, originalIdx: Int) {
        items.clear()
        items.addAll(list)
        this.mode = mode
        selectedIndex = originalIdx
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubsDiscountViewHolder =
        SubsDiscountViewHolder(this, ItemNumberSearchSubsDiscountBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SubsDiscountViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val context = binding.rootView.context
        binding.tvSubsName.setText(if (item.subsType == SubsTypeEnum.MONTHLY) R.string.subs_plan_monthly else R.string.subs_plan_weekly)
        binding.tvSubsPrice.text = context.getString(R.string.subs_price_per_period, item.currencyCode, item.price)
        val discounted = mode == SubsMode.DISCOUNT && item.subsType != SubsTypeEnum.MONTHLY && item.price != item.originPrice
        binding.tvSubsOriginPrice.visibility = if (discounted) View.VISIBLE else View.GONE
        binding.tvSubsOriginPrice.text = context.getString(R.string.subs_price_per_period, item.currencyCode, item.originPrice)
        binding.tvSubsOriginPrice.paintFlags = binding.tvSubsOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvCountdown.visibility = if (discounted) View.VISIBLE else View.GONE
        if (discounted) {
            startCountdown(binding)
        }
        binding.rootView.setBackgroundResource(
            if (position == selectedIndex) R.drawable.shape_subs_item_selected else R.drawable.shape_subs_item_normal
        )
        binding.rootView.setOnClickListener {
            val old = selectedIndex
            selectedIndex = holder.bindingAdapterPosition
            notifyItemChanged(old)
            notifyItemChanged(selectedIndex)
            onSelectionChanged()
        }
    }

    /** Counts down to the stored discount end; the row's timer reads 00:00:00 once it has passed. */
    private fun startCountdown(binding: ItemNumberSearchSubsDiscountBinding) {
        countDownTimer?.cancel()
        val context = binding.rootView.context
        val end = context.getSharedPreferences(context.packageName + ".billing", Context.MODE_PRIVATE)
            .getLong("PREF_SUBS_DISCOUNT_END_TIME", 0L)
        val left = end - System.currentTimeMillis()
        if (left <= 0) {
            binding.tvCountdown.text = format(0)
            return
        }
        countDownTimer = object : CountDownTimer(left, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountdown.text = format(millisUntilFinished)
            }

            override fun onFinish() {
                binding.tvCountdown.text = format(0)
            }
        }.start()
    }

    private fun format(millis: Long): String {
        val seconds = millis / 1000
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
