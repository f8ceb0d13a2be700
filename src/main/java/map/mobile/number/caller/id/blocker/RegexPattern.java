package map.mobile.number.caller.id.blocker;

import java.io.Serializable;
import java.util.regex.Pattern;

/** The app's compiled regular expression (Kotlin Regex-shaped): a java.util.regex Pattern that serializes as SerializedPattern. */
public final class RegexPattern implements Serializable {
    public final Pattern nativePattern;

    public RegexPattern(String pattern) {
        this(Pattern.compile(pattern));
    }

    public RegexPattern(Pattern nativePattern) {
        this.nativePattern = nativePattern;
    }

    private Object writeReplace() {
        return new SerializedPattern(nativePattern.pattern(), nativePattern.flags());
    }

    @Override
    public String toString() {
        return nativePattern.toString();
    }
}
