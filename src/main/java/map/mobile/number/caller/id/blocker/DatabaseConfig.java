package map.mobile.number.caller.id.blocker;

/**
 * The app's database name and the base URL of its own HTTP API.
 */
public final class DatabaseConfig {
    public final String name;
    /** The API's base URL: the setting ApiClient reads (locator.api.url), pointing at this machine. */
    public String base = System.getProperty("locator.api.url", "http://localhost:8086");

    public DatabaseConfig(String name) {
        this.name = name;
    }
}
