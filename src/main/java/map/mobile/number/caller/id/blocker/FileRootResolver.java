/*
 * Maps a URI path of the form /rootName/relative/path to a File: the first segment picks a
 * configured root directory, the rest is resolved beneath it and canonicalized, and the result is
 * rejected unless it stays within that root. For example /images/a%20b.png with images mapped to
 * /data/img gives /data/img/a b.png.
 */
package map.mobile.number.caller.id.blocker;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class FileRootResolver {
    /**
     * Root name to root directory File; an unknown name makes getFileForUri throw
     * IllegalArgumentException.
     */
    public final HashMap roots = new HashMap();

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // 47 is the slash character; the search starts at 1 to skip the leading slash, and a path
        // with no second slash yields -1 and makes substring throw.
        int iIndexOf = encodedPath.indexOf(47, 1);
        String rootName = Uri.decode(encodedPath.substring(1, iIndexOf));
        String relativePath = Uri.decode(encodedPath.substring(iIndexOf + 1));
        File file = (File) this.roots.get(rootName);
        if (file == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        File file2 = new File(file, relativePath);
        try {
            // Canonicalization removes dot-dot segments and follows links, so the boundary check
            // below sees the real location.
            file2 = file2.getCanonicalFile();
        } catch (IOException unused) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file2);
        }
        // the resolved path must stay inside the configured root
        String rootPath = file.getPath();
        // Appending the separator keeps a sibling such as /data/img2 from passing as inside
        // /data/img.
        String rootPrefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
        if (!file2.getPath().equals(rootPath) && !file2.getPath().startsWith(rootPrefix)) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        }
        return file2;
    }
}
