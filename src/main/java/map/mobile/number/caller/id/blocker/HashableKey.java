/*
 * Contract for hash-map keys that can also write their identity into a MessageDigest.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface HashableKey {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDigest(MessageDigest messageDigest);
}
