/*
 * add, remove and delete each answer with a boolean. The interface itself fixes no storage, order
 * or threading.
 */
package rx.core.internal.disposables;

import rx.core.disposables.Disposable;

/** Holds disposables: add, remove without disposing, or delete (remove and dispose). */
public interface DisposableContainer {
    boolean add(Disposable disposable);

    boolean remove(Disposable disposable);

    boolean delete(Disposable disposable);
}
