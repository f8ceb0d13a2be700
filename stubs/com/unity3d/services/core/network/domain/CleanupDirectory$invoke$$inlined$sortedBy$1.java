// Stand-in for com.unity3d.services.core.network.domain.CleanupDirectory$invoke$$inlined$sortedBy$1 (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.services.core.network.domain;

import java.io.File;
import java.util.Comparator;

/** Stand-in for the Unity cache clean-up's file order: oldest first. */
public final class CleanupDirectory$invoke$$inlined$sortedBy$1 implements Comparator<File> {
    @Override
    public int compare(File a, File b) {
        return Long.compare(a.lastModified(), b.lastModified());
    }
}
