package map.mobile.number.caller.id.blocker;

/**
 * The heap of delayed tasks of an event loop, ordered by their HeapNode comparison.
 */
public class TaskHeap extends PriorityHeap {
}
