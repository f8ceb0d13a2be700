/*
 * Static helpers for the app. They read and write one private SharedPreferences file whose name
 * comes from getPrefsName, write and read nullable Parcelables behind a 1/0 presence flag, build
 * day-relative date labels on top of isToday and isYesterday, run Kotlin-style null checks, and
 * start and resume coroutines. Every preference getter and setter opens the file through
 * getPrefsName, so values stored by saveStringPref or saveIntPref are the ones the getters read.
 * Each null-check helper passes its exception through trimStackTrace with this object's class
 * name, so the top frame shown is the caller's.
 */
package map.mobile.number.caller.id.blocker

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel

/**
 * Shared helpers for preferences, parcels, date labels, null checks and coroutine resumption.
 */
object Objects2 {
    /**
     * The value is written through getPrefsEditor and committed synchronously, and the success
     * flag that commit returns is ignored.
     */
    @JvmStatic fun saveStringPref(context: Context, key: String, value: String) {
        val editor = getPrefsEditor(context)
        editor.putString(key, value)
        editor.commit()
    }

    /**
     * Runs block with receiver and with coroutine as its continuation, then passes the outcome to
     * coroutine.tryResume. A Throwable from the block is wrapped in ExceptionHolder instead of
     * thrown. A DispatcherException is the exception: it fails the coroutine with its cause, and
     * that cause is rethrown at once. The method returns COROUTINE_SUSPENDED while the block or
     * the coroutine's children are still pending, and the unboxed final state otherwise.
     */
    @JvmStatic fun invokeCoroutine(
        coroutine: CoroutineJob,
        alwaysThrow: Boolean,
        receiver: CoroutineJob,
        block: BinaryOperation<Any?, Any?, Any?>
    ): Any? {
        val outcome: Any? = try {
            // A block that is not a ContinuationBase goes through callWithContinuation. A
            // ContinuationBase block must take exactly two parameters and is invoked directly.
            if (block !is ContinuationBase) {
                RuntimeHelpers.callWithContinuation(block, receiver, coroutine)
            } else {
                RuntimeHelpers.checkFunctionArity(2, block)
                block.invoke(receiver, coroutine)
            }
        } catch (dispatchError: DispatcherException) {
            val cause = dispatchError.cause
            coroutine.tryFail(ExceptionHolder(false, cause))
            throw cause
        } catch (e: Throwable) {
            ExceptionHolder(false, e)
        }
        val suspended = SuspendMarker2.COROUTINE_SUSPENDED
        if (outcome === suspended) {
            return suspended
        }
        // tryResume returns the coroutine's new state. WAITING_CHILDREN means completion waits for
        // child coroutines, so the caller sees a suspension instead of a value.
        val state = coroutine.tryResume(outcome)
        if (state === FallbackIntent.WAITING_CHILDREN) {
            return suspended
        }
        // afterResume is reached only once the state is final, after both suspension exits above.
        coroutine.afterResume()
        // An exceptional state is thrown, with one exception. When alwaysThrow is false and the
        // cause is a CoroutineTimeoutException raised by this same coroutine, the block's own
        // outcome is returned, or thrown if it was itself an error.
        if (state is ExceptionHolder) {
            if (!alwaysThrow) {
                val cause = state.cause
                // A timeout raised by this very coroutine yields the block's own outcome
                if (cause is CoroutineTimeoutException && cause.coroutine === coroutine) {
                    if (outcome is ExceptionHolder) {
                        throw outcome.cause
                    }
                    return outcome
                }
            }
            throw state.cause
        }
        return FallbackIntent.unboxState(state)
    }


    /**
     * This uses Kotlin's String?.plus, so a null prefix becomes the text null. For example,
     * concatToString(5, null) gives "null5" and concatToString(5, "id") gives "id5".
     */
    @JvmStatic fun concatToString(value: Any?, prefix: String?): String? {
        return prefix + value
    }

    @JvmStatic fun reifiedPlaceholder(): Unit {
        throw UnsupportedOperationException(
            "This function has a reified type parameter and thus can only be inlined at compilation time, not called directly."
        )
    }

    /**
     * Builds the message around propertyName. This object's frames are trimmed before the throw.
     */
    @JvmStatic fun throwUninitializedProperty(propertyName: String) {
        val message = Strings2.concat("lateinit property ", propertyName, " has not been initialized")
        val exception = UninitializedPropertyAccessException(message)
        trimStackTrace(exception, Objects2::class.java.name)
        throw exception
    }

    /**
     * A value is tried through channel.transform first. Only a FailedResult falls back to running
     * SendBlockingLambda through CoroutineLauncher.blockOn with EmptyContext.
     */
    @JvmStatic fun collectVolumeChange(channel: ResultTransformer, change: VolumeSettingsChange) {
        val sendResult = channel.transform(change)
        if (sendResult is FailedResult) {
            val block = SendBlockingLambda(channel, change, null)
            val result = (CoroutineLauncher.blockOn(EmptyContext.INSTANCE, block) as ResultValue).value
        }
    }

    /**
     * Writes the layout that readNullableParcelable expects: a 1 followed by the parcelable's own
     * data, or a lone 0 for null. The writer and reader must be called at matching positions in
     * the parcel.
     */
    @JvmStatic fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Any non-zero flag means the creator builds the object from the bytes that follow. A zero
     * flag consumes nothing more and gives null.
     */
    @JvmStatic fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
        return if (parcel.readInt() != 0) {
            creator.createFromParcel(parcel)
        } else {
            null
        }
    }

    /**
     * A null value gives false. Only a value that compares equal to 0.0 gives true.
     */
    @JvmStatic fun isZeroDouble(value: Double?): Boolean {
        return value != null && value.toDouble() == 0.0
    }

    /**
     * Null-safe equality: two nulls are equal, a null never equals a non-null, and otherwise
     * equals decides.
     */
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean {
        return if (first == null) (second == null) else (first == second)
    }

    @JvmStatic fun checkUriParsed(uri: Uri?) {
        if (uri == null) {
            val exception = IllegalStateException("Uri.parse(this) must not be null")
            trimStackTrace(exception, Objects2::class.java.name)
            throw exception
        }
    }

    @JvmStatic fun checkNotNull(value: Any?) {
        if (value == null) {
            val exception = NullPointerException()
            trimStackTrace(exception, Objects2::class.java.name)
            throw exception
        }
    }

    @JvmStatic fun checkNotNullWithMessage(value: Any?, message: String) {
        if (value == null) {
            val exception = NullPointerException(message)
            trimStackTrace(exception, Objects2::class.java.name)
            throw exception
        }
    }

    /**
     * The message is the expression text followed by " must not be null", so an expression "name"
     * gives "name must not be null".
     */
    @JvmStatic fun checkExpressionNotNull(value: Any?, expression: String) {
        if (value == null) {
            val exception = NullPointerException(expression + " must not be null")
            trimStackTrace(exception, Objects2::class.java.name)
            throw exception
        }
    }

    /**
     * The error message names the calling method. The first loop walks the current thread's stack
     * to the first frame of this object. The second loop skips every consecutive frame of it. The
     * next frame is the method that passed null, so a call from Foo.bar with paramName "x" reports
     * "method Foo.bar, parameter x".
     */
    @JvmStatic fun checkParameterNotNull(value: Any?, paramName: String) {
        if (value == null) {
            val stackTrace = Thread.currentThread().stackTrace
            val name = Objects2::class.java.name
            // Skip frames up to and through this class to find the caller
            var index = 0
            while (stackTrace[index].className != name) {
                index++
            }
            while (stackTrace[index].className == name) {
                index++
            }
            val element = stackTrace[index]
            val message = Strings2.builderOf(
                "Parameter specified as non-null is null: method ", element.className, ".",
                element.methodName, ", parameter "
            ).append(paramName).toString()
            val exception = NullPointerException(message)
            trimStackTrace(exception, Objects2::class.java.name)
            throw exception
        }
    }

    /**
     * Returns only -1, 0 or 1 and uses comparison, not subtraction, so extreme values cannot
     * overflow. For example, compareInts(Int.MIN_VALUE, 1) is -1.
     */
    @JvmStatic fun compareInts(first: Int, second: Int): Int {
        return if (first < second) -1 else (if (first == second) 0 else 1)
    }

    @JvmStatic fun compareLongs(first: Long, second: Long): Int {
        return if (first < second) -1 else (if (first == second) 0 else 1)
    }


    /**
     * Maps a timestamp to "today"/"yesterday" plus time, or to a full date for older days.
     */
    @JvmStatic fun formatDateLabel(epochMillis: Long?): String {
        // A null timestamp gives an empty label.
        if (epochMillis != null) {
            val date: Date
            try {
                date = Date(epochMillis)
            } catch (e: Exception) {
                return ""
            }
            val time = date.time
            val dayLabel: String
            val timeText: String
            // Today and yesterday give the localized day word, a space and the time from
            // timeFormat. Any other time, including one after today, returns dateTimeFormat's full
            // text on its own.
            if (isToday(time)) {
                dayLabel = PrefsKeys.appContext.getString(R.string.location_today)
                timeText = LocationMapViewModel.timeFormat.format(time)
            } else {
                if (!isYesterday(time)) {
                    val fullText: String = LocationMapViewModel.dateTimeFormat.format(time)
                    return fullText
                }
                dayLabel = PrefsKeys.appContext.getString(R.string.yesterday)
                timeText = LocationMapViewModel.timeFormat.format(time)
            }
            return Strings2.join(dayLabel, " ", timeText)
        }
        return ""
    }

    /**
     * Opens the private file named by getPrefsName. Changes made through the returned editor are
     * stored only once commit or apply is called on it.
     */
    @JvmStatic fun getPrefsEditor(context: Context): SharedPreferences.Editor {
        return context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE).edit()
    }

    var minWidth: Int = 10
    var maxWidth: Int = 10
    var minHeight: Int = 10
    var maxHeight: Int = 10

    /**
     * A missing key returns defaultValue without reading the file entry. A present key is read
     * with getFloat.
     */
    @JvmStatic fun getFloatPref(app: LocatorApp, key: String, defaultValue: Float): Float {
        val sp = app.getSharedPreferences(getPrefsName(app), Context.MODE_PRIVATE)

        if (sp.contains(key)) {
            return sp.getFloat(key, defaultValue)
        }

        return defaultValue
    }

    /**
     * Same lookup as getFloatPref, but the stored entry is read with getInt.
     */
    @JvmStatic fun getIntPref(context: Context, key: String, defaultValue: Int): Int {
        val sp = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE)

        if (sp.contains(key)) {
            return sp.getInt(key, defaultValue)
        }

        return defaultValue
    }


    /**
     * The file name is the package name plus a fixed suffix computed at run time. Each of the
     * seven data bytes is XORed with the mask byte at the same index modulo the mask's eight
     * bytes, and the result is read as UTF-8. Every helper here therefore shares one file per
     * package.
     */
    @JvmStatic fun getPrefsName(context: Context): String {
        var bytes = byteArrayOf(-95, -32, -44, 96, -73, 45, -10)
        val mask = byteArrayOf(-2, -127, -80, 63, -37, 68, -108, -66)

        for (i in bytes.indices) {
            bytes[i] = (bytes[i].toInt() xor mask[i % mask.size].toInt()).toByte()
        }

        return context.packageName + String(bytes, StandardCharsets.UTF_8)
    }

    /**
     * A missing key returns an empty string rather than null. A present key is read with
     * getString, whose fallback is also empty.
     */
    @JvmStatic fun getStringPref(context: Context, key: String?): String? {
        val sp = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE)

        if (sp.contains(key)) {
            return sp.getString(key, "")
        }

        return ""
    }

    /**
     * Today gives the time only. Yesterday gives only the localized word, with no time. Any other
     * date gives dateFormat's text.
     */
    @JvmStatic fun formatRelativeDate(epochMillis: Long): String {
        return if (isToday(epochMillis)) {
            LocationMapViewModel.timeFormat.format(epochMillis)
        } else if (isYesterday(epochMillis)) {
            PrefsKeys.appContext.getString(R.string.yesterday)
        } else {
            LocationMapViewModel.dateFormat.format(epochMillis)
        }
    }

    /**
     * Wraps script in a script element and inserts it into html at the first suitable tag,
     * ignoring tag matches that fall inside HTML comments. If no tag accepts it, the element is
     * placed in front of the whole text.
     */
    @JvmStatic fun injectScript(script: String?, html: String): String {
        val INJECTED_CODE: String = "<script type=\"text/javascript\">" +
                script +
                "</script>"
        requireNotEmpty(html, "HTML is null or empty")
        // Collects [start, end] index pairs for every HTML comment, where end is the index of the
        // closing marker. An unterminated comment runs to the end of the text. For example,
        // "a<!--x-->b" yields [1, 6], and scanning resumes at 9.
        val reusableSections: MutableList<IntArray> = ArrayList<IntArray>()
        run {
            var i = 0
            val len = html.length
            while (i < len) {
                val commentStart = html.indexOf("<!--", i)
                if (commentStart < 0) {
                    break
                }
                val commentEnd = html.indexOf("-->", commentStart)
                if (commentEnd < 0) {
                    reusableSections.add(intArrayOf(commentStart, len))
                    break
                }
                reusableSections.add(intArrayOf(commentStart, commentEnd))
                // 3 is the length of "-->", so the next search starts just past the closing
                // marker.
                i = commentEnd + 3
            }
        }
        val commentSections = reusableSections.toTypedArray<IntArray>()

        val builder = StringBuilder(Lengths.sumWithLength(html.length, 16, INJECTED_CODE))

        // Let's try to find an HTML tag to inject our code...
        if (ScriptInjector.insertAfterMatch(html, builder, ScriptInjector.HEAD_OPEN, INJECTED_CODE, commentSections)
            || ScriptInjector.insertBeforeMatch(html, builder, ScriptInjector.HEAD_CLOSE, INJECTED_CODE, commentSections)
            || ScriptInjector.insertAfterMatch(html, builder, ScriptInjector.BODY_OPEN, INJECTED_CODE, commentSections)
            || ScriptInjector.insertBeforeMatch(html, builder, ScriptInjector.BODY_CLOSE, INJECTED_CODE, commentSections)
            || ScriptInjector.insertAfterMatch(html, builder, ScriptInjector.HTML_OPEN, INJECTED_CODE, commentSections)
            || ScriptInjector.insertBeforeMatch(html, builder, ScriptInjector.HTML_CLOSE, INJECTED_CODE, commentSections)
            || ScriptInjector.insertBeforeMatch(html, builder, ScriptInjector.ANY_TAG, INJECTED_CODE, commentSections)
        ) {
            return builder.toString()
        }


        // We can't inject our code into an HTML tag, so let's just prepend it to the data...
        val modifiedHtml: String = INJECTED_CODE + html
        return modifiedHtml
    }

    /**
     * True only for status 1 or 2.
     */
    @JvmStatic fun isActiveStatus(status: Int): Boolean {
        return status == 1 || status == 2
    }

    /**
     * Today is the half-open range from local midnight, taken from the default Calendar with its
     * time fields zeroed, to exactly 86,400,000 ms later. If midnight is at T, times from T to T +
     * 86,399,999 give true, and T + 86,400,000 gives false.
     */
    @JvmStatic fun isToday(epochMillis: Long): Boolean {
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val todayStart = cal.getTimeInMillis()
        val todayEnd = todayStart + 24 * 60 * 60 * 1000L
        return epochMillis in todayStart..<todayEnd
    }

    /**
     * Yesterday is the 24-hour span that ends just before today's midnight. It never overlaps
     * isToday, and a time later than today is false for both.
     */
    @JvmStatic fun isYesterday(epochMillis: Long): Boolean {
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val todayStart = cal.getTimeInMillis()
        val yesterdayStart = todayStart - 24 * 60 * 60 * 1000L
        return epochMillis in yesterdayStart..<todayStart
    }

    @JvmStatic fun readFirstColumn(cursor: Cursor) {
        // Only a non-empty cursor is moved to its first row. Column types 0 and 4 are
        // Cursor.FIELD_TYPE_NULL and FIELD_TYPE_BLOB, and those are not read as a string.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst()
            val columnType = cursor.getType(0)
            if (columnType != 4 && columnType != 0) {
                cursor.getString(0)
            }
        }
    }

    /**
     * Resumes continuation with the task's outcome. The state read through STATE_UPDATER becomes a
     * failure Result when getExceptionalResult finds an exception, and a success Result otherwise.
     * When undispatched is true, continuation must be a DispatchedContinuation, and its delegate
     * is resumed directly inside the delegate context's thread context. Otherwise resumeWith is
     * called on continuation as given.
     */
    @JvmStatic fun dispatchResume(
        task: LoadFunction,
        continuation: Continuation2<Any?>,
        undispatched: Boolean
    ) {
        val state: Any? = LoadFunction.STATE_UPDATER.get(task)
        val exception: Throwable? = task.getExceptionalResult(state)
        val result = if (exception != null) kotlin.Result.failure<Any?>(exception) else kotlin.Result.success(task.getSuccessfulResult(state))
        if (undispatched) {
            val dispatched = continuation as DispatchedContinuation<Any?>
            val delegate = dispatched.continuation
            val context = delegate.context
            val oldValue = updateThreadContext(context, dispatched.countOrElement)
            val completion: ThreadContextContinuation? =
                if (oldValue !== NO_THREAD_ELEMENTS) findUndispatchedCompletion(delegate, context, oldValue) else null
            try {
                delegate.resumeWith(result)
            } finally {
                // The thread context is restored in finally, so this happens even if resumeWith
                // throws. It is skipped only when an undispatched completion exists that does not
                // own the context.
                if (completion == null || completion.ownsThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } else {
            continuation.resumeWith(result)
        }
    }

    /**
     * For a trace [Objects2.checkNotNull, Foo.bar, Main.run], the last Objects2 frame is at index
     * 0, so the kept trace starts at Foo.bar. If className never appears, the index goes from -1
     * to 0 and the whole trace is kept.
     */
    @JvmStatic fun trimStackTrace(exception: RuntimeException, className: String) {
        val st: Array<StackTraceElement> = exception.getStackTrace()
        val length = st.size

        // Drop every frame up to and including the last one of the given class
        var lastIntrinsic = -1
        for (i in 0..<length) {
            if (className == st[i].getClassName()) {
                lastIntrinsic = i
            }
        }
        lastIntrinsic++

        exception.setStackTrace(Arrays.copyOfRange(st, lastIntrinsic, length))
    }

    /**
     * Same commit path as saveStringPref, storing an int.
     */
    @JvmStatic fun saveIntPref(context: Context, key: String?, value: Int) {
        val editor = getPrefsEditor(context)
        editor.putInt(key, value)
        editor.commit()
    }

    /**
     * The text is the formatted level followed by a percent sign. Below 20 is shown in red, 20
     * through 80 in orange and above 80 in green, so 80 is orange and 80.5 is green. A NaN level
     * matches no branch and leaves both views unchanged.
     */
    @JvmStatic fun showBatteryLevel(level: Double, tvBatteryStatus: TextView, ivBatteryStatus: ImageView) {
        val value: String = TextJoin.concat(RuntimeHelpers.formatDecimal(level), "%")
        if (level < 20) {
            tvBatteryStatus.setTextColor(Color.parseColor("#F23F3F"))
            ivBatteryStatus.setImageResource(R.mipmap.ic_power_red)
            tvBatteryStatus.setText(value)
        } else if (level <= 80) {
            tvBatteryStatus.setTextColor(Color.parseColor("#FF8400"))
            ivBatteryStatus.setImageResource(R.mipmap.ic_power_orange)
            tvBatteryStatus.setText(value)
        } else if (level > 80) {
            tvBatteryStatus.setTextColor(Color.parseColor("#4DC790"))
            ivBatteryStatus.setImageResource(R.mipmap.ic_power_green)
            tvBatteryStatus.setText(value)
        }
    }


    val DEFAULT_BUFFER = Dispatcher2(null, null, null, 13)

    var sharedConfig: Dispatcher2? = null

    var sharedState: EmptyMarker2? = null

    var isEnabled = false

    var sampleSize = 1

    var bufferSize = 8192

}
