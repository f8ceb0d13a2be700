package map.mobile.number.caller.id.blocker;

import java.util.regex.Pattern;

/** A pending messaging topic operation: the operation and the topic, stored as "operation!topic". */
public final class CredentialPair {
    /** What a valid topic name looks like. */
    public static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    public final String first;
    public final String second;
    public final String serialized;

    public CredentialPair(String first, String second) {
        this.first = first;
        this.second = second;
        this.serialized = first + "!" + second;
    }
}
