package map.mobile.number.caller.id.blocker;

import java.security.MessageDigest;

/**
 * Pairs a MessageDigest with its own ReleaseGuard, which is exposed as the buffer.
 */
public final class DigestAccumulator implements GuardedSink {

    public final MessageDigest digest;

    public final ReleaseGuard guard = new ReleaseGuard();

    public DigestAccumulator(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final ReleaseGuard getBuffer() {
        return this.guard;
    }
}
