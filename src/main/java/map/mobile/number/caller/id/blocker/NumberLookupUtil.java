/*
 * Picks a targeting value for Ad Manager requests from a number's recent scores and remotely
 * supplied range lists. averageRecentScore reads a per-number history string from preferences
 * through parseTimedScores and averages the best recent entries. findMatchIndex and
 * resolveTargetValue resolve a config key with decodeValue, turn the result into pairs with
 * parseRanges, and test the average against each pair with isInRange. buildAdRequest runs three
 * config checks to decide whether resolveTargetValue's result becomes custom targeting.
 * loadConfigs and saveConfigs copy decoded config values into preferences, and logEvent reports
 * malformed ranges to analytics.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public abstract class NumberLookupUtil {

    /**
     * Used both as an int index and as the float threshold for "no score", so changing it shifts
     * both meanings.
     */
    public static final int ZERO = 0;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Averages the five highest scores recorded within the last 30 minutes.
    public static float averageRecentScore(Context context, String phoneNumber) {
        // Collects the preference key: the prefix built below followed by the phone number.
        StringBuilder builder = new StringBuilder();
        byte[] keyBytes = {};
        byte[] maskBytes = {};
        int index = 0;
        int maskIndex = 0;
        // Each key byte is XORed in place with the mask, and the mask index wraps back to 0 after
        // 8 bytes.
        while (index < keyBytes.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            keyBytes[index] ^= maskBytes[maskIndex];
            index++;
            maskIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        // Each phone number has its own history string because the number is appended to the
        // prefix.
        String timedScores = Objects2.getStringPref(context, builder.append(new String(keyBytes, charset)).append(phoneNumber).toString());
        // Entries are keyed by timestamp in milliseconds, so two entries with the same timestamp
        // keep only one score.
        HashMap<Long, Float> recentScores = parseTimedScores(timedScores);

        ArrayList<Float> validScores = new ArrayList<>();
        for(HashMap.Entry<Long, Float> e : recentScores.entrySet()) {
            // 1800000 ms is 30 minutes: an entry 29 minutes old is kept and one 31 minutes old is
            // dropped. A future timestamp gives a negative difference and is also kept.
            if(System.currentTimeMillis() - e.getKey() < 1800000L) {
                validScores.add(e.getValue());
            }
        }

        // Returning 0 signals "no recent score"; findMatchIndex and resolveTargetValue both branch
        // on this value.
        if(validScores.isEmpty()) {
            return ZERO;
        }

        // Sorting in descending order puts the highest scores first, so the first five are the top
        // five.
        Collections.sort(validScores, Collections.reverseOrder());

        if(validScores.size() > 5) {
            // subList returns a view, so it is copied into a new list before the sum.
            validScores = new ArrayList<>(validScores.subList(0, 5));
        }

        float totalScore = 0;
        for(Float s : validScores) {
            totalScore += s;
        }

        // Example: recent scores 9, 8, 7, 6, 5, 4 keep the top five, 9 to 5, which sum to 35 and
        // give 35 / 5 = 7.0.
        return totalScore / validScores.size();
    }

    /**
     * Returns the position of the first parsed range that contains the number's average score, or
     * -1 when there is no score, no config value or no matching range. adUnit.getUnitId(1) only
     * labels log events.
     */
    public static int findMatchIndex(Context context, AdUnit adUnit, String phoneNumber) {
        float usedScore = averageRecentScore(context, phoneNumber);

        // Negative averages are also rejected here, unlike resolveTargetValue, which tests only
        // for exactly zero.
        if(usedScore <= ZERO) {
            return -1;
        }

        // The phoneNumber argument also serves as the config key: it is checked with
        // AppUtils5.isRegistered and resolved through decodeValue.
        String firebaseData = AppUtils5.isRegistered(phoneNumber)? decodeValue(phoneNumber) : "";

        if(TextUtils.isEmpty(firebaseData)) {
            return -1;
        }

        ArrayList<StringPair2> ranges = parseRanges(context, adUnit.getUnitId(1), firebaseData, phoneNumber);

        // The first match wins, so when ranges overlap, list order decides the index.
        for(int i = 0; i < ranges.size(); i++) {
            if(isInRange(usedScore, ranges.get(i))) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return i;
            }
        }

        return -1;
    }

    /**
     * Always returns a fresh builder. Custom targeting is added only when
     * matchesFirstPattern(phoneNumber) is true and matchesSecondPattern and hasValidPart are not
     * both true for firebaseValue. Every other combination returns the builder unchanged.
     */
    public static AdManagerAdRequest.Builder buildAdRequest(Context context, String adUnit, String phoneNumber, String firebaseValue) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

        // All three checks resolve their argument through decodeValue, so both strings act as
        // config keys, and an unregistered key makes its check false.
        boolean firstIsPhone = matchesFirstPattern(phoneNumber);
        boolean firebaseIsPhone = matchesSecondPattern(firebaseValue);
        boolean firebaseHasValidPart = hasValidPart(firebaseValue);

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // Both firebase checks true means firebaseValue already holds a usable part, so no
        // targeting is added.
        if(firstIsPhone && firebaseIsPhone && firebaseHasValidPart) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return builder;
        } else if(firstIsPhone && firebaseIsPhone && !firebaseHasValidPart) {
            // adUnit is passed on as mapKey, which parseRanges and logEvent use only to label log
            // events.
            String data = resolveTargetValue(context, adUnit, phoneNumber);

            if(!TextUtils.isEmpty(data)) {
                // The targeting value has the form first, separator, second for the matched range;
                // an empty result adds nothing.
                builder.addCustomTargeting(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return builder;
        } else if(firstIsPhone && !firebaseIsPhone) {
            String data = resolveTargetValue(context, adUnit, phoneNumber);
            if(!TextUtils.isEmpty(data)) {
                builder.addCustomTargeting(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return builder;
        } else if(!firstIsPhone && firebaseIsPhone && !firebaseHasValidPart) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return builder;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return builder;
        }
    }

    /**
     * Maps the number's average score to a "first separator second" string for the first matching
     * range, and caches that string in preferences under cacheKey.
     */
    public static String resolveTargetValue(Context context, String mapKey, String number) {
        String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + number;

        // The cache is read before the score is checked so it can be returned when there is no
        // recent score.
        String cachedResult = Objects2.getStringPref(context, cacheKey);

        float usedScore = averageRecentScore(context, number);
        // With no score in the last 30 minutes, the last cached match is returned as is, so an
        // earlier result keeps being served.
        if(usedScore == ZERO) {
            return cachedResult;
        }

        String data = "";
        // When RemoteConfigFetcher.readiness is not 1, the range list comes from a copy stored in
        // preferences under a prefixed key instead of the live config.
        if(RemoteConfigFetcher.readiness != 1) {
            data = Objects2.getStringPref(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + number);
        } else {
            // With the config ready, an unregistered key yields an empty string and the cache is
            // not consulted.
            if(!AppUtils5.isRegistered(number)) {
                return "";
            }

            data = decodeValue(number);
        }

        // The null check covers a preference that was never written, and a blank list matches
        // nothing.
        if(data == null || TextUtils.isEmpty(data.trim())) {
            return "";
        }

        ArrayList<StringPair2> ranges = parseRanges(context, mapKey, data, number);

        String result = "";

        for(StringPair2 e: ranges) {
            boolean isInRange = false;
            // isInRange already handles number-format errors itself; any other exception is logged
            // and the pair counts as not matching.
            try {
                isInRange = isInRange(usedScore, e);
            } catch(Exception exception) {
                logEvent(context, mapKey, number);
            }
            if(isInRange) {
                byte[] separatorBytes = {122};
                byte separatorByte = separatorBytes[0];
                separatorBytes[0] = (byte) ((new byte[]{})[0] ^ separatorByte);
                // Example: a pair with first "2" and second "5" containing the score yields "2",
                // the separator, then "5", and that string is cached.
                result = e.first + new String(separatorBytes, StandardCharsets.UTF_8) + e.second;
                Objects2.saveStringPref(context, cacheKey, result);
                return result;
            }
        }

        // Empty when no pair matched; the cache is left as it was, so the zero-score path may
        // still return an older value.
        return result;
    }

    /**
     * Every config read in this class goes through this call to the ConfigManager singleton.
     */
    public static String decodeValue(String base62) {
        return ConfigManager.getInstance().resolve(base62);
    }

    /**
     * Splits a list into entries and each entry into exactly two trimmed parts. An empty list or
     * the marker value yields an empty list, malformed entries are logged and skipped, and an
     * exception stops parsing but keeps the pairs already collected.
     */
    public static ArrayList<StringPair2> parseRanges(Context context, String mapKey, String compact, String number) {
        // The marker comparison ignores surrounding whitespace and letter case, and uses the
        // device's default locale.
        if(TextUtils.isEmpty(compact) || compact.trim().toLowerCase(Locale.getDefault()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return new ArrayList<>();
        }

        String[] ranges = compact.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ArrayList<StringPair2> result = new ArrayList<>();

        try {
            for(String r : ranges) {
                String range = r.trim();
                // Blank entries, such as those left by doubled separators, are skipped silently
                // without a log event.
                if(TextUtils.isEmpty(range)) {
                    byte[] messageBytes = {};
                    byte[] maskBytes = {};
                    int index = 0;
                    int maskIndex = 0;
                    while (index < messageBytes.length) {
                        if (maskIndex >= 8) {
                            maskIndex = 0;
                        }
                        messageBytes[index] ^= maskBytes[maskIndex];
                        index++;
                        maskIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(messageBytes, charset);
                    continue;
                }

                String [] split = range.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Entries that split into one part or more than two parts are logged and skipped.
                if(split.length == 2) {
                    String first = split[ZERO].trim();
                    String second = split[1].trim();

                    // Both sides must be non-blank after trimming; otherwise the entry is logged
                    // and dropped.
                    if(TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        logEvent(context, mapKey, number);
                        continue;
                    }
                    StringPair2 stringPair = new StringPair2();
                    stringPair.first = first;
                    stringPair.second = second;

                    result.add(stringPair);
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    logEvent(context, mapKey, number);
                }
            }
        } catch(Exception e) {
            // Pairs added before the failure are still returned below.
            e.printStackTrace();
            logEvent(context, mapKey, number);
        }

        return result;
    }

    /**
     * Stores the eleven TARGET_CONFIG values in order through saveValue, each under its prefixed
     * key.
     */
    public static void loadConfigs(LocatorApp application) {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        saveValue(application, AdConstants.TARGET_CONFIG_1);
        saveValue(application, AdConstants.TARGET_CONFIG_2);
        saveValue(application, AdConstants.TARGET_CONFIG_3);
        saveValue(application, AdConstants.TARGET_CONFIG_4);
        saveValue(application, AdConstants.TARGET_CONFIG_5);
        saveValue(application, AdConstants.TARGET_CONFIG_6);
        saveValue(application, AdConstants.TARGET_CONFIG_7);
        saveValue(application, AdConstants.TARGET_CONFIG_8);
        saveValue(application, AdConstants.TARGET_CONFIG_9);
        saveValue(application, AdConstants.TARGET_CONFIG_10);
        saveValue(application, AdConstants.TARGET_CONFIG_11);

        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Tests whether the value lies in the half-open interval from first (inclusive) to second
     * (exclusive), or from first upward when second equals the marker. Example: first "2", second
     * "5": 2.0 is in range and 5.0 is not. Text that fails to parse gives false.
     */
    public static boolean isInRange(float value, StringPair2 e) {
        if(TextUtils.isEmpty(e.first) || TextUtils.isEmpty(e.second)) {
            return false;
        }

        try {
            // A fixed character replacement is applied before parsing so the text can be read by
            // Float.parseFloat.
            float firstRangeValue = Float.parseFloat(e.first.trim().replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            String second = e.second;

            // The open-ended marker is compared case-insensitively but without trimming, while the
            // numeric path below trims.
            if(second.toLowerCase(Locale.getDefault())
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return firstRangeValue <= value;
            }

            float secondRangeValueNumber = Float.parseFloat(e.second.trim().replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            return firstRangeValue <= value && value < secondRangeValueNumber;

        } catch(NumberFormatException exception) {

        }
        return false;
    }

    /**
     * Returns the decoded config value only when the whole trimmed value matches the phone
     * pattern; otherwise it returns an empty string. Any exception also yields an empty string.
     */
    public static String extractValidNumber(String firebaseValue) {

        try {
            if(!AppUtils5.isRegistered(firebaseValue)) {
                return "";
            }
            String firebaseValueDecoded = decodeValue(firebaseValue).trim();
            return matchesPhonePattern(firebaseValueDecoded) ? firebaseValueDecoded : "";
        } catch(Exception exception) {
            byte[] messageBytes = {};
            byte[] maskBytes = {};
            int length = messageBytes.length;
            int maskLength = maskBytes.length;
            int index = 0;
            int maskIndex = 0;
            while (index < length) {
                if (maskIndex >= maskLength) {
                    maskIndex = 0;
                }
                messageBytes[index] ^= maskBytes[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(messageBytes, charset);
            exception.getMessage();
            return "";
        }
    }

    /**
     * Sends an analytics event only after AppContext.instance.initialized is set and when context,
     * adUnitId and debugData are all present. Callers pass the number or config key as debugData.
     */
    public static void logEvent(Context context, String adUnitId, String debugData) {

        if(!AppContext.instance.initialized.get()) {
            return;
        }

        if(context == null || adUnitId == null || TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(debugData)) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        // Only the last five characters of the id are sent: "ABCDEFGH" becomes "DEFGH", and
        // shorter ids are sent whole.
        if(adUnitId != null && adUnitId.length() > 5) {
            adUnitId = adUnitId.substring(adUnitId.length() - 5);
        }

        String errMsg = adUnitId;
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errMsg);

        // The debug value is sent with a fixed prefix.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}) + debugData);
        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        AnalyticsLogger.getInstance().track(context, eventName, params);
    }

    /**
     * For each of the eleven RANGE_CONFIG keys that AppUtils5 reports as registered, stores its
     * decoded value in preferences under a prefix plus the key. Unregistered keys keep whatever
     * was stored before.
     */
    public static void saveConfigs(LocatorApp app) {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        String value1 = AdConstants.RANGE_CONFIG_1;
        if(AppUtils5.isRegistered(value1)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Objects2.saveStringPref(app, StringDecoder.decode(new byte[]{}, new byte[]{}) + value1, decodeValue(value1));
        }

        String value2 = AdConstants.RANGE_CONFIG_2;
        if(AppUtils5.isRegistered(value2)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Objects2.saveStringPref(app, StringDecoder.decode(new byte[]{}, new byte[]{}) + value2, decodeValue(value2));
        }

        String value3 = AdConstants.RANGE_CONFIG_3;
        if(AppUtils5.isRegistered(value3)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Objects2.saveStringPref(app, StringDecoder.decode(new byte[]{}, new byte[]{}) + value3, decodeValue(value3));
        }

        String value4 = AdConstants.RANGE_CONFIG_4;
        if(AppUtils5.isRegistered(value4)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Objects2.saveStringPref(app, StringDecoder.decode(new byte[]{}, new byte[]{}) + value4, decodeValue(value4));
        }

        String value5 = AdConstants.RANGE_CONFIG_5;
        if(AppUtils5.isRegistered(value5)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Objects2.saveStringPref(app, StringDecoder.decode(new byte[]{}, new byte[]{}) + value5, decodeValue(value5));
        }

        String value6 = AdConstants.RANGE_CONFIG_6;
        if(AppUtils5.isRegistered(value6)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Objects2.saveStringPref(app, StringDecoder.decode(new byte[]{}, new byte[]{}) + value6, decodeValue(value6));
        }

        String value7 = AdConstants.RANGE_CONFIG_7;
        if(AppUtils5.isRegistered(value7)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Objects2.saveStringPref(app, StringDecoder.decode(new byte[]{}, new byte[]{}) + value7, decodeValue(value7));
        }

        String value8 = AdConstants.RANGE_CONFIG_8;
        if(AppUtils5.isRegistered(value8)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Objects2.saveStringPref(app, StringDecoder.decode(new byte[]{}, new byte[]{}) + value8, decodeValue(value8));
        }

        String value9 = AdConstants.RANGE_CONFIG_9;
        if(AppUtils5.isRegistered(value9)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Objects2.saveStringPref(app, StringDecoder.decode(new byte[]{}, new byte[]{}) + value9, decodeValue(value9));
        }

        String value10 = AdConstants.RANGE_CONFIG_10;
        if(AppUtils5.isRegistered(value10)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Objects2.saveStringPref(app, StringDecoder.decode(new byte[]{}, new byte[]{}) + value10, decodeValue(value10));
        }

        String value11 = AdConstants.RANGE_CONFIG_11;
        if(AppUtils5.isRegistered(value11)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Objects2.saveStringPref(app, StringDecoder.decode(new byte[]{}, new byte[]{}) + value11, decodeValue(value11));
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Stores the trimmed decoded value under the built prefix plus the config key. Unlike
     * saveConfigs, it calls decodeValue without checking AppUtils5.isRegistered first.
     */
    public static void saveValue(LocatorApp application, String value) {
        String decoded = decodeValue(value).trim();
        StringBuilder builder = new StringBuilder();
        byte[] prefixBytes = {};
        byte[] maskBytes = {};
        int index = 0;
        int maskIndex = 0;
        // The prefix bytes are XORed in place with the mask, and the mask index wraps after 8
        // bytes.
        while (index < prefixBytes.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            prefixBytes[index] ^= maskBytes[maskIndex];
            index++;
            maskIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        Objects2.saveStringPref(application, builder.append(new String(prefixBytes, charset)).append(value).toString()
                , decoded);
    }

    // True when the decoded value is set and differs from the reference value.
    public static boolean matchesFirstPattern(String encrypted) {
        // An unregistered key, an empty decoded value or any exception all give false.
        try {
            if(!AppUtils5.isRegistered(encrypted)) {
                return false;
            }
            String decryptedValue = decodeValue(encrypted);
            if(TextUtils.isEmpty(decryptedValue)) {
                return false;
            }

            // Trimming and lowercasing make the comparison ignore surrounding whitespace and
            // letter case.
            String normalized = decryptedValue.trim().toLowerCase(Locale.getDefault());
            byte[] referenceBytes = {};
            byte[] maskBytes = {};
            int length = referenceBytes.length;
            int maskLength = maskBytes.length;
            int index = 0;
            int maskIndex = 0;
            while (index < length) {
                if (maskIndex >= maskLength) {
                    maskIndex = 0;
                }
                referenceBytes[index] ^= maskBytes[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            return !normalized.equals(new String(referenceBytes, charset));
        } catch (Exception e) {
        }
        return false;
    }

    // True when the decoded value is set and differs from the reference value.
    public static boolean matchesSecondPattern(String encrypted) {
        // Uses the same logic as matchesFirstPattern but compares against its own reference bytes;
        // buildAdRequest applies it to firebaseValue.
        try {
            if(!AppUtils5.isRegistered(encrypted)) {
                return false;
            }
            String decryptedValue = decodeValue(encrypted);
            if (android.text.TextUtils.isEmpty(decryptedValue)) {
                return false;
            }
            // The value is normalized the same way as in matchesFirstPattern before the
            // comparison.
            String normalized = decryptedValue.trim().toLowerCase(Locale.getDefault());
            byte[] referenceBytes = {};
            byte[] maskBytes = {};
            int length = referenceBytes.length;
            int maskLength = maskBytes.length;
            int index = 0;
            int maskIndex = 0;
            while (index < length) {
                if (maskIndex >= maskLength) {
                    maskIndex = 0;
                }
                referenceBytes[index] ^= maskBytes[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            return !normalized.equals(new String(referenceBytes, charset));
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Reports whether the decoded value splits into at least two parts and at least one non-blank
     * part fully matches the phone pattern. Unregistered keys, empty values and exceptions give
     * false.
     */
    public static boolean hasValidPart(String encrypted) {
        try {
            if(!AppUtils5.isRegistered(encrypted)) {
                return false;
            }
            String decryptedValue = decodeValue(encrypted);
            if(TextUtils.isEmpty(decryptedValue)) {
                return false;
            }

            String trimmed = decryptedValue.trim();
            byte[] separatorBytes = {-30};
            byte[] maskBytes = {};
            int length = separatorBytes.length;
            int maskLength = maskBytes.length;
            int index = 0;
            int maskIndex = 0;
            while (index < length) {
                if (maskIndex >= maskLength) {
                    maskIndex = 0;
                }
                separatorBytes[index] ^= maskBytes[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            // The separator text is built from the XORed bytes and used as a regular expression by
            // split.
            String[] parts = trimmed.split(new String(separatorBytes, charset));
            // split drops trailing empty strings, so a single value, or a value followed only by
            // the separator, gives one part and returns false even if that value matches.
            if(parts.length <= 1) {
                return false;
            }

            int count = ZERO;
            for (String part : parts) {
                if (!TextUtils.isEmpty(part.trim()) && matchesPhonePattern(part.trim())) {
                    count++;
                }
            }

            return count > ZERO;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Requires the whole string to match the pattern, not just a substring, and compiles the
     * pattern on every call.
     */
    public static boolean matchesPhonePattern(String phoneNumber) {
        if(phoneNumber == null || android.text.TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        byte[] patternBytes = {};
        byte[] maskBytes = {};
        int length = patternBytes.length;
        int maskLength = maskBytes.length;
        int index = 0;
        int maskIndex = 0;
        while (index < length) {
            if (maskIndex >= maskLength) {
                maskIndex = 0;
            }
            patternBytes[index] ^= maskBytes[maskIndex];
            index++;
            maskIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        Pattern r = Pattern.compile(new String(patternBytes, charset));
        return r.matcher(phoneNumber).matches();
    }

    /**
     * Parses space-separated entries of timestamp, separator, score into a map. Example: two
     * entries with times 1000 and 2000 and scores 4.5 and 3 give {1000=4.5, 2000=3.0}. Blank,
     * malformed or unparsable entries are skipped.
     */
    public static HashMap<Long, Float> parseTimedScores(String compact) {
        HashMap<Long, Float> result = new HashMap<>();

        if(TextUtils.isEmpty(compact)) {
            return result;
        }

        // Splitting on a single space leaves blank pieces where spaces repeat, and these are
        // skipped.
        String [] split = compact.split(" ");
        for(String s : split) {
            if(TextUtils.isEmpty(s.trim())) {
                continue;
            }

            String[] part = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only entries with exactly one separator, giving two parts, are used.
            if(part.length == 2) {
                String timeStr = part[ZERO].trim();
                String scoreStr = part[1].trim();

                if(TextUtils.isEmpty(timeStr) || TextUtils.isEmpty(scoreStr)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    continue;
                }

                try {
                    long time = Long.parseLong(part[ZERO]);
                    float score = Float.parseFloat(part[1]);
                    // A later entry with the same timestamp overwrites the earlier score.
                    result.put(time, score);
                } catch(Exception e) {
                    byte[] messageBytes = {};
                    byte[] maskBytes = {};
                    int index = 0;
                    int maskIndex = 0;
                    while (index < messageBytes.length) {
                        if (maskIndex >= 8) {
                            maskIndex = 0;
                        }
                        messageBytes[index] ^= maskBytes[maskIndex];
                        index++;
                        maskIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(messageBytes, charset);
                }
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        return result;
    }
}
