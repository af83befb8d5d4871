/*
 * The release contract that EmptyDisposable implements and that DisposableContainer adds, removes
 * and deletes.
 */
package rx.core.disposables;

/** A resource or pending task that can be released; dispose() is its one member. */
public interface Disposable {
    void dispose();
}
