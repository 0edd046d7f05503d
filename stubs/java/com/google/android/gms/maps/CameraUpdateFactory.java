/*
 * Stand-in for Google Maps, which needs Google Play services and renders map tiles: the map is
 * ready at once, keeps its camera and markers, and shows info windows. Only what the app calls.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(target, Float.NaN);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
