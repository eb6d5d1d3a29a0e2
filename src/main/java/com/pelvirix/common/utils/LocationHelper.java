/*
 * Wraps the system LocationManager behind static calls that share one listener and one callback.
 * requestLocation stores the caller's callback and registers the shared LocationReceiver, which
 * forwards each fix to whichever callback was stored last. removeLocationUpdates unregisters that
 * same listener. getLastLocation reads a cached fix without registering anything. Each public call
 * checks runtime permissions and skips the LocationManager call, or returns null, when they are
 * missing.
 */
package com.pelvirix.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.pelvirix.StringHelper;
import com.evdedex.tool.LogUtils;

public class LocationHelper {

    public interface LocationCallback {
        void onLocation(Location location);
    }

    private static LocationManager getLocationManager(Context paramContext) {
        LocationManager locationManager = (LocationManager) paramContext.getSystemService(StringHelper.decode(""));
        return locationManager;
    }


    public static void removeLocationUpdates(Context context) {
        if (locationListener != null) {
            LocationManager locationManager = getLocationManager(context);
            // Returns without unregistering unless at least one of the two checked permissions is
            // granted.
            if (ContextCompat.checkSelfPermission(context, StringHelper.decode("")) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, StringHelper.decode("")) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.removeUpdates(locationListener);
        }
    }

    public static Location getLastLocation(Context context) {
        LocationManager locationManager = LocationHelper.getLocationManager(context);
        Location location = null;
        // Only one permission is checked here, and the cached fix is read only while the chosen
        // provider is enabled; otherwise the result is null.
        if (ContextCompat.checkSelfPermission(context, StringHelper.decode("")) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        boolean isProviderEnabled = locationManager.isProviderEnabled(StringHelper.decode(""));

        if (isProviderEnabled) {
            location = locationManager
                    .getLastKnownLocation(StringHelper.decode(""));
        }

        return location;

    }

    public static void requestLocation(Context context, String provider, LocationCallback callback) {
        // Defaults to updates no more often than every 5000 ms, with no minimum distance between
        // fixes.
        requestLocation(context, provider, 5000, 0, callback);
    }

    public static void requestLocation(Context context, String provider, long minTimeMs, float minDistanceM, LocationCallback callback) {
        // A null callback keeps the one from an earlier call, and the callback is stored even if
        // the permission check below then returns early.
        if (callback != null) {
            LocationHelper.callback = callback;
        }
        if (locationListener == null) {
            locationListener = new LocationReceiver();
        }
        LocationManager locationManager = LocationHelper.getLocationManager(context);
        if (ContextCompat.checkSelfPermission(context, StringHelper.decode("")) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, StringHelper.decode("")) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // This overload delivers callbacks on the calling thread's Looper, so call it from a
        // thread that has one, such as the main thread.
        locationManager.requestLocationUpdates(
                provider,
                minTimeMs,
                minDistanceM,
                locationListener);
    }


    /**
     * Looks up the stored callback at delivery time, so a later requestLocation with a new
     * callback redirects fixes already flowing; status and provider events are only logged.
     */
    private static class LocationReceiver implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (callback != null) {
                callback.onLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
            LogUtils.logInfo(StringHelper.decode(""));
        }

        @Override
        public void onProviderEnabled(String s) {
            LogUtils.logInfo(StringHelper.decode(""));
        }

        @Override
        public void onProviderDisabled(String s) {
            LogUtils.logInfo(StringHelper.decode(""));
        }
    }

    /**
     * One listener and one callback serve every request made through this class, so
     * removeLocationUpdates stops whatever was registered with this listener.
     */
    private static LocationListener locationListener = new LocationReceiver();
    private static LocationCallback callback;
}
