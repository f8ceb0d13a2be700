/*
 * Parcelable song record holding a name, an artist and an album id, all fixed at construction.
 * writeToParcel writes the name, the artist and then the album id, and the Parcel constructor
 * reads them in that same order, so both must change together. CREATOR is a ParcelCreator built
 * with 13.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost.controler;

import android.os.Parcel;
import android.os.Parcelable;

import map.mobile.number.caller.id.blocker.ParcelCreator;

public class Track
        implements Parcelable {
    public static final Creator CREATOR = new ParcelCreator(13);

    private final String mSongName;

    private final String mArtist;

    private final long mAlbumId;


    public Track(Parcel parcel) {
        this.mSongName = parcel.readString();
        this.mArtist = parcel.readString();
        this.mAlbumId = parcel.readLong();
    }


    @Override
    public final int describeContents() {
        return 0;
    }


    public final long getAlbumId() {
        return this.mAlbumId;
    }


    public final String getArtist() {
        return this.mArtist;
    }


    public final String getSongName() {
        return this.mSongName;
    }


    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mSongName);
        parcel.writeString(this.mArtist);
        parcel.writeLong(this.mAlbumId);
    }


    /**
     * Name or artist may be null, since the receivers build a Track when either one of them is
     * present.
     */
    public Track(String songName, String artist, long albumId) {
        this.mSongName = songName;
        this.mArtist = artist;
        this.mAlbumId = albumId;
    }
}
