/*
 * Serves as one Parcelable.Creator for many types, where classId picks the type. Codes 0 to 13
 * each map to a fixed class, and any other code maps to WrappedParcelable. Most codes defer to
 * that type's own CREATOR or Parcel constructor. Code 2 converts a platform MediaDescription,
 * codes 5 and 12 wrap a ResultReceiver, and code 11 parses a SafeParcel layout into a
 * RemoteMessage. createFromParcel and newArray use the same numbering, so a code must name the
 * same type in both switches.
 */
package map.mobile.number.caller.id.blocker;

import android.media.MediaDescription;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.messaging.RemoteMessage;

import map.ly.mobile.number.caller.id.blocker.module.boost.controler.Player;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.Track;
import map.ly.mobile.number.caller.id.blocker.module.calllog.data.CallLogBean;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which Parcelable type this creator builds.
    public final int classId;

    public ParcelCreator(int i) {
        this.classId = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Only case 11 uses this, leaving it null when the parcel has no field 2.
        Bundle bundle = null;
        switch (this.classId) {
            case 0:
                // Only this case checks the parcel for null; the other cases pass it straight on.
                Objects2.checkParameterNotNull(parcel, "parcel");
                // The read order must match the writer exactly: long, string, string, int, long,
                // long; any mismatch shifts every later field.
                return new CallLogBean(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readLong());
            case 1:
                return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
            case 2:
                // Reads a platform MediaDescription first and converts it through
                // MediaDescriptionCompat.fromMediaDescription, so the parcel must hold the platform layout.
                return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            case 3:
                return MediaMetadataCompat.CREATOR.createFromParcel(parcel);
            case 4:
                return MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel);
            case 5:
                // The platform ResultReceiver is read first and then wrapped in the support
                // session wrapper.
                return new MediaSessionCompat.ResultReceiverWrapper(ResultReceiver.CREATOR.createFromParcel(parcel));
            case 6:
                return MediaSessionCompat.Token.CREATOR.createFromParcel(parcel);
            case 7:
                return ParcelableVolumeInfo.CREATOR.createFromParcel(parcel);
            case 8:
                return PlaybackStateCompat.CREATOR.createFromParcel(parcel);
            case 9:
                // Player reads its own fields through its Parcel constructor.
                return new Player(parcel);
            case 10:
                return RatingCompat.CREATOR.createFromParcel(parcel);
            case 11:
                // validateObjectHeader returns the end position of the object; the loop reads
                // field headers until the parcel reaches it.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    // Only field id 2 is kept, as a Bundle, and every other field is skipped by
                    // its encoded size.
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    }
                }
                // ensureAtEnd confirms that parsing stopped exactly at the end position computed
                // by the header.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new RemoteMessage(bundle);
            case 12:
                // The support ResultReceiver reads its binder and wraps it as its own creator does.
                return android.support.v4.os.ResultReceiver.CREATOR.createFromParcel(parcel);
            case 13:
                return new Track(parcel);
            default:
                // Any classId outside 0 to 13, including negative values, comes here.
                return new WrappedParcelable(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.classId) {
            case 0:
                return new CallLogBean[i];
            case 1:
                return new MediaBrowserCompat.MediaItem[i];
            case 2:
                return new MediaDescriptionCompat[i];
            case 3:
                return new MediaMetadataCompat[i];
            case 4:
                return new MediaSessionCompat.QueueItem[i];
            case 5:
                return new MediaSessionCompat.ResultReceiverWrapper[i];
            case 6:
                return new MediaSessionCompat.Token[i];
            case 7:
                return new ParcelableVolumeInfo[i];
            case 8:
                return new PlaybackStateCompat[i];
            case 9:
                return new Player[i];
            case 10:
                return new RatingCompat[i];
            case 11:
                return new RemoteMessage[i];
            case 12:
                return new android.support.v4.os.ResultReceiver[i];
            case 13:
                return new Track[i];
            default:
                // The default array type matches the default case of createFromParcel.
                return new WrappedParcelable[i];
        }
    }
}
