package map.mobile.number.caller.id.blocker;

import java.io.File;

/** Hears that a downloaded file (a model or rules file) is ready to be read. */
public interface FileReadyListener {
    void onFileReady(File file);
}
