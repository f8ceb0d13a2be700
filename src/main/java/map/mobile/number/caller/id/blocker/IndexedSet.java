/*
 * Abstract key/value table whose subclasses supply the key and value at each index and their own
 * stream serialization.
 */
package map.mobile.number.caller.id.blocker;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.TreeSet;

public abstract class IndexedSet {
  public final int kind;
  public int size;
  public final TreeSet entries;

  public abstract String getValue(int i);

  public abstract int getKey(int i);

  public abstract void readFrom(ObjectInput objectInput) throws IOException;

  public abstract void writeTo(ObjectOutput objectOutput) throws IOException;

  public IndexedSet(int i) {
    this.kind = i;
    this.size = 0;
    this.entries = i != 1 ? new TreeSet() : new TreeSet();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    // Only the first size entries are printed, so subclasses must keep size current. With size 2,
    // the result is key0|value0 and key1|value1, each followed by a newline.
    int count = this.size;
    for (int index = 0; index < count; index++) {
      sb.append(getKey(index));
      sb.append("|");
      sb.append(getValue(index));
      sb.append("\n");
    }
    return sb.toString();
  }
}
