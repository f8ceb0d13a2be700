package map.mobile.number.caller.id.blocker;

import com.unity3d.services.core.network.domain.CleanupDirectory$invoke$$inlined$sortedBy$1;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class FileWalkSequence implements ElementSource {
   public final int kind;
   public final Object step;
   public final Object source;

   @Override
   public final Iterator iterator() {
      Iterator result;
      switch (kind) {
         case 0:
            result = new FileTreeIterator(this);
            break;
         case 1:
            result = new SequenceIterator2(this);
            break;
         case 2:
            IterableHolder iterableHolder = (IterableHolder) this.source;
            ArrayList list = new ArrayList<>();
            for (Object element : (Iterable) iterableHolder.iterable) {
               list.add(element);
            }

            ListSorting.sortWith(list, (CleanupDirectory$invoke$$inlined$sortedBy$1) this.step);
            result = list.iterator();
            break;
         default:
            result = new MappedIterator(this);
      }

      return result;
   }

   public FileWalkSequence(File start, FileWalkDirection direction) {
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

   public FileWalkSequence(IterableHolder holder, CleanupDirectory$invoke$$inlined$sortedBy$1 comparator) {
      this.kind = 2;
      this.source = holder;
      this.step = comparator;
   }
}
