// Stand-in for com.facebook.ads.internal.util.parcelable.WrappedParcelable (Facebook Audience Network 6.x, not served): only the members the code calls.
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for FAN 6.x's wrapped parcelable (absent from the served 5.8.0): carries a parcel's bytes. */
public class WrappedParcelable implements Parcelable {
    private final byte[] bytes;

    public WrappedParcelable(Parcel parcel) {
        this.bytes = parcel.createByteArray();
    }

    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(bytes);
    }
}
