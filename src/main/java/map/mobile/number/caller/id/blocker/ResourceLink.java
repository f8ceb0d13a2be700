/*
 * Immutable record of a name, a URL and a path, set once by the constructor with no null checks.
 */
package map.mobile.number.caller.id.blocker;

import java.net.URL;

public final class ResourceLink {
    public final String name;
    public final URL url;
    public final String path;
    
    public ResourceLink(String name, URL url, String path) {
        this.name = name;
        this.url = url;
        this.path = path;
    }
}
