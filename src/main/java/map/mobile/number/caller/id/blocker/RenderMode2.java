/*
 * Lists three rendering modes, automatic, hardware and software, with no extra state.
 */
package map.mobile.number.caller.id.blocker;

public enum RenderMode2 {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE;

    RenderMode2() {
    }
}
