/*
 * Identifies one decoded image result by all eight inputs that shape it, so two requests that
 * differ in any of them get different keys. Equality compares every field, and the hash mixes the
 * same fields, so equal keys land in the same hash bucket.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Objects;

/** The image engine's key of one decoded result: every input that shapes it (model, signature, size, transformations, classes, options). */
public final class AdKey {
    public final Object model;
    public final Object signature;
    public final int width;
    public final int height;
    public final Object transformations;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final Object options;
    private int hashCode;

    public AdKey(Object model, Object signature, int width, int height, Object transformations, Class resourceClass,
            Class transcodeClass, Object options) {
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformations = transformations;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AdKey)) {
            return false;
        }
        AdKey other = (AdKey) o;
        return this.model.equals(other.model) && this.signature.equals(other.signature) && this.width == other.width
                && this.height == other.height && this.transformations.equals(other.transformations)
                && this.resourceClass.equals(other.resourceClass) && this.transcodeClass.equals(other.transcodeClass)
                && this.options.equals(other.options);
    }

    @Override
    public int hashCode() {
        // The hash is computed on first use and cached; 0 means not yet computed, so a key whose
        // hash really is 0 computes it again on each call and gets the same value.
        if (this.hashCode == 0) {
            this.hashCode = Objects.hash(this.model, this.signature, this.width, this.height, this.transformations,
                    this.resourceClass, this.transcodeClass, this.options);
        }
        return this.hashCode;
    }

    @Override
    public String toString() {
        // The text leaves out the signature, transformations and options, so two unequal keys can
        // print the same.
        return "EngineKey{model=" + this.model + ", width=" + this.width + ", height=" + this.height
                + ", resourceClass=" + this.resourceClass + ", transcodeClass=" + this.transcodeClass + '}';
    }
}
