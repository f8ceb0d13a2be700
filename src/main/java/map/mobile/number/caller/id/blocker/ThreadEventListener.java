/*
 * Callback interface notified as a StateQuery is opened, written in several forms, read, closed
 * and finished. Every method receives the query, and the onWrite overloads differ only in the
 * extra values they pass.
 */
package map.mobile.number.caller.id.blocker;

public interface ThreadEventListener {
    void onOpen(StateQuery query);

    void onClose(StateQuery query);

    void onWrite(StateQuery query);

    void onWrite(StateQuery query, int n);

    void onWrite(StateQuery query, int n, int size);

    void onWrite(StateQuery query, int begin, int size, int i);

    void onWrite(StateQuery query, long continuationIndex);

    void onWrite(StateQuery query, long mapCursor, long size);

    void onWrite(StateQuery query, final QueryToken token);

    void onWrite(StateQuery query, boolean flag);

    void onRead(StateQuery query);

    void onRead(StateQuery query, int n);

    void onFinish(StateQuery query);
}
