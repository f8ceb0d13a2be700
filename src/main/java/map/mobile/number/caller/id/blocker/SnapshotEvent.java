package map.mobile.number.caller.id.blocker;

/** The purchase snapshot report, as the crash shield knows it: SnapshotReporter is switched off through this class. */
public final class SnapshotEvent {
    private SnapshotEvent() {
    }
}
