/*
 * A wrapper around LinkedHashSet. add and remove report whether the set changed, and an item equal
 * to one already held is refused. keys() copies the items into a new array in insertion order.
 */
package rx.core.internal.util;

import java.util.LinkedHashSet;
import java.util.Set;

/** The items a CompositeDisposable holds, each once, in the order added. Not thread-safe. */
public final class DisposableList<T> {
    private final Set<T> items = new LinkedHashSet<>();

    public boolean add(T item) {
        return items.add(item);
    }

    public boolean remove(T item) {
        return items.remove(item);
    }

    /** A snapshot of the items held. */
    public Object[] keys() {
        return items.toArray();
    }
}
