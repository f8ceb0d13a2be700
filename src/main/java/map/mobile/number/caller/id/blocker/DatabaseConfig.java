package map.mobile.number.caller.id.blocker;

/**
 * The app's database name and the base URL of its own HTTP API.
 */
public final class DatabaseConfig {
    public final String name;
    /** The API's base URL: a setting (system property locator.api.base) pointing at this machine. */
    public String base = System.getProperty("locator.api.base", "http://localhost:8080");

    public DatabaseConfig(String name) {
        this.name = name;
    }
}
