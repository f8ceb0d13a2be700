package map.ly.mobile.number.caller.id.blocker.module.calllog.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One call-log row: id, cached contact name, number, call type (CallLog.Calls.TYPE), duration in
 * seconds and date in milliseconds. ParcelCreator (class id 0) reads it back from a parcel.
 */
public final class CallLogBean implements Parcelable {
    public final long id;
    public final String name;
    public final String number;
    public final int type;
    public final long duration;
    public final long date;

    public CallLogBean(long id, String name, String number, int type, long duration, long date) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.type = type;
        this.duration = duration;
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written in the order ParcelCreator reads: long, string, string, int, long, long. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeInt(type);
        dest.writeLong(duration);
        dest.writeLong(date);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallLogBean)) {
            return false;
        }
        CallLogBean other = (CallLogBean) o;
        return id == other.id && type == other.type && duration == other.duration && date == other.date
                && Objects.equals(name, other.name) && Objects.equals(number, other.number);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, number, type, duration, date);
    }

    @Override
    public String toString() {
        return "CallLogBean(id=" + id + ", name=" + name + ", number=" + number + ", type=" + type
                + ", duration=" + duration + ", date=" + date + ")";
    }
}
