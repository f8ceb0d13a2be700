package map.mobile.number.caller.id.blocker;

/** A pending messaging topic operation: the operation and the topic, stored as "operation!topic". */
public final class CredentialPair {
    public final String first;
    public final String second;
    public final String serialized;

    public CredentialPair(String first, String second) {
        this.first = first;
        this.second = second;
        this.serialized = first + "!" + second;
    }
}
