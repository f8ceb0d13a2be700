package map.mobile.number.caller.id.blocker;

/** A pooled object that carries the guard telling whether it was released to its pool. */
public interface GuardedSink {
    ReleaseGuard getBuffer();
}
