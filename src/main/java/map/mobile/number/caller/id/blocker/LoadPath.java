package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.load.engine.GlideException;

/** A registered decode path (Glide's LoadPath): turns fetched data, read through its rewinder, into a resource of the load's class. */
public interface LoadPath {
    AdStatus load(StreamSource rewinder, Options options, int width, int height) throws GlideException;
}
