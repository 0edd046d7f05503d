/*
 * Stand-in for Google Maps, which needs Google Play services and renders map tiles: the map is
 * ready at once, keeps its camera and markers, and shows info windows. Only what the app calls.
 */
package com.google.android.gms.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
