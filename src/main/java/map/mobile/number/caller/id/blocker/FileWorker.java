package map.mobile.number.caller.id.blocker;

import java.io.File;

/** Waits for a downloaded file: where it came from, the file, and what runs once it is there. */
public final class FileWorker {
    /** The file's name parts and where it is downloaded from (null when it is only local). */
    public String prefix;
    public String suffix;
    public String url;
    public Object source;
    public File file;
    public Runnable onReady;
}
