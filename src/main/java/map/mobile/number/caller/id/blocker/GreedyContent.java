package map.mobile.number.caller.id.blocker;

import java.util.ListIterator;

/** Content that takes over the contents before it in its group (the iterator starts after the last one). */
public interface GreedyContent {
    void absorbContent(ListIterator contents);
}
