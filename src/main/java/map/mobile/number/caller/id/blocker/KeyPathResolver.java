package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

/** Animation content a key path can reach: adds to the accumulator the resolved key paths that match it. */
public interface KeyPathResolver {
    void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath partialKeyPath);
}
