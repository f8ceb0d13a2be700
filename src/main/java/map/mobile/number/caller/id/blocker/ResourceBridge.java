package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.load.engine.Resource;

/** Passes an engine resource through a real Glide Transformation: wraps an AdStatus as a Glide Resource, or a Glide Resource as an AdStatus. */
final class ResourceBridge implements AdStatus, Resource {
    final AdStatus app;
    final Resource real;

    ResourceBridge(AdStatus app, Resource real) {
        this.app = app;
        this.real = real;
    }

    @Override
    public Class getResourceClass() {
        return this.app != null ? this.app.getResourceClass() : this.real.getResourceClass();
    }

    @Override
    public Object get() {
        return this.app != null ? this.app.get() : this.real.get();
    }

    @Override
    public int getSize() {
        return this.app != null ? this.app.getSize() : this.real.getSize();
    }

    @Override
    public void recycle() {
        if (this.app != null) {
            this.app.recycle();
        } else {
            this.real.recycle();
        }
    }
}
