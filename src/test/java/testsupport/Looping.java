package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds (network answers come back on it). */
public final class Looping {

    private Looping() {
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 10 ms come to about five seconds. idle() runs only tasks already due and
        // does not move the looper clock.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
