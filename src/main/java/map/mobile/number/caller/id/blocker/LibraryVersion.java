package map.mobile.number.caller.id.blocker;

/** A library's name and version, as reported in the user-agent header ("name/version"). */
public final class LibraryVersion {
    public final String name;
    public final String version;

    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
