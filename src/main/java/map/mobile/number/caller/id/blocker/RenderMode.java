/*
 * Three render modes, each holding the lowercase label that toString returns in place of the
 * constant name.
 */
package map.mobile.number.caller.id.blocker;

public enum RenderMode {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String label;

    RenderMode(String str) {
        this.label = str;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
