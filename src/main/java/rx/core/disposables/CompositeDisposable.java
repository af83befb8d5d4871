/*
 * Groups Disposables so they can all be disposed together. A volatile disposed flag is read first
 * without a lock as a fast path, then read again inside synchronized(this) before any change. The
 * member list is created on the first add. Once disposed, the container stays disposed: add
 * disposes the incoming item at once and returns false, and remove returns false. dispose detaches
 * the list under the lock and disposes the members outside it. Member failures are collected and
 * rethrown only after every member has been tried.
 */
package rx.core.disposables;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import rx.core.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import rx.core.internal.util.DisposableList;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Null until the first add, and set back to null by dispose.
     */
    DisposableList<Disposable> disposables;
    volatile boolean disposed;

    @Override // rx.core.internal.disposables.DisposableContainer
    public boolean remove(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        // Fast path, followed by the authoritative check under the lock.
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            DisposableList<Disposable> set = this.disposables;
            // remove only detaches the item; delete also disposes it.
            if (set != null && set.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    public boolean isDisposed() {
        return this.disposed;
    }

    @Override // rx.core.disposables.Disposable
    public void dispose() {
        if (this.disposed) {
            return;
        }
        DisposableList<Disposable> set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The flag is set and the list detached in one locked step, so a concurrent add either
            // lands in the list being disposed or disposes its item itself.
            this.disposed = true;
            set = this.disposables;
            this.disposables = null;
        }
        // Members are disposed outside the lock, so their callbacks can call back into this
        // container without holding it.
        disposeAll(set);
    }

    @Override // rx.core.internal.disposables.DisposableContainer
    public boolean delete(Disposable disposable) {
        if (!remove(disposable)) {
            return false;
        }
        // The item is disposed only if it was actually a member.
        disposable.dispose();
        return true;
    }

    @Override // rx.core.internal.disposables.DisposableContainer
    public boolean add(Disposable disposable) {
        DisposableList<Disposable> set;
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    set = this.disposables;
                    if (set == null) {
                        set = new DisposableList<>();
                        this.disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only after disposal, so the late item is released instead of being silently
        // dropped.
        disposable.dispose();
        return false;
    }

    void disposeAll(DisposableList<Disposable> set) {
        if (set != null) {
            List<Throwable> errors = null;
            for (Object obj : set.keys()) {
                // Entries that are not Disposable, including nulls, are skipped.
                if (obj instanceof Disposable) {
                    try {
                        ((Disposable) obj).dispose();
                    } catch (Throwable ex) {
                        // Fatal errors propagate at once and skip the remaining members; other
                        // errors are collected.
                        Exceptions.throwIfFatal(ex);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }
                        errors.add(ex);
                    }
                }
            }
            if (errors != null) {
                // A single error is rethrown through wrapOrThrow; two or more failures become one
                // CompositeException that holds them all.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }
}
