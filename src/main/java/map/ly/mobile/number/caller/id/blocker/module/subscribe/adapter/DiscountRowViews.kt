package map.ly.mobile.number.caller.id.blocker.module.subscribe.adapter

import android.os.CountDownTimer
import android.view.View
import map.ly.mobile.number.caller.id.blocker.databinding.ItemSubsDiscountBinding

/** The discount countdown of a plan row: time left until the end time each second, then the expired state. */
fun countdownBlock(adapter: SubscribeItemAdapter, endTime: Long, binding: ItemSubsDiscountBinding) {
    binding.tvSubsCountdown.visibility = View.VISIBLE
    adapter.countDownTimer?.cancel()
    adapter.countDownTimer = object : CountDownTimer(endTime - System.currentTimeMillis(), 1000L) {
        override fun onTick(left: Long) {
            binding.tvSubsCountdown.text = String.format("%02d:%02d:%02d", left / 3600000, left / 60000 % 60, left / 1000 % 60)
        }

        override fun onFinish() {
            expiredBlock(binding)
            // The discount is over, so the rows no longer show the weekly plan's original price.
            adapter.showWeekDiscount = false
            adapter.notifyDataSetChanged()
        }
    }.start()
}

/** A plan row once the discount has ended: no countdown. */
fun expiredBlock(binding: ItemSubsDiscountBinding) {
    binding.tvSubsCountdown.visibility = View.GONE
}
