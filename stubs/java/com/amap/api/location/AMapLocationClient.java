// Stand-in for AMap's AMapLocationClient (the AMap location service, which needs AMap's servers
// and a device): reports the location of Android's LocationManager instead. It refuses to start
// until updatePrivacyShow(context, true, true) and updatePrivacyAgree(context, true) have been
// called. Each startLocation reports exactly one AMapLocation to the listener, on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {

    // Error codes of this stand-in.
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_LOCATION = 13;
    private static final int ERROR_PRIVACY = 555570;

    /** How long startLocation waits for a location update before reporting ERROR_NO_LOCATION. */
    private static final long UPDATE_TIMEOUT_MILLIS = 30_000L;

    private static volatile boolean privacyContains;
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private LocationManager locationManager;
    private LocationListener updateListener;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Accepted and not used: the stand-in always locates once. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the last known location of the first enabled provider (gps, network, passive), or
     * waits for one update from it. The result is delivered to the listener set at that time.
     */
    public void startLocation() {
        stopLocation();
        if (!(privacyContains && privacyShown && privacyAgreed)) {
            post(AMapLocation.error(ERROR_PRIVACY, "privacy policy not shown or not agreed"));
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = lm != null ? enabledProvider(lm) : null;
        if (provider == null) {
            post(AMapLocation.error(ERROR_NO_LOCATION, "no location provider enabled"));
            return;
        }
        try {
            Location last = lm.getLastKnownLocation(provider);
            if (last != null) {
                post(toAMapLocation(last));
                return;
            }
            LocationListener single = location -> {
                stopLocation();
                post(toAMapLocation(location));
            };
            locationManager = lm;
            updateListener = single;
            lm.requestLocationUpdates(provider, 0L, 0f, single, Looper.getMainLooper());
            mainHandler.postDelayed(() -> {
                stopLocation();
                post(AMapLocation.error(ERROR_NO_LOCATION, "no location update from " + provider));
            }, UPDATE_TIMEOUT_MILLIS);
        } catch (SecurityException e) {
            stopLocation();
            post(AMapLocation.error(ERROR_NO_PERMISSION, "no location permission: " + e.getMessage()));
        }
    }

    /** Stops waiting for an update and drops a result not yet delivered. */
    public void stopLocation() {
        mainHandler.removeCallbacksAndMessages(null);
        if (locationManager != null && updateListener != null) {
            locationManager.removeUpdates(updateListener);
        }
        locationManager = null;
        updateListener = null;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static String enabledProvider(LocationManager lm) {
        String[] providers = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER
        };
        for (String provider : providers) {
            if (lm.isProviderEnabled(provider)) {
                return provider;
            }
        }
        return null;
    }

    /** Address fields come from Geocoder when it is present, else stay empty. */
    private AMapLocation toAMapLocation(Location location) {
        // In this stub the coordinates pass through as the platform reports them, in WGS-84,
        // unlike AMap, which gives GCJ-02 coordinates inside mainland China.
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        Address a = null;
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(lat, lon, 1);
                if (found != null && !found.isEmpty()) {
                    a = found.get(0);
                }
            } catch (Exception ignored) {
                // No address: the fields stay empty.
            }
        }
        if (a == null) {
            return new AMapLocation(0, "success", lat, lon, "", "", "", "", "");
        }
        return new AMapLocation(0, "success", lat, lon,
                a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "",
                a.getAdminArea(), a.getLocality(), a.getSubLocality(), a.getFeatureName());
    }

    private void post(AMapLocation result) {
        mainHandler.post(() -> {
            AMapLocationListener l = listener;
            if (l != null) {
                l.onLocationChanged(result);
            }
        });
    }
}
