/*
 * Array-backed binary min-heap of HeapNode values ordered by compareTo. Each node records its own
 * array slot in index and its owning heap, so it can be removed directly without a search. add
 * appends at the end and sifts up; removeAt moves the last node into the gap and sifts it up or
 * down. The element count lives in a volatile field reached through an AtomicIntegerFieldUpdater.
 * Of the methods, only remove takes the object's monitor.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class PriorityHeap {
    /**
     * The updater binds by name to _size$volatile, so renaming that field makes class
     * initialisation throw.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(PriorityHeap.class, "_size$volatile");

    /**
     * Allocated on the first add; slots at or past the size hold null.
     */
    public HeapNode[] heap;

    private volatile int _size$volatile = 0;

    public final void add(HeapNode node) {
        // Setting the owner ties the node to this heap, which remove checks before removing it.
        node.setOwner((TaskHeap) this);
        HeapNode[] arr = this.heap;
        if (arr == null) {
            arr = new HeapNode[4];
            this.heap = arr;
        } else if (_size$volatile >= arr.length) {
            Object[] copy = Arrays.copyOf(arr, _size$volatile * 2);
            Objects.requireNonNull(copy);
            arr = (HeapNode[]) copy;
            this.heap = arr;
        }
        int i = _size$volatile;
        _size$volatile = i + 1;
        arr[i] = node;
        // index must match the node's slot so removeAt and swap can find it; siftUp keeps it
        // updated as the node moves.
        node.index = i;
        siftUp(i);
    }

    public final void remove(HeapNode node) {
        synchronized (this) {
            // A null owner means removeAt has already detached the node, so a second remove does
            // nothing.
            if (node.getOwner() == null) {
                return;
            }
            removeAt(node.index);
        }
    }

    /**
     * Expects index to be a live slot below the current size.
     */
    public final HeapNode removeAt(int index) {
        HeapNode[] a = this.heap;
        Objects.requireNonNull(a);
        // Decrementing first makes the size equal to the last element's slot, and that element is
        // swapped into the gap.
        _size$volatile--;
        if (index < _size$volatile) {
            swap(index, _size$volatile);
            // The parent of slot i is (i-1)/2; for example, slot 5 has parent 2.
            int parent_index = (index - 1) / 2;
            int i = index;
            siftDown:
            {
                if (i > 0) {
                    HeapNode thisRef = a[i];
                    Objects.requireNonNull(thisRef);
                    HeapNode that = a[parent_index];
                    Objects.requireNonNull(that);
                    if (thisRef.compareTo(that) < 0) {
                        // The moved element is smaller than its parent, so it can only move up.
                        swap(i, parent_index);
                        siftUp(parent_index);
                        break siftDown;
                    }
                }
                // The children of slot i are 2i+1 and 2i+2; at slot 1 these are 3 and 4. Each pass
                // swaps the node with its smaller child while the node is larger.
                while (true) {
                    int base = i * 2;
                    int left_child_index = base + 1;
                    if (left_child_index >= _size$volatile) {
                        break;
                    }
                    HeapNode[] nodes = this.heap;
                    Objects.requireNonNull(nodes);
                    int child_index = base + 2;
                    if (child_index < _size$volatile) {
                        HeapNode rightChild = nodes[child_index];
                        Objects.requireNonNull(rightChild);
                        HeapNode leftChild = nodes[left_child_index];
                        Objects.requireNonNull(leftChild);
                        // On a tie the left child is chosen.
                        if (rightChild.compareTo(leftChild) >= 0) {
                            child_index = left_child_index;
                        }
                    } else {
                        child_index = left_child_index;
                    }
                    HeapNode current = nodes[i];
                    Objects.requireNonNull(current);
                    HeapNode child = nodes[child_index];
                    Objects.requireNonNull(child);
                    int cmp = current.compareTo(child);
                    // The descent stops once the node is no larger than its smaller child, which
                    // restores the heap order.
                    if (cmp <= 0) {
                        break;
                    }
                    swap(i, child_index);
                    i = child_index;
                }
            }
        }

        // By now the removed node sits at the old last slot, either moved there by the swap or
        // already there. It is detached, its index is reset to -1, and the slot is set to null.
        HeapNode result = a[_size$volatile];
        Objects.requireNonNull(result);
        result.setOwner(null);
        result.index = -1;
        a[_size$volatile] = null;
        return result;
    }

    /**
     * Moves the node up while its parent compares greater; an equal parent stops the climb.
     */
    public final void siftUp(int index) {
        HeapNode parent;
        HeapNode child;
        int parent_index;
        int i = index;
        while (i > 0) {
            HeapNode[] a = this.heap;
            Objects.requireNonNull(a);
            parent_index = (i - 1) / 2;
            parent = a[parent_index];
            Objects.requireNonNull(parent);
            HeapNode parentRef = parent;
            child = a[i];
            Objects.requireNonNull(child);
            int cmp = parentRef.compareTo(child);
            if (cmp <= 0) {
                return;
            }
            swap(i, parent_index);
            int temp = parent_index;
            i = temp;
        }
    }

    public final void swap(int i, int j) {
        HeapNode[] a = this.heap;
        Objects.requireNonNull(a);
        HeapNode elem = a[j];
        Objects.requireNonNull(elem);
        HeapNode movedToI = elem;
        HeapNode that2 = a[i];
        Objects.requireNonNull(that2);
        HeapNode movedToJ = that2;
        a[i] = movedToI;
        a[j] = movedToJ;
        // Both index fields are rewritten so each stays equal to its node's new slot.
        movedToI.index = i;
        movedToJ.index = j;
    }

}
