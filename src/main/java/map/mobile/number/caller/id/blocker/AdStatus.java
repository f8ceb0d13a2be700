package map.mobile.number.caller.id.blocker;

/** A loaded image-loader resource (Glide's Resource): its value, class and size, and how to free it. */
public interface AdStatus {
    Class getResourceClass();

    Object get();

    int getSize();

    void recycle();
}
