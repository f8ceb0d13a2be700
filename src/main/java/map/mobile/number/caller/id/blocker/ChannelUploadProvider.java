/*
 * Supplies a file's bytes to a Cronet upload. getChannel opens the channel through the
 * ChannelOpener the first time getLength, read or rewind needs it, and all three then share that
 * one channel until close. getLength reports the channel's size. read copies bytes from the
 * current position into Cronet's buffer, and rewind sets the position back to the start so the
 * body can be sent again.
 */
package map.mobile.number.caller.id.blocker;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class ChannelUploadProvider extends UploadDataProvider {
    /**
     * Volatile, so a channel opened on one thread is seen by the others without taking the lock.
     * It stays null until getChannel succeeds.
     */
    public volatile FileChannel channel;
    public final Object lock = new Object();
    public final ChannelOpener source;

    public ChannelUploadProvider(ChannelOpener channelOpener) {
        this.source = channelOpener;
    }

    @Override // org.chromium.net.UploadDataProvider
    public final void close() throws IOException {
        // Read once into a local so the check and the close act on the same value. If nothing has
        // opened the channel, there is nothing to close.
        FileChannel fileChannel = this.channel;
        if (fileChannel != null) {
            fileChannel.close();
        }
    }

    @Override // org.chromium.net.UploadDataProvider
    public final long getLength() throws IOException {
        return getChannel().size();
    }

    @Override // org.chromium.net.UploadDataProvider
    public final void read(UploadDataSink sink, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer.hasRemaining()) {
            FileChannel channel = getChannel();
            int i = 0;
            // Repeats until some bytes arrive or the file ends. With 8192 bytes free and 100 left
            // in the file, one read sets i to 100 and the loop stops; at end of file, read returns
            // -1 and nothing is added.
            while (true) {
                if (i != 0) {
                    break;
                }
                int read = channel.read(byteBuffer);
                if (read == -1) {
                    break;
                } else {
                    i += read;
                }
            }
            // Success is reported even when end of file added no bytes; false goes to Cronet as
            // the final-chunk flag.
            sink.onReadSucceeded(false);
            return;
        }
        throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
    }

    @Override // org.chromium.net.UploadDataProvider
    public final void rewind(UploadDataSink sink) throws IOException {
        getChannel().position(0L);
        sink.onRewindSucceeded();
    }

    public final FileChannel getChannel() throws IOException {
        // The second null test inside the lock means only one thread calls openChannel when
        // several arrive before the field is set.
        if (this.channel == null) {
            synchronized (this.lock) {
                if (this.channel == null) {
                    this.channel = this.source.openChannel();
                }
            }
        }
        return this.channel;
    }
}
