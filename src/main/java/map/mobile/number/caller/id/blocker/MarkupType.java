/*
 * Enum of three markup kinds whose toString gives the lowercase label, such as html.
 */
package map.mobile.number.caller.id.blocker;

public enum MarkupType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String value;

    MarkupType(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
