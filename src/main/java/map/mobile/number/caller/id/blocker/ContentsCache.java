package map.mobile.number.caller.id.blocker;

import android.graphics.Path;

import java.util.ArrayList;

/** The trim paths (kind 0) that cut a shape's outline, applied from the last to the first. */
public final class ContentsCache {
    public final int kind;
    public final ArrayList items = new ArrayList();

    public ContentsCache(int kind) {
        this.kind = kind;
    }

    /** Start and end are percentages of the length, the offset degrees of a full turn. */
    public final void apply(Path path) {
        for (int i = this.items.size() - 1; i >= 0; i--) {
            CompositeObserver trim = (CompositeObserver) this.items.get(i);
            if (trim.enabled) {
                PathUtils.trimPath(path, (Float) trim.firstSource.getValue() / 100.0f,
                        (Float) trim.secondSource.getValue() / 100.0f, (Float) trim.thirdSource.getValue() / 360.0f);
            }
        }
    }
}
