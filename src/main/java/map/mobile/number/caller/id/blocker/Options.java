package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * The options of one load: values set per Option, with each option's default when unset.
 */
public final class Options {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    public final Object get(Option option) {
        return this.values.containsKey(option) ? this.values.get(option) : option.defaultValue;
    }
}
