package g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class a_2Test {
    @Test
    public void ordersComponentsNumerically() {
        assertTrue(new a_2(1, 2, 3).compareTo(new a_2(1, 10, 0)) < 0);
        assertTrue(new a_2(2, 0, 0).compareTo(new a_2(1, 255, 255)) > 0);
        assertTrue(a_2.ZERO.compareTo(new a_2(0, 0, 1)) < 0);
        assertEquals(new a_2(1, 2, 3), new a_2(1, 2, 3));
    }

    @Test
    public void refusesAComponentOver255() {
        assertEquals("255.255.255", new a_2(255, 255, 255).toString());
        assertThrows(IllegalArgumentException.class, () -> new a_2(1, 256, 0));
        assertThrows(IllegalArgumentException.class, () -> new a_2(0, 0, -1));
    }
}
