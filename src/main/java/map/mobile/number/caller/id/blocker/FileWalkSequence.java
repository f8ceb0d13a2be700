/*
 * One iterable class covering four sequence kinds, selected by the constructor used. The source
 * and step fields hold a different type for each kind, and iterator() casts them to match.
 */
package map.mobile.number.caller.id.blocker;


import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public final class FileWalkSequence implements ElementSource {
   public final int kind;
   public final Object step;
   public final Object source;

   @Override
   public final Iterator iterator() {
      Iterator result;
      // Kind 0 walks a file tree from a start file in a given direction, and kind 1 steps a
      // supplier with a next-value function. Kind 2 copies the iterable and sorts the copy with
      // the comparator. Kind 3 maps another sequence through a transformer.
      switch (kind) {
         case 0:
            // kotlin.io walks the tree: the real FileTreeWalk from start in the given direction.
            result = kotlin.io.FilesKt.walk((File) this.source, (kotlin.io.FileWalkDirection) this.step).iterator();
            break;
         case 1:
            result = new SequenceIterator2(this);
            break;
         case 2:
            // Every iterator() call builds a fresh sorted copy, so later changes to the source
            // show up in the next iteration, and each call costs a full sort.
            ArrayList list = new ArrayList<>();
            for (Object element : (Iterable) this.source) {
               list.add(element);
            }

            kotlin.collections.CollectionsKt.sortWith(list, (Comparator) this.step);
            result = list.iterator();
            break;
         default:
            result = new MappedIterator(this);
      }

      return result;
   }

   public FileWalkSequence(File start, kotlin.io.FileWalkDirection direction) {
      this.kind = 0;
      Objects2.checkParameterNotNull(start, "start");
      Objects2.checkParameterNotNull(direction, "direction");
      this.source = start;
      this.step = direction;
   }

   public FileWalkSequence(ElementSource sequence, ActionFunction transformer) {
      this.kind = 3;
      Objects2.checkParameterNotNull(sequence, "sequence");
      Objects2.checkParameterNotNull(transformer, "transformer");
      this.source = sequence;
      this.step = transformer;
   }

   public FileWalkSequence(Supplier2 supplier, ActionFunction getNextValue) {
      this.kind = 1;
      Objects2.checkParameterNotNull(getNextValue, "getNextValue");
      this.source = supplier;
      this.step = getNextValue;
   }

   /**
    * This constructor does no null checks, unlike the other three.
    */
   public FileWalkSequence(Iterable holder, Comparator comparator) {
      this.kind = 2;
      this.source = holder;
      this.step = comparator;
   }
}
