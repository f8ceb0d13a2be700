/*
 * Parcelable snapshot of a music player's state: package name, current Track, play flag and
 * session id. writeToParcel writes the package, the track, a 1 or 0 byte for playing and the
 * session id, in that order. The Parcel constructor reads them back in the same order, so the two
 * must always change together. The package name and session id can be changed after construction;
 * the track and play flag are fixed. CREATOR is a ParcelCreator built with 9.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost.controler;

import android.os.Parcel;
import android.os.Parcelable;

import map.mobile.number.caller.id.blocker.ParcelCreator;

public class Player
        implements Parcelable {
    public static final Creator CREATOR = new ParcelCreator(9);

    private String mPlayerPackageName;

    private final Track mTrack;

    private final boolean mIsPlaying;

    private int mSessionId;

    private boolean mIsEmptyTrack;


    public Player(Parcel parcel) {
        boolean playing = true;

        this.mPlayerPackageName = parcel.readString();
        // Track's class loader is passed so the nested Parcelable can be recreated from the
        // parcel.
        this.mTrack = (Track) parcel.readParcelable(Track.class.getClassLoader());

        // Any byte other than 1 reads as not playing, which matches the 1 or 0 that writeToParcel
        // writes.
        if (parcel.readByte() != 1)
            playing = false;

        this.mIsPlaying = playing;
        this.mSessionId = parcel.readInt();
    }


    @Override
    public final int describeContents() {
        return 0;
    }


    public final String getPlayerPackageName() {
        return this.mPlayerPackageName;
    }


    public final Track getTrack() {
        return this.mTrack;
    }


    public final boolean isPlaying() {
        return this.mIsPlaying;
    }


    public final void setPlayerPackageName(String playerPackageName) {
        this.mPlayerPackageName = playerPackageName;
    }


    public final void setSessionId(int sessionId) {
        this.mSessionId = sessionId;
    }


    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mPlayerPackageName);
        parcel.writeParcelable(this.mTrack, flags);
        parcel.writeByte((byte) (mIsPlaying ? 1 : 0));
        parcel.writeInt(this.mSessionId);
    }


    /**
     * With this constructor the session id stays 0 until setSessionId is called.
     */
    public Player(Track track, boolean isPlaying, String playerPackageName) {
        this.mTrack = track;
        this.mIsPlaying = isPlaying;
        this.mPlayerPackageName = playerPackageName;
        this.mIsEmptyTrack = false;
    }


    public Player(Track track, boolean isPlaying, String playerPackageName, int sessionId) {
        this.mTrack = track;
        this.mIsPlaying = isPlaying;
        this.mPlayerPackageName = playerPackageName;
        this.mSessionId = sessionId;
        this.mIsEmptyTrack = false;
    }
}
