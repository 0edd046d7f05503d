/*
 * Two static helpers: one checks whether the device has a connected active network, the other
 * measures the distance between a user's Location and a station's LatLng.
 */
package tw.valdetec.a_gas.util;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.maps.model.LatLng;

public class Utils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network at all, which counts as
        // offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Distance in metres between the user and a station.
     */
    public static float getDistance(Location userLocation, LatLng stationLocation) {
        // distanceBetween writes the distance in metres into results[0]. A one-element array asks
        // for no bearings.
        float[] results = new float[1];
        Location.distanceBetween(userLocation.getLatitude(), userLocation.getLongitude(),
                stationLocation.latitude, stationLocation.longitude, results);
        return results[0];
    }
}
