/*
 * Reads the carrier data index from an ObjectInput: an entry count, then for each entry a country
 * calling code and a set of language names, kept in two parallel structures. entryCount, not
 * countryCodes.length, tells how many codes are valid, because the array is reused whenever it is
 * already long enough.
 */
package map.mobile.number.caller.id.blocker;

import java.io.IOException;
import java.io.ObjectInput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The carrier data's index: for each country calling code, the languages that have a data file. */
public final class CarrierMetadata {
    /** Locales whose data files go by another name. */
    public static final Map LOCALE_ALIASES = new HashMap();

    static {
        // The traditional-Chinese regions of Taiwan, Hong Kong and Macau all read the same zh_Hant
        // file.
        LOCALE_ALIASES.put("zh_TW", "zh_Hant");
        LOCALE_ALIASES.put("zh_HK", "zh_Hant");
        LOCALE_ALIASES.put("zh_MO", "zh_Hant");
    }

    public int entryCount;
    public int[] countryCodes;
    public List languageSets;

    public final void readExternal(ObjectInput in) throws IOException {
        this.entryCount = in.readInt();
        if (this.countryCodes == null || this.countryCodes.length < this.entryCount) {
            this.countryCodes = new int[this.entryCount];
        }
        if (this.languageSets == null) {
            this.languageSets = new ArrayList();
        }
        for (int i = 0; i < this.entryCount; i++) {
            this.countryCodes[i] = in.readInt();
            // Each language list is prefixed by its length; a count of 0 gives an empty set, and
            // repeated names collapse in the HashSet.
            int count = in.readInt();
            Set languages = new HashSet();
            for (int j = 0; j < count; j++) {
                languages.add(in.readUTF());
            }
            this.languageSets.add(languages);
        }
    }
}
