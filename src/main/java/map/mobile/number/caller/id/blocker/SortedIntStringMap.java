/*
 * IndexedSet backed by parallel ids and names arrays plus the inherited entries set, with a binary
 * form of size, then size pairs of int id and UTF name, then the entries count and each entry.
 * readFrom reads exactly what writeTo writes, reusing arrays that are already large enough.
 */
package map.mobile.number.caller.id.blocker;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.TreeSet;

public final class SortedIntStringMap extends IndexedSet {
    public int[] ids;
    public String[] names;

    public SortedIntStringMap(int capacity) {
        super(capacity);
    }

    @Override
    public final String getValue(int index) {
        return this.names[index];
    }

    @Override
    public final void readFrom(ObjectInput objectInput) throws IOException {
        int entryIndex;
        int count = objectInput.readInt();
        this.size = count;
        int[] currentIds = this.ids;
        // Arrays only grow; a larger existing array is kept, so slots past size may hold values
        // from earlier reads.
        if (currentIds == null || currentIds.length < count) {
            this.ids = new int[count];
        }
        String[] currentNames = this.names;
        if (currentNames == null || currentNames.length < count) {
            this.names = new String[count];
        }
        for (int index = 0; index < this.size; index++) {
            this.ids[index] = objectInput.readInt();
            this.names[index] = objectInput.readUTF();
        }
        int entryCount = objectInput.readInt();
        TreeSet treeSet = this.entries;
        // Cleared before refilling so entries from an earlier read do not survive.
        treeSet.clear();
        for (entryIndex = 0; entryIndex < entryCount; entryIndex++) {
            treeSet.add(Integer.valueOf(objectInput.readInt()));
        }
    }

    @Override
    public final void writeTo(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeInt(this.size);
        for (int index = 0; index < this.size; index++) {
            objectOutput.writeInt(this.ids[index]);
            objectOutput.writeUTF(this.names[index]);
        }
        TreeSet treeSet = this.entries;
        objectOutput.writeInt(treeSet.size());
        // TreeSet iterates in ascending order, so entries are written sorted; with size 2, ids {5,
        // 9} and names {a, b}, the output starts 2, 5, a, 9, b.
        for (Integer value : (TreeSet<Integer>) treeSet) {
            objectOutput.writeInt(value.intValue());
        }
    }

    @Override
    public final int getKey(int index) {
        return this.ids[index];
    }
}
