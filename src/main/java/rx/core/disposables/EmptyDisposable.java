/*
 * As an enum singleton, every refused-work handle is the same object. dispose() does nothing,
 * however often it is called.
 */
package rx.core.disposables;

/** The handle given back for work that was refused: there is nothing left to dispose. */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    public static Disposable disposed() {
        return INSTANCE;
    }

    @Override
    public void dispose() {
    }
}
