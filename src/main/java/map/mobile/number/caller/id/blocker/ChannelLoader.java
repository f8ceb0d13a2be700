/*
 * Loads a File through a StreamOpener in two roles chosen by kind: the loader (kind 0) accepts
 * every source and, in decode, returns a LoadData keyed by an ObjectValueKey of the source, whose
 * fetcher is a new kind-1 instance bound to that File. The fetcher's enqueue opens the file and
 * hands the callback either the data or the FileNotFoundException; execute closes the data enqueue
 * opened and does nothing if nothing was opened.
 */
package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.Priority;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Glide-shaped loader of a File through an opener (kind 0), and the fetcher of one file it hands
 * out (kind 1): enqueue opens the file, execute closes what was opened.
 */
public final class ChannelLoader implements Decoder, TaskHandle {
    public final StreamOpener opener;
    public final int kind;
    /**
     * Set only on the fetcher; the loader's file stays null.
     */
    private File file;
    private Object data;

    public ChannelLoader(StreamOpener opener, int kind) {
        this.opener = opener;
        this.kind = kind;
    }

    private ChannelLoader(StreamOpener opener, File file) {
        this(opener, 1);
        this.file = file;
    }

    @Override
    public boolean canDecode(Object source) {
        return true;
    }

    @Override
    public LoadData decode(Object source, int width, int height, Options options) {
        return new LoadData(new ObjectValueKey(source), new ChannelLoader(opener, (File) source));
    }

    @Override
    public void enqueue(Priority priority, Callback4 callback) {
        try {
            data = opener.open(file);
            callback.onSuccess(data);
        } catch (FileNotFoundException e) {
            callback.onFailure(e);
        }
    }

    @Override
    public void execute() {
        if (data != null) {
            try {
                opener.close(data);
            } catch (java.io.IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class getTargetType() {
        return opener.getDataClass();
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
