package map.mobile.number.caller.id.blocker;

import android.graphics.Path;

/** Animation content that contributes a path (to fills, strokes and merges). */
public interface KeyPathElement extends NamedObserver {
    Path getPath();
}
