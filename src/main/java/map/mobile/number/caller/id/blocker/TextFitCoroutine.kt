/*
 * Shrinks a TextPaint's size until the text fits maxWidth, then hands the final size to
 * AddFriendNameUpdater on the main dispatcher. The size lives in an IntRef shared with the caller,
 * and the paint is changed in place, so both show the result when the coroutine ends.
 */
package map.mobile.number.caller.id.blocker

import android.content.res.Resources
import android.graphics.Paint
import android.text.TextPaint
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.AddFriendActivity

/**
 * label is 0 before the first step and 1 once the update has been started on the main dispatcher.
 */
class TextFitCoroutine(
    private val paint: TextPaint,
    private val text: String,
    private val maxWidth: Int,
    private val sizeHolder: kotlin.jvm.internal.Ref.IntRef,
    private val minSize: Int,
    private val activity: AddFriendActivity,
    completion: Continuation2<Any?>?
) :
    SuspendLambdaBase
    (2, completion), BinaryOperation<CoroutineScoped, Continuation2<*>, Any?> {
    var label: Int = 0


    // The new instance gets the same paint, sizeHolder and activity objects, so its size changes
    // are visible to whoever holds them.
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        val minSize = minSize
        val activity = activity
        return TextFitCoroutine(
            paint, text, maxWidth, sizeHolder,
            minSize, activity, completion as Continuation2<Any?>?
        )
    }

    override fun invoke(scope: CoroutineScoped, completion: Continuation2<*>): Any? {
        return (create(scope, completion) as TextFitCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Automatically downsize font to avoid multi-line
     */
    override fun invokeSuspend(result: Any?): Any? {
        val currentText = text
        val textPaint: Paint = paint
        val holder = sizeHolder
        val suspended = SuspendMarker2.COROUTINE_SUSPENDED
        val currentLabel = this.label
        // Only label 1 is a valid resume. It rethrows a failure from the update and otherwise
        // returns Unit.
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            } else {
                ResultHelpers.throwOnFailure(result)
            }
        } else {
            ResultHelpers.throwOnFailure(result)
            try {
                // Each pass lowers the size by one scaled pixel, truncated: at scaledDensity 2.0
                // the step is (2 + 0.5).toInt() = 2. The loop stops once the text fits or the size
                // is no longer above half of minSize. With minSize 40 it stops at 20 or less, so
                // the text may still be too wide.
                while (textPaint.measureText(currentText) > maxWidth) {
                    val textSize = holder.element
                    if (textSize > minSize * 0.5) {
                        holder.element -= (1 * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
                        textPaint.setTextSize(holder.element.toFloat())
                    } else {
                        break
                    }
                }
            } catch (e: Exception) {
                // Any exception during the loop resets the shared size to 30 scaled pixels, which
                // is 60 at scaledDensity 2.0 (60.5 truncated).
                holder.element = (30 * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
            }

            val mainDispatcher = DefaultDispatchers.MAIN
            val block = AddFriendNameUpdater(activity, holder, currentText, null)
            // label 1 is set before the launch so that the resume carrying the update's result is
            // accepted.
            this.label = 1
            if (CoroutineLauncher.runIn(block, mainDispatcher, this) === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
