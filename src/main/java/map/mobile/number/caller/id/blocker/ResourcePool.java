/*
 * One class covers two roles, selected by what items holds. With kind 0, items is an ArrayList of
 * keyframe values, read by getValues, isComplete and toString. The no-arg constructor sets kind 1
 * with an ArrayDeque of capacity 20, which recycle fills. build casts items to ByteConverter. Each
 * method works only when items has the type it casts to; otherwise it throws ClassCastException.
 */
package map.mobile.number.caller.id.blocker;


import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ResourcePool implements ValueCollection, ModelLoaderFactory {

    public final Object items;
    public final int kind;

    public ResourcePool(Object items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    public void recycle(ActionCallback2 callback) {
        ArrayDeque queue = (ArrayDeque) this.items;
        // The pool holds at most 20 callbacks; later ones are dropped rather than queued.
        if (queue.size() < 20) {
            queue.offer(callback);
        }
    }

    @Override
    public Decoder build(MultiModelLoaderFactory factory) {
        return new ResourceLoader((ByteConverter) this.items, 2);
    }

    @Override
    public String toString() {
        // Only kind 0 lists its values; every other kind uses the default Object text.
        switch (this.kind) {
            case 0:
                StringBuilder builder = new StringBuilder();
                ArrayList values = (ArrayList) this.items;
                // An empty list yields an empty string rather than "values=[]".
                if (!values.isEmpty()) {
                    builder.append("values=");
                    Object[] array = values.toArray();
                    builder.append(Arrays.toString(array));
                }

                return builder.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public List getValues() {
        return (ArrayList) this.items;
    }

    @Override
    public boolean isComplete() {
        ArrayList values = (ArrayList) this.items;
        // Complete means no values, or exactly one value that reports isFixed; two or more values
        // are never complete.
        return values.isEmpty() || values.size() == 1 && ((AnimationKeyframe) values.get(0)).isFixed();
    }

    public ResourcePool() {
        this.kind = 1;
        this.items = new ArrayDeque(20);
    }

}
