/*
 * Pins CompositeDisposable's contract using Counted, a Disposable that only counts its dispose
 * calls, so exact counts show what was disposed and how often. The tests also cover how member
 * failures during dispose are thrown: several failures are grouped, and a single one is rethrown
 * as is.
 */
package rx.core.disposables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.reactivex.exceptions.CompositeException;

import org.junit.Test;

import java.util.List;

public class CompositeDisposableTest {
    static final class Counted implements Disposable {
        int disposals;

        @Override
        public void dispose() {
            disposals++;
        }
    }

    @Test
    public void disposesEverythingAddedAndRefusesAddsOnceDisposed() {
        CompositeDisposable composite = new CompositeDisposable();
        Counted a = new Counted(), b = new Counted(), removed = new Counted(), deleted = new Counted();
        composite.add(a);
        composite.add(b);
        composite.add(removed);
        composite.add(deleted);
        assertTrue(composite.remove(removed));
        assertTrue(composite.delete(deleted));

        composite.dispose();
        // A second dispose must not reach the members again, so every count checked below is at
        // most one.
        composite.dispose();
        assertEquals(1, a.disposals);
        assertEquals(1, b.disposals);
        // remove took this member out without disposing it, while the deleted member ends with
        // exactly one dispose call.
        assertEquals(0, removed.disposals);
        assertEquals(1, deleted.disposals);

        Counted late = new Counted();
        // After dispose, add returns false and disposes the late member at once.
        assertFalse(composite.add(late));
        assertEquals(1, late.disposals);
        // delete after dispose returns false and leaves a's count at one.
        assertFalse(composite.delete(a));
        assertEquals(1, a.disposals);
    }

    @Test
    public void reportsFailuresOfSeveralDisposablesTogether() {
        RuntimeException first = new IllegalStateException("first");
        RuntimeException second = new IllegalArgumentException("second");
        Counted after = new Counted();
        CompositeDisposable composite = new CompositeDisposable();
        composite.add(() -> { throw first; });
        composite.add(() -> { throw second; });
        composite.add(after);

        // Both throwing members fail, yet dispose still reaches the member added after them; the
        // failures come back in one CompositeException, in the order the members were added.
        CompositeException both = assertThrows(CompositeException.class, composite::dispose);
        assertEquals(List.of(first, second), both.getExceptions());
        assertEquals(1, after.disposals);

        CompositeDisposable single = new CompositeDisposable();
        single.add(() -> { throw first; });
        // With only one failure, dispose rethrows that same exception instead of wrapping it.
        assertSame(first, assertThrows(IllegalStateException.class, single::dispose));
    }
}
