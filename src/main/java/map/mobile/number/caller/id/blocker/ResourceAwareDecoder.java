package map.mobile.number.caller.id.blocker;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Behaviour depends on mode. Mode 0 wraps another decoder's result with Resources, mode 1 handles
 * android.resource URIs, and any other value decodes input streams through a StreamDecoder.
 */
public final class ResourceAwareDecoder implements KD
{
    public final int mode;
    public final Object extra;
    public final Object delegate;

    public ResourceAwareDecoder(int mode, Object delegate, Object extra)
    {
        this.mode = mode;
        this.delegate = delegate;
        this.extra = extra;
    }

    /**
     * Mode 0 defers to the wrapped decoder, mode 1 accepts only the android.resource scheme, and
     * stream mode accepts every input.
     */
    @Override
    public final boolean a(Object source, hy options) throws IOException
    {
        final int mode = this.mode;

        switch (mode)
        {
            case 0:
            {
                final KD delegate = (KD)this.delegate;
                return delegate.a(source, options);
            }
            case 1:
            {
                return "android.resource".equals(((Uri)source).getScheme());
            }
            default:
            {
                final InputStream inputStream = (InputStream) source;
                final StreamDecoder decoder = (StreamDecoder) delegate;

                // getClass() only forces a null check on the decoder.
                decoder.getClass();

                return true;
            }
        }
    }

    @Override
    public final HD b(Object source, int width, int height, hy options) throws IOException
    {
        final int mode = this.mode;

        switch (mode)
        {
            case 0:
            {
                final KD delegate = (KD)this.delegate;

                final HD resource = delegate.b(source, width, height, options);

                // A null result from the wrapped decoder is passed through unwrapped.
                if (resource == null)
                {
                    return null;
                }

                return new a6((Resources)this.extra, resource);
            }
            case 1:
            {
                X5 uriLoader = (X5)this.delegate;
                Uri uri = (Uri) source;
                HD res = uriLoader.load(uri);
                // Null when the URI loads nothing.
                if (res == null) {
                    return null;
                }
                Drawable drawable = (Drawable) ((DrawableHolder) res).get();
                return zk.M((Z5)this.extra, drawable, width, height);
            }
            default:
            {
                final InputStream inputStream = (InputStream) source;

                boolean newStream = false;

                RecyclableStream stream ;

                // A RecyclableStream passed in is reused as is. Otherwise a new one backed by the
                // pool is made here and owned here.
                if (inputStream instanceof RecyclableStream)
                {
                    stream = (RecyclableStream)inputStream;
                }
                else
                {
                    final BufferPool bytePool = (BufferPool) this.extra;

                    stream = new RecyclableStream(inputStream, bytePool);
                    newStream = true;
                }

                final ArrayDeque pool = ReadSession.pool;

                ReadSession session;

                // The session pool is shared, so polling is synchronized. An empty pool gives
                // null, which leads to a fresh session.
                synchronized (pool)
                {
                    session = (ReadSession) pool.poll();
                }

                if (session == null)
                {
                    session = new ReadSession();
                }

                session.stream = stream;

                final LimitedInputStream2 limited = new LimitedInputStream2(session);
                final ServiceHelper catcher = new ServiceHelper(stream, session);

                try
                {
                    final StreamDecoder decoder = (StreamDecoder) this.delegate;
                    final ByteBufferWriter writer = new ByteBufferWriter(limited, decoder.bufferPool, decoder.arrayPool);

                    return decoder.decodeStream(writer, width, height, options, catcher);
                }
                finally
                {
                    // Runs even if decoding throws. Only a stream created here is released; a
                    // stream passed in is left to its owner.
                    session.release();

                    if (newStream)
                    {
                        stream.release();
                    }
                }
            }
        }
    }

    /**
     * Mode 0 constructor: decoded results are wrapped with these resources.
     */
    public ResourceAwareDecoder(Resources resources, KD resourceDecoder)
    {
        this.mode = 0;
        this.extra = resources;
        this.delegate = resourceDecoder;
    }
}
