package map.mobile.number.caller.id.blocker;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Implementation of a carrier name information database look up. */
public final class CarrierDataLoader {

    public static final Logger LOGGER = Logger.getLogger(CarrierDataLoader.class.getName());
    public final HashMap<String, CarrierMap> cache = new HashMap<String, CarrierMap>();
    public final CarrierMetadata metadata = new CarrierMetadata();
    public final String dataPath = "/com/google/i18n/phonenumbers/carrier/data/";

    public CarrierDataLoader() {
        // The count is set to 0 before reading, so a failed read leaves an empty count unless
        // readExternal set it.
        metadata.entryCount = 0;
        InputStream metaModelSource = CarrierDataLoader.class.getResourceAsStream(dataPath + "config");
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(metaModelSource);
            metadata.readExternal(in);
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, e.toString());
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Close failures are logged, not thrown, so a finally block never replaces the outcome of the
     * read.
     */
    public static void closeQuietly(ObjectInputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, e.toString());
            }
        }
    }

    /**
     * Returns the carrier data for the given country calling code, language and script,
     * loading the matching data file on first use.
     *
     * @param phoneNumberPrefix the country calling code
     * @param languageCode the language code
     * @param script the script code, may be empty
     * @return the carrier data, or null if no data file matches or it could not be read
     */
    public final CarrierMap getCarrierData(
            int phoneNumberPrefix, String languageCode, String script) {
        String fileName = "";
        if (languageCode.length() != 0) {
            // binarySearch needs countryCodes sorted ascending; a negative index means there is no
            // data for this prefix.
            int index = Arrays.binarySearch(metadata.countryCodes, phoneNumberPrefix);
            if (index >= 0) {
                Set languages = (Set) metadata.languageSets.get(index);
                if (languages.size() > 0) {
                    StringBuilder builder = new StringBuilder(languageCode);
                    if (script.length() > 0) {
                        builder.append('_');
                        builder.append(script);
                    }
                    // Example: language "zh" and script "Hant" give the full locale "zh_Hant".
                    String fullLocale = builder.toString();
                    // Prefer the normalized locale, then the full locale, then the plain language
                    String normalized = (String) CarrierMetadata.LOCALE_ALIASES.get(fullLocale);
                    String language;
                    if (normalized != null && languages.contains(normalized)) {
                        language = normalized;
                    } else if (languages.contains(fullLocale)) {
                        language = fullLocale;
                    } else if (script.length() <= 0 || !languages.contains(languageCode)) {
                        language = "";
                    } else {
                        language = languageCode;
                    }
                    if (language.length() > 0) {
                        // Example: prefix 44 and language "en" give the file name "44_en".
                        fileName = phoneNumberPrefix + "_" + language;
                    }
                }
            }
        }
        if (fileName.length() == 0) {
            return null;
        }
        // A failed load caches nothing, so this call returns null and the file is read again on
        // the next call.
        if (!cache.containsKey(fileName)) {
            InputStream source = CarrierDataLoader.class.getResourceAsStream(dataPath + fileName);
            ObjectInputStream in = null;
            try {
                in = new ObjectInputStream(source);
                CarrierMap map = new CarrierMap();
                map.readExternal(in);
                cache.put(fileName, map);
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, e.toString());
            } finally {
                closeQuietly(in);
            }
        }
        return cache.get(fileName);
    }
}
