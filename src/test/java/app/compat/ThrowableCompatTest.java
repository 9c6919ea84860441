/*
 * Checks that addSuppressed records e on cause, so that cause's suppressed array holds exactly
 * that one throwable.
 */
package app.compat;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ThrowableCompatTest {
    @Test
    public void addSuppressedAttachesTheExceptionToTheCause() {
        Throwable cause = new RuntimeException("cause");
        Throwable e = new IllegalStateException("e");
        new ThrowableCompat().addSuppressed(cause, e);
        assertArrayEquals(new Throwable[] {e}, cause.getSuppressed());
    }
}
