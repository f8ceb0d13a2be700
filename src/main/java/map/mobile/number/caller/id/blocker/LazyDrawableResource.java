/*
 * Adapts a bitmap resource into a resource that yields a new BitmapDrawable on each get, built
 * with the stored Resources. The size, class and recycle calls pass through to the wrapped bitmap
 * resource.
 */
package map.mobile.number.caller.id.blocker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** A bitmap resource handed on as a BitmapDrawable, made each time it is asked for. */
public final class LazyDrawableResource implements AdStatus {
    public final Resources resources;
    public final AdStatus bitmapResource;

    public LazyDrawableResource(Resources resources, AdStatus bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Override
    public Class getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public Object get() {
        // Each call wraps the same underlying bitmap in a new drawable.
        return new BitmapDrawable(this.resources, (Bitmap) this.bitmapResource.get());
    }

    @Override
    public int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        // Recycling goes to the wrapped resource, which backs every drawable handed out.
        this.bitmapResource.recycle();
    }
}
