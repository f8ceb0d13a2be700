package map.mobile.number.caller.id.blocker;

import android.graphics.ColorFilter;

import java.util.ArrayList;

/** Animation content a key path can reach: adds the matching resolved key paths to the accumulator, and takes value callbacks for its properties. */
public interface KeyPathResolver {
    void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath partialKeyPath);

    void addValueCallback(ColorFilter property, KeyframeValueCallback callback);
}
