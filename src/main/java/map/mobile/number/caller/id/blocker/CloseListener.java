package map.mobile.number.caller.id.blocker;

import java.io.File;
import java.util.List;

/** Finishing roles of a merged callback: keyframe list access, writing a stream to a file, and (as ResultHandler) restored purchases. */
public interface CloseListener extends ResultHandler {
    AnimatableValue createIterator();

    List getBackingList();

    boolean isSingleItem();

    boolean writeStreamToFile(Object data, File file, Options options);
}
