/*
 * Holds one metadata name and value that compare by content. Two entries are equal only when both
 * fields match.
 */
package map.mobile.number.caller.id.blocker;

/** One name and value of a stored event's metadata. */
public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Throws NullPointerException if this entry's name or value is null.
        return o instanceof MetadataEntry && this.name.equals(((MetadataEntry) o).name) && this.value.equals(((MetadataEntry) o).value);
    }

    @Override
    public int hashCode() {
        // Equal entries give equal hashes. For example, a name hash of 2 and a value hash of 5
        // give 67.
        return this.name.hashCode() * 31 + this.value.hashCode();
    }
}
