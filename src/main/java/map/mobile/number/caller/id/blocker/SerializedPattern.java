/*
 * Stores a regex's source and flags in serializable form; on deserialization readResolve compiles
 * them and returns a RegexPattern in place of this object.
 */
package map.mobile.number.caller.id.blocker;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class SerializedPattern implements Serializable {

    public final int flags;

    public final String pattern;

    public SerializedPattern(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    private final Object readResolve() {
        // An invalid pattern throws PatternSyntaxException here, failing the deserialization.
        Pattern compile = Pattern.compile(this.pattern, this.flags);
        Objects2.checkExpressionNotNull(compile, "compile(...)");
        return new RegexPattern(compile);
    }
}
