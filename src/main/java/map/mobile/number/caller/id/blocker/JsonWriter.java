/*
 * Packs several unrelated roles into one class: each constructor picks a role, records a number in
 * kind and puts an object in payload that the role's methods cast back to the type they expect.
 * Kind 2 holds a NumberCallLogActivity and opens a screen from it; kind 0 holds a
 * com.facebook.appevents.q and writes numbers, chars and quoted strings into it; kind 3 holds a
 * main-thread Handler used by release; kind 4 holds a string label rendered by toString. flag
 * changes meaning with the role, and enable and disable only set it.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzkw;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.calllog.numbercalllog.NumberCallLogActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;

public class JsonWriter implements CallLogEntryDao {
    public final int kind;
    /**
     * Set by the role constructors; JsonWriter(int) leaves it null, so methods that cast it need
     * it assigned afterwards.
     */
    public Object payload;
    /**
     * Chooses the destination screen in the activity role, marks a recycle in progress in release,
     * suppresses sending in logBillingEvent and chooses Applink over Unclassified in toString.
     */
    public boolean flag;

    public JsonWriter(int i) {
        this.kind = i;
    }

    @Override
    public void openNextScreen(boolean isLogin) {
        NumberCallLogActivity numberCallLogActivity = (NumberCallLogActivity) this.payload;
        BaseActivity context;
        Class cls;
        // true opens RealtimeLocatorActivity and false opens SignInActivity; both use the
        // activity's activity field as the Intent context.
        if (this.flag) {
            context = numberCallLogActivity.activity;
            cls = RealtimeLocatorActivity.class;
        } else {
            context = numberCallLogActivity.activity;
            cls = SignInActivity.class;
        }
        numberCallLogActivity.startActivity(new Intent(context, cls));
    }

    /**
     * Widens to long before converting, so a byte of -5 reaches f as "-5".
     */
    public void writeByte(byte b) {
        ((com.facebook.appevents.q) this.payload).f(String.valueOf((long) b));
    }

    public void writeChar(char c) {
        com.facebook.appevents.q builder = (com.facebook.appevents.q) this.payload;
        // Calls a with the current index and 1, then stores c in the char array held in c at the
        // index read from b and writes that index plus one back to b.
        builder.a(builder.b, 1);
        char[] chars = (char[]) builder.c;
        int index = builder.b;
        builder.b = index + 1;
        chars[index] = c;
    }

    public void writeInt(int i) {
        ((com.facebook.appevents.q) this.payload).f(String.valueOf((long) i));
    }

    public void writeLong(long j) {
        ((com.facebook.appevents.q) this.payload).f(String.valueOf(j));
    }

    public void writeRaw(String str) {
        Objects2.checkParameterNotNull(str, "v");
        ((com.facebook.appevents.q) this.payload).f(str);
    }

    public void writeShort(short s) {
        ((com.facebook.appevents.q) this.payload).f(String.valueOf((long) s));
    }

    public void writeQuotedString(String value) {
        Objects2.checkParameterNotNull(value, "value");
        com.facebook.appevents.q builder = (com.facebook.appevents.q) this.payload;
        // Passes the value length plus two, one slot per quote; the fast path later writes its
        // closing quote at end, which is quotePos + length + 1.
        builder.a(builder.b, value.length() + 2);
        char[] chars = (char[]) builder.c;
        int quotePos = builder.b;
        int start = quotePos + 1;
        chars[quotePos] = '\"';
        int length = value.length();
        // Copies the whole value unescaped first; the scan below only rewrites text from the first
        // char the table marks.
        value.getChars(0, length, chars, start);
        int end = length + start;
        int pos = start;
        while (pos < end) {
            char ch = chars[pos];
            // A char past the table's length or with marker 0 stays as copied.
            if (ch >= JsonEscapeTable.ESCAPE_MARKERS.length || JsonEscapeTable.ESCAPE_MARKERS[ch] == 0) {
                pos++;
                continue;
            }
            // A character needing escaping was found: rewrite the rest of the value with escapes
            int valueLength = value.length();
            // Restarts at the value index matching pos and overwrites the copied chars from there
            // on. Marker 1 writes the full string from ESCAPE_STRINGS; any other nonzero marker
            // writes a backslash followed by the marker itself as a char. The array is read afresh
            // from c after each call to a instead of reusing chars.
            for (int index = pos - start; index < valueLength; index++) {
                builder.a(pos, 2);
                char charAt = value.charAt(index);
                if (charAt < JsonEscapeTable.ESCAPE_MARKERS.length) {
                    byte marker = JsonEscapeTable.ESCAPE_MARKERS[charAt];
                    if (marker != 0) {
                        if (marker == 1) {
                            String escape = JsonEscapeTable.ESCAPE_STRINGS[charAt];
                            Objects2.checkNotNull(escape);
                            builder.a(pos, escape.length());
                            escape.getChars(0, escape.length(), (char[]) builder.c, pos);
                            builder.b = escape.length() + pos;
                            pos = builder.b;
                            continue;
                        }
                        char[] target = (char[]) builder.c;
                        target[pos] = '\\';
                        target[pos + 1] = (char) marker;
                        pos += 2;
                        builder.b = pos;
                        continue;
                    }
                }
                ((char[]) builder.c)[pos] = charAt;
                pos++;
            }
            // Adds the closing quote after the rewritten text and leaves b just past it.
            builder.a(pos, 1);
            ((char[]) builder.c)[pos] = '\"';
            builder.b = pos + 1;
            return;
        }
        // No char needed escaping: for "ab" with quotePos 10 the chars sit at 11 and 12, the quote
        // goes at end 13, and b becomes 14.
        chars[end] = '\"';
        builder.b = end + 1;
    }

    public synchronized void release(AdStatus adStatus, boolean deferred) {
        // Because the method is synchronized, only the same thread can re-enter, so flag set here
        // means a release arrived during adStatus.recycle(); that call, like any deferred one, is
        // posted to the Handler as message 1 instead of recycling inline.
        if (this.flag || deferred) {
            ((Handler) this.payload).obtainMessage(1, adStatus).sendToTarget();
            return;
        }
        this.flag = true;
        adStatus.recycle();
        this.flag = false;
    }

    public void logBillingEvent(zzkw event) {
        // When flag is set nothing is sent; any exception from casting payload or sending is
        // caught and logged, so callers never see it.
        if (this.flag) {
            zzc.zzn("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((com.google.android.datatransport.Transport) this.payload).send(com.google.android.datatransport.Event.ofData(event));
        } catch (Throwable unused) {
            zzc.zzn("BillingLogger", "logging failed.");
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                // For JsonWriter("promo", true) this returns "Applink(promo)"; a null label gives
                // just "Applink" or "Unclassified".
                String str = this.flag ? "Applink" : "Unclassified";
                String str2 = (String) this.payload;
                if (str2 == null) {
                    return str;
                }
                return str + "(" + str2 + ")";
            default:
                // Every other kind uses Object's default form.
                return super.toString();
        }
    }

    public JsonWriter() {
        this.kind = 3;
        // Messages posted by release are delivered on the main thread to a MessageCallback(0).
        this.payload = new Handler(Looper.getMainLooper(), new MessageCallback(0));
    }

    public JsonWriter(com.facebook.appevents.q builder) {
        this.kind = 0;
        // Starts with flag true; the writer methods shown never read flag.
        this.flag = true;
        this.payload = builder;
    }

    public JsonWriter(String str, boolean flag) {
        this.kind = 4;
        this.flag = flag;
        this.payload = str;
    }

    public JsonWriter(NumberCallLogActivity numberCallLogActivity, boolean flag) {
        this.kind = 2;
        this.flag = flag;
        this.payload = numberCallLogActivity;
    }

    @Override
    public void onEvent(FeedbackView feedbackView) {
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    @Override
    public void onConfigChanged(AdError2 adError2) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowed() {
    }

    public void enable() {
        this.flag = true;
    }

    public void disable() {
        this.flag = false;
    }
}
