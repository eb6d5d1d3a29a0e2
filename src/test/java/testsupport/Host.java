package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.luck.picture.lib.PictureSelector;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * What the device does for the program under Robolectric: lets its own time run (delayed steps,
 * network answers coming back on the main thread) and has the system's permission screen, which
 * answers runtime permission requests the way the system answers a permission it does not know:
 * denied, and a gallery that the picker's Intent reaches (the test gives its answer). Its media player
 * reads every source as a clip of ten seconds (Robolectric decodes none).
 */
public final class Host {

    /**
     * These are the action and extras the platform uses for runtime permission requests.
     * nextScreen recognises the request by this action.
     */
    private static final String ACTION_REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String EXTRA_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String EXTRA_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private Host() {
    }

    /** Sets up the device's side: call once before the program's screens open. */
    public static void install() {
        // Every source reports a duration of 10,000 ms and needs no decoding.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        // Registered so that checkActivities(true) lets permission requests start a screen.
        deviceScreen(packages, new ComponentName(packages.getPermissionControllerPackageName(), "GrantPermissionsActivity"),
                ACTION_REQUEST_PERMISSIONS);
        deviceScreen(packages, new ComponentName("device.gallery", "PickActivity"), PictureSelector.ACTION_PICK);
    }

    /** A screen of the device's own that answers the action (the permission screen, the gallery). */
    private static void deviceScreen(PackageManager packages, ComponentName screen, String action) {
        shadowOf(packages).addActivityIfNotPresent(screen);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents resolve only to filters with CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(packages).addIntentFilterForActivity(screen, filter);
    }

    /** Runs the main looper for about the given time, with real time passing for background threads. */
    public static void run(long millis) {
        // For example, run(500) makes 10 rounds. That is 500 ms of main-looper time but only about
        // 200 ms of real time for background threads.
        for (long spent = 0; spent < millis; spent += 50) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * The next screen the activity opened, answering permission requests on the way (denied).
     * Returns null when it opened none.
     */
    public static Intent nextScreen(Activity activity) {
        // Answers up to five permission requests in a row. After the fifth it gives null even if
        // more follow.
        for (int i = 0; i < 5; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // Screens started through the application context are recorded on the application,
                // not the activity.
                next = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            if (next == null || !ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                return next;
            }
            String[] names = next.getStringArrayExtra(EXTRA_NAMES);
            // A request without names gets an empty result array.
            int[] results = new int[names == null ? 0 : names.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            shadowOf(activity).receiveResult(next, Activity.RESULT_OK,
                    new Intent().putExtra(EXTRA_NAMES, names).putExtra(EXTRA_RESULTS, results));
            // Gives the program time to react to the denial, for example by opening its next
            // screen.
            run(3000);
        }
        return null;
    }
}
