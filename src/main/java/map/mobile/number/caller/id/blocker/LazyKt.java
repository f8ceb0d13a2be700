/*
 * Makes lazy values in the app's LazyValue2 type and builds ringtone list rows from system audio
 * URIs. Mode NONE builds the app's own LazyValue, and the other modes wrap kotlin's lazy in
 * KotlinLazy.
 */
package map.mobile.number.caller.id.blocker;

import android.content.ContentUris;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;

import java.io.IOException;
import java.io.Serializable;

import map.ly.mobile.number.caller.id.blocker.bean.RingtonesBean;

/**
 * Creates lazy values: kotlin's lazy, thread-safe by default; LazyMode.NONE gives an unguarded LazyValue.
 */
public final class LazyKt {
    private LazyKt() {
    }

    public static LazyValue2 lazy(Supplier2 initializer) {
        // Without a mode, the value is guarded with SYNCHRONIZED.
        return lazy(LazyMode.SYNCHRONIZED, initializer);
    }

    public static LazyValue2 lazy(LazyMode mode, Supplier2 initializer) {
        if (mode == LazyMode.NONE) {
            // NONE does not use kotlin's lazy: the initializer is stored on a LazyValue directly.
            LazyValue value = new LazyValue();
            value.initializer = initializer;
            value.value = BillingHelper.INSTANCE_PREMIUM;
            return value;
        }
        // The other modes map by name to kotlin's LazyThreadSafetyMode and are wrapped so callers
        // see LazyValue2.
        return new KotlinLazy(kotlin.LazyKt.lazy(mode.toKotlin(), initializer));
    }

    /** A system ringtone's list row: its title and its length read from the audio. */
    public static RingtonesBean fromUri(Context context, Uri uri) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // Duration is read from the audio's metadata and can be null.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String title = RingtoneManager.getRingtone(context, uri).getTitle(context);
            // A missing duration becomes 0; ContentUris.parseId takes the URI's last numeric
            // segment, which is narrowed to int for the row's id.
            return new RingtonesBean(title, title, uri, duration == null ? 0L : Long.parseLong(duration), (int) ContentUris.parseId(uri), false);
        } finally {
            // Release runs in finally, so the retriever is freed even when reading the source or
            // the title throws.
            retriever.release();
        }
    }

    /** kotlin's own lazy value under the app's LazyValue2 type. */
    static final class KotlinLazy implements LazyValue2, Serializable {
        /**
         * The KotlinLazy adapter delegates every call to this wrapped kotlin lazy.
         */
        private final kotlin.Lazy<Object> lazy;

        KotlinLazy(kotlin.Lazy<Object> lazy) {
            this.lazy = lazy;
        }

        @Override
        public Object getValue() {
            return this.lazy.getValue();
        }

        @Override
        public boolean isInitialized() {
            return this.lazy.isInitialized();
        }

        @Override
        public String toString() {
            return this.lazy.toString();
        }
    }
}
