/*
 * shutdown takes and returns nothing, so any effect must show in the implementer's own state.
 */
package rx.core.internal.schedulers;

/** A worker that can be shut down from inside its own running task instead of being disposed. */
public interface CancellableTask {
    void shutdown();
}
