/*
 * Glide ResourceDecoder with three modes, chosen by mode, where the types of delegate and extra
 * follow that mode. Mode 0 delegates to another decoder and wraps its result in a lazy
 * BitmapDrawable built with the given Resources. Mode 1 accepts only android.resource URIs and
 * converts the decoded drawable into a bitmap resource using a BitmapPool. Any other mode decodes
 * an InputStream through a StreamDecoder, after wrapping the stream so it can be rewound and so
 * read errors are kept. A mismatched delegate or extra fails with ClassCastException at first use.
 */
package map.mobile.number.caller.id.blocker;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceAwareDecoder implements ResourceDecoder
{
    public final int mode;
    public final Object extra;
    public final Object delegate;

    /**
     * The constructor takes delegate before extra, unlike the field order.
     */
    public ResourceAwareDecoder(int mode, Object delegate, Object extra)
    {
        this.mode = mode;
        this.delegate = delegate;
        this.extra = extra;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException
    {
        final int mode = this.mode;

        switch (mode)
        {
            case 0:
            {
                final ResourceDecoder delegate = (ResourceDecoder)this.delegate;
                return delegate.handles(source, options);
            }
            case 1:
            {
                // Any other scheme is declined, so Glide moves on to other decoders for that URI.
                return "android.resource".equals(((Uri)source).getScheme());
            }
            default:
            {
                final InputStream inputStream = (InputStream) source;
                final StreamDecoder decoder = (StreamDecoder) delegate;

                // This mode claims every stream; the getClass() call only fails if the delegate is
                // null.
                decoder.getClass();

                return true;
            }
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException
    {
        final int mode = this.mode;

        switch (mode)
        {
            case 0:
            {
                final ResourceDecoder delegate = (ResourceDecoder)this.delegate;

                final Resource resource = delegate.decode(source, width, height, options);

                // A null result means the delegate could not decode, and it is passed on
                // unchanged.
                if (resource == null)
                {
                    return null;
                }

                return LazyBitmapDrawableResource.obtain((Resources)this.extra, resource);
            }
            case 1:
            {
                ResourceDrawableDecoder uriLoader = (ResourceDrawableDecoder)this.delegate;
                Uri uri = (Uri) source;
                Resource res = uriLoader.decode(uri, width, height, options);
                // If the drawable decoder returns null, nothing is converted.
                if (res == null) {
                    return null;
                }
                Drawable drawable = (Drawable) res.get();
                // The drawable, the requested size and the pool go to DrawableToBitmapConverter,
                // which produces the returned resource.
                return DrawableToBitmapConverter.convert((BitmapPool)this.extra, drawable, width, height);
            }
            default:
            {
                final InputStream inputStream = (InputStream) source;

                boolean newStream = false;

                RewindableStream stream ;

                // A RewindableStream passed in is reused as is. Otherwise a new one backed by the
                // pool is made here and owned here.
                if (inputStream instanceof RewindableStream)
                {
                    stream = (RewindableStream)inputStream;
                }
                else
                {
                    final BufferPool bytePool = (BufferPool) this.extra;

                    stream = new RewindableStream(inputStream, bytePool);
                    newStream = true;
                }

                // Takes a pooled wrapper that records any IOException thrown while reading,
                // instead of letting the decoder hide it.
                final ExceptionPassthroughInputStream session = ExceptionPassthroughInputStream.obtain(stream);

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
                    // This runs after success or failure. The pooled wrapper is always returned,
                    // and the rewindable stream is released only if this call created it, so one
                    // supplied by the caller stays usable.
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
     * Shortcut for mode 0: resources become extra and the decoder becomes delegate.
     */
    public ResourceAwareDecoder(Resources resources, ResourceDecoder resourceDecoder)
    {
        this.mode = 0;
        this.extra = resources;
        this.delegate = resourceDecoder;
    }
}
