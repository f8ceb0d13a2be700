package map.mobile.number.caller.id.blocker;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.io.IOException;
import java.io.ObjectInput;
import java.util.SortedSet;

/** One carrier data file: phone number prefixes, longest first, mapped to carrier names. */
public final class CarrierMap {
    public IndexedSet storage;

    /** Reads the file: a flag for the compact (flyweight) layout, then the prefix table. */
    public final void readExternal(ObjectInput in) throws IOException {
        if (in.readBoolean()) {
            throw new IOException("Compact carrier data layout is not supported");
        }
        this.storage = new SortedIntStringMap(0);
        this.storage.readFrom(in);
    }

    /** The carrier name of the number, or null when no prefix of it is listed. */
    public final String lookup(Phonenumber.PhoneNumber number) {
        return lookup(Long.parseLong(number.getCountryCode()
                + PhoneNumberUtil.getInstance().getNationalSignificantNumber(number)));
    }

    public final String lookup(long number) {
        int count = this.storage.size;
        if (count == 0) {
            return null;
        }
        long prefix = number;
        int index = count - 1;
        SortedSet lengths = this.storage.entries;
        while (lengths.size() > 0) {
            Integer length = (Integer) lengths.last();
            String digits = String.valueOf(prefix);
            if (digits.length() > length) {
                prefix = Long.parseLong(digits.substring(0, length));
            }
            index = search(0, index, prefix);
            if (index < 0) {
                return null;
            }
            if (prefix == this.storage.getKey(index)) {
                return this.storage.getValue(index);
            }
            lengths = lengths.headSet(length);
        }
        return null;
    }

    /** Index of the value, or of the largest prefix below it (-1 when none is). */
    private int search(int start, int end, long value) {
        int current = 0;
        while (start <= end) {
            current = (start + end) >>> 1;
            int key = this.storage.getKey(current);
            if (key == value) {
                return current;
            }
            if (key > value) {
                current--;
                end = current;
            } else {
                start = current + 1;
            }
        }
        return current;
    }
}
