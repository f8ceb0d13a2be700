package map.mobile.number.caller.id.blocker;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;

/**
 * Static wrappers over platform builders: construction of ContentInfo.Builder and its setters for
 * flags, source, clip, link URI and extras, plus JobInfo.Builder's expedited flag and a cast to
 * OutcomeReceiver.
 */
public abstract class ClipboardApi {
    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    /**
     * Only a cast; an argument that is not an OutcomeReceiver throws ClassCastException.
     */
    public static OutcomeReceiver toOutcomeReceiver(Object attributionsCallback) {
        return (OutcomeReceiver) attributionsCallback;
    }

    public static ContentInfo.Builder newContentBuilder(ClipData data, int source) {
        return new ContentInfo.Builder(data, source);
    }

    public static ContentInfo.Builder newContentBuilderFrom(ContentInfo other) {
        return new ContentInfo.Builder(other);
    }

    /**
     * Does nothing.
     */
    public static void noOp() {
    }

    /**
     * Always sets the flag to true; these wrappers offer no way to clear it.
     */
    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setContentSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void setContentClip(ContentInfo.Builder builder, ClipData clip) {
        builder.setClip(clip);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
