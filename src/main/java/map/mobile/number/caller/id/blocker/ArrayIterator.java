/*
 * Read-only iterator over one of several backing sources, chosen by an int kind: a ReadOnlyList
 * (0), an Object array (1), a NameList walked from its count down (2), or byte, int, long and
 * short arrays (3, 4, 5 and default). Primitive elements are boxed as UnsignedByte, UnsignedInt,
 * UnsignedLong and UnsignedShort. The source is held as Object and cast on every call, so kind and
 * source type must match or a ClassCastException follows. index is the shared cursor that hasNext
 * tests and next moves; remove throws for every kind.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator implements Iterator, RangeSequence {
    public final int kind;
    public final Object source;
    /**
     * Cursor. For every kind except 2 it is the next position to read and starts at 0. For kind 2
     * it counts the elements still to return, starting at elementsCount and falling to 0.
     */
    public int index;

    public ArrayIterator(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.index < ((ReadOnlyList) this.source).size();
            case 1:
                return this.index < ((Object[]) this.source).length;
            case 2:
                // Kind 2 counts down, so it has more elements while the remaining count is
                // positive.
                return this.index > 0;
            case 3:
                return this.index < ((byte[]) this.source).length;
            case 4:
                return this.index < ((int[]) this.source).length;
            case 5:
                return this.index < ((long[]) this.source).length;
            default:
                return this.index < ((short[]) this.source).length;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (hasNext()) {
                    int i = this.index;
                    this.index = i + 1;
                    // The index is advanced before get runs, so the cursor has already moved past
                    // this slot when get is called.
                    return ((ReadOnlyList) this.source).get(i);
                }
                throw new NoSuchElementException();
            case 1:
                // This kind does no bounds check of its own and relies on the array's exception
                // instead. It undoes the increment before rethrowing as NoSuchElementException, so
                // a failed call leaves the cursor where it was.
                try {
                    int i2 = this.index;
                    this.index = i2 + 1;
                    return ((Object[]) this.source)[i2];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            case 2:
                NameList df = (NameList) this.source;
                int i3 = this.index;
                this.index = i3 - 1;
                // Maps the countdown to forward order. With elementsCount 3, index goes 3, 2, 1
                // and the reads are names[0], names[1], names[2].
                return df.names[df.elementsCount - i3];
            case 3:
                int i4 = this.index;
                byte[] bArr = (byte[]) this.source;
                // Primitive kinds check bounds explicitly and use the failing index as the
                // exception message. The cursor moves only when a read succeeds.
                if (i4 < bArr.length) {
                    this.index = i4 + 1;
                    byte b = bArr[i4];
                    return new UnsignedByte(b);
                }
                throw new NoSuchElementException(String.valueOf(i4));
            case 4:
                int i5 = this.index;
                int[] iArr = (int[]) this.source;
                if (i5 < iArr.length) {
                    this.index = i5 + 1;
                    int i6 = iArr[i5];
                    return new UnsignedInt(i6);
                }
                throw new NoSuchElementException(String.valueOf(i5));
            case 5:
                int i7 = this.index;
                long[] jArr = (long[]) this.source;
                if (i7 < jArr.length) {
                    this.index = i7 + 1;
                    long j = jArr[i7];
                    return new UnsignedLong(j);
                }
                throw new NoSuchElementException(String.valueOf(i7));
            default:
                int i8 = this.index;
                short[] sArr = (short[]) this.source;
                if (i8 < sArr.length) {
                    this.index = i8 + 1;
                    short s = sArr[i8];
                    return new UnsignedShort(s);
                }
                throw new NoSuchElementException(String.valueOf(i8));
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Every kind rejects removal, because the sources are treated as read-only.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 4:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 5:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Shortcut constructor for kind 1; index starts at 0 by default.
     */
    public ArrayIterator(Object[] objArr) {
        this.kind = 1;
        this.source = objArr;
    }

    public ArrayIterator(NameList df) {
        this.kind = 2;
        this.source = df;
        // Starting from the element count makes hasNext turn false after exactly elementsCount
        // calls to next.
        this.index = df.elementsCount;
    }
}
