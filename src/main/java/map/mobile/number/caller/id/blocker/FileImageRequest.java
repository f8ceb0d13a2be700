package map.mobile.number.caller.id.blocker;

import java.io.File;
import java.lang.ref.WeakReference;

/** An image file to show in a view once loaded (TaskRunner2 kind 3); context and view are held weakly. */
public final class FileImageRequest {
    public final File file;
    public final WeakReference contextRef;
    public final WeakReference imageViewRef;

    public FileImageRequest(File file, WeakReference contextRef, WeakReference imageViewRef) {
        this.file = file;
        this.contextRef = contextRef;
        this.imageViewRef = imageViewRef;
    }
}
