/*
 * Checks that Version orders by major, then minor, then patch, numerically rather than as text
 * (1.2.3 before 1.10.0, 2.0.0 after 1.255.255). It also checks that equal parts give equal objects
 * and that each part must lie in 0..255.
 */
package g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionTest {
    @Test
    public void ordersComponentsNumerically() {
        assertTrue(new Version(1, 2, 3).compareTo(new Version(1, 10, 0)) < 0);
        assertTrue(new Version(2, 0, 0).compareTo(new Version(1, 255, 255)) > 0);
        assertTrue(Version.ZERO.compareTo(new Version(0, 0, 1)) < 0);
        assertEquals(new Version(1, 2, 3), new Version(1, 2, 3));
    }

    @Test
    public void refusesAComponentOver255() {
        assertEquals("255.255.255", new Version(255, 255, 255).toString());
        assertThrows(IllegalArgumentException.class, () -> new Version(1, 256, 0));
        assertThrows(IllegalArgumentException.class, () -> new Version(0, 0, -1));
    }
}
