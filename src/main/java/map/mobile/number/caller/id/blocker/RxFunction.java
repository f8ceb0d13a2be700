package map.mobile.number.caller.id.blocker;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Merged helper class; the kind says its role: kind 4 opens a File as an InputStream for the
 * image loader's file loader, kind 11 listens to the ringtone page's tabs (the tab layout itself
 * moves the pager, so a selection needs nothing more), kind 12 probes whether external storage
 * can be written.
 */
public final class RxFunction implements OnTabSelectListener, StreamOpener {
    public final int kind;

    public RxFunction(int kind) {
        this.kind = kind;
    }

    /** Kind 4: the stream of file. */
    public Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /** Kind 4: closes a stream open returned. */
    public void close(Object data) {
        try {
            ((InputStream) data).close();
        } catch (IOException ignored) {
        }
    }

    /** Kind 4: the type open returns. */
    public Class getDataClass() {
        return InputStream.class;
    }

    /** Kind 11: the pager already shows the selected tab's page. */
    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Kind 12: true when a test file can be made (or removed) under the external storage's
     * Android folder, which needs WRITE_EXTERNAL_STORAGE.
     */
    public boolean checkAccess() {
        File directory = Environment.getExternalStorageDirectory();
        if (!directory.exists() || !directory.canWrite()) {
            return false;
        }
        File parent = new File(directory, "Android");
        if (parent.exists() && parent.isFile() && !parent.delete()) {
            return false;
        }
        if (!parent.exists() && !parent.mkdirs()) {
            return false;
        }
        File file = new File(parent, "ANDROID.PERMISSION.TEST");
        try {
            return file.exists() ? file.delete() : file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
