/*
 * Stand-in for Google Maps, which needs Google Play services and renders map tiles: the map is
 * ready at once, keeps its camera and markers, and shows info windows. Only what the app calls.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    /** NaN keeps the map's zoom. */
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
