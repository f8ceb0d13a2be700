/*
 * Call-log state that holds the loaded call list, with value equality so that instances built from
 * equal lists compare alike.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

public final class CallLogDataNotEmpty extends CallLogState {
    public final List callLogList;

    public CallLogDataNotEmpty(final List callLogList) {
        this.callLogList = callLogList;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallLogDataNotEmpty)) {
            return false;
        }
        final CallLogDataNotEmpty callLogDataNotEmpty = (CallLogDataNotEmpty)o;
        return Objects2.areEqual(this.callLogList, callLogDataNotEmpty.callLogList);
    }

    @Override
    public final int hashCode() {
        return this.callLogList.hashCode();
    }

    @Override
    public final String toString() {
        return "CallLogDataNotEmpty(callLogList=" + this.callLogList + ")";
    }
}
