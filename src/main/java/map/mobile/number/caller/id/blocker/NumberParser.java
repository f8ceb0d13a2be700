/*
 * Parses base-10 strings into Integer or Long. Instead of throwing, both parsers return null for
 * empty input, a lone or unknown leading sign, any non-digit, or a value outside the type's range.
 * Each one builds the value as a negative number and checks for overflow before every multiply and
 * subtract. throwInvalidNumber is a separate helper that always throws.
 */
package map.mobile.number.caller.id.blocker;

public abstract class NumberParser extends StringIndents {
    public static Integer parseIntOrNull(String str) {
        Objects2.checkParameterNotNull(str, "<this>");
        AppStateChecker.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int index = 0;
            int isNegative = 1;
            char charAt = str.charAt(0);
            // Unsigned and '+' inputs may go no lower than -Integer.MAX_VALUE before being
            // negated; a '-' sign lowers the bound to Integer.MIN_VALUE.
            int limit = -2147483647;
            // Only a first character below '0' is taken as a sign. It must be '+' or '-' with at
            // least one more character after it; any other such character, or a lone sign, gives
            // null.
            if (Objects2.compareInts(charAt, 48) < 0) {
                index = 1;
                if (length != 1) {
                    if (charAt != '+') {
                        if (charAt != '-') {
                            return null;
                        }
                        limit = Integer.MIN_VALUE;
                        isNegative = 1;
                    } else {
                        isNegative = 0;
                    }
                } else {
                    return null;
                }
            } else {
                isNegative = 0;
            }
            int limitBeforeMul = -59652323;
            int result = 0;
            while (index < length) {
                // Character.digit also accepts non-ASCII decimal digits, so those parse as well.
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                // The first time result drops below the initial threshold, the threshold becomes
                // limit / 10 and is checked again. Any later drop below it returns null, so result
                // * 10 can never wrap.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        return null;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }
                int scaled = result * 10;
                // scaled - digit must stay at or above limit. For "2147483648" the last step has
                // scaled -2147483640 against limit + digit -2147483639, so null is returned.
                // "-2147483648" passes because its limit is Integer.MIN_VALUE.
                if (scaled < limit + digit) {
                    return null;
                }
                result = scaled - digit;
                index++;
            }
            // Building the value as a negative number lets Integer.MIN_VALUE, which has no
            // positive counterpart, be returned. A '-' input returns result unchanged and any
            // other input negates it, so "+7" builds -7 and returns 7.
            return isNegative != 0 ? Integer.valueOf(result) : Integer.valueOf(-result);
        }
        return null;
    }

    /**
     * Uses the same steps as parseIntOrNull with long bounds. "9223372036854775808" returns null,
     * while "-9223372036854775808" returns Long.MIN_VALUE.
     */
    public static Long parseLongOrNull(String str) {
        Objects2.checkParameterNotNull(str, "<this>");
        AppStateChecker.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int index = 0;
            int isNegative = 1;
            char charAt = str.charAt(0);
            long limit = -9223372036854775807L;
            if (Objects2.compareInts(charAt, 48) < 0) {
                index = 1;
                if (length != 1) {
                    if (charAt != '+') {
                        if (charAt != '-') {
                            return null;
                        }
                        limit = Long.MIN_VALUE;
                        isNegative = 1;
                    } else {
                        isNegative = 0;
                    }
                } else {
                    return null;
                }
            } else {
                isNegative = 0;
            }
            long limitBeforeMul = -256204778801521550L;
            long result = 0;
            while (index < length) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -256204778801521550L) {
                        return null;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }
                long scaled = result * 10;
                long digitValue = digit;
                if (scaled < limit + digitValue) {
                    return null;
                }
                result = scaled - digitValue;
                index++;
            }
            return isNegative != 0 ? Long.valueOf(result) : Long.valueOf(-result);
        }
        return null;
    }

    /**
     * Never returns. It throws a NumberFormatException whose message PriceFormatter.wrap builds
     * from the prefix, str and a quote character.
     */
    public static final void throwInvalidNumber(String str) {
        throw new NumberFormatException(PriceFormatter.wrap(new StringBuilder("Invalid number format: '"), str, '\''));
    }
}
