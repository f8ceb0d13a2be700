/*
 * Pairs a Context with a file name. deleteCachedFile removes that file from the app's private
 * files through Context.deleteFile, holding this instance's lock while it does.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

import java.util.HashMap;

public final class FileCleaner {

    public static final HashMap instances = new HashMap();
    public final String fileName;
    public final Context context;

    public FileCleaner(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }


    public final synchronized void deleteCachedFile() {
        this.context.deleteFile(this.fileName);
    }
}
