/*
 * Removes by position from TaskQueue's circular array, shifting whichever side of the gap is
 * shorter so that at most about half the elements move. Both methods cast this to TaskQueue, so
 * any other subclass fails with ClassCastException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class DequeList<E> extends AbstractList<E> implements List<E>, MutableListMarker {

    @Override
    public final E remove(int index) {
        TaskQueue taskQueue = (TaskQueue) this;
        int size = taskQueue.count;
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(TextUtil.concat(index, "index: ", ", size: ", size));
        }
        Object element;
        // Removal at either end goes to TaskQueue's own removers instead of the shifting below.
        if (index == ListHelpers.lastIndex(taskQueue)) {
            element = taskQueue.removeLast();
        } else if (index == 0) {
            element = taskQueue.removeFirst();
        } else {
            taskQueue.beforeModification();
            // For example, with 8 slots, head 6 and index 3, position 9 wraps past the array end
            // to slot 1.
            int realIndex = taskQueue.wrapIndex(taskQueue.head + index);
            Object[] elements = taskQueue.elements;
            element = elements[realIndex];
            // Front half: elements from head up to the gap move one slot toward the gap, then the
            // old head slot is cleared and head advances.
            if (index < taskQueue.count >> 1) {
                int head = taskQueue.head;
                if (realIndex >= head) {
                    ArrayHelpers.copyRange(elements, elements, head + 1, head, realIndex);
                } else {
                    ArrayHelpers.copyRange(elements, elements, 1, 0, realIndex);
                    Object[] current = taskQueue.elements;
                    current[0] = current[current.length - 1];
                    int currentHead = taskQueue.head;
                    ArrayHelpers.copyRange(current, current, currentHead + 1, currentHead, current.length - 1);
                }
                Object[] current = taskQueue.elements;
                int currentHead = taskQueue.head;
                current[currentHead] = null;
                taskQueue.head = taskQueue.nextIndex(currentHead);
            } else {
                int head = taskQueue.head;
                int lastRealIndex = taskQueue.wrapIndex(ListHelpers.lastIndex(taskQueue) + head);
                if (realIndex <= lastRealIndex) {
                    Object[] current = taskQueue.elements;
                    ArrayHelpers.copyRange(current, current, realIndex, realIndex + 1, lastRealIndex + 1);
                } else {
                    Object[] current = taskQueue.elements;
                    ArrayHelpers.copyRange(current, current, realIndex, realIndex + 1, current.length);
                    Object[] wrapped = taskQueue.elements;
                    wrapped[wrapped.length - 1] = wrapped[0];
                    ArrayHelpers.copyRange(wrapped, wrapped, 0, 1, lastRealIndex + 1);
                }
                taskQueue.elements[lastRealIndex] = null;
            }
            taskQueue.count--;
        }
        return (E) element;
    }

    @Override
    public final int size() {
        return ((TaskQueue) this).count;
    }
}
