package map.mobile.number.caller.id.blocker;

import java.io.File;

/** Where the downloaded rules model files are kept: a folder in the app's files. */
public final class RuleStorage {
    public static File getDirectory() {
        File dir = new File(com.facebook.A.a().getFilesDir(), "facebook_ml");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }
}
