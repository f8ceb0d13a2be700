package map.mobile.number.caller.id.blocker;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;

/** A StreamSource over a ParcelFileDescriptor: each read seeks the file back to its start (through Glide's rewinder). */
public final class ParcelFileSource implements StreamSource {
    public final ParcelFileDescriptorRewinder rewinder;

    public ParcelFileSource(ParcelFileDescriptor descriptor) {
        this.rewinder = new ParcelFileDescriptorRewinder(descriptor);
    }

    @Override
    public Object read() throws IOException {
        return this.rewinder.rewindAndGet();
    }

    @Override
    public void close() {
        this.rewinder.cleanup();
    }
}
