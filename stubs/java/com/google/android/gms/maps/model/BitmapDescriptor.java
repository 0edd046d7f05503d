/*
 * Stand-in for Google Maps, which needs Google Play services and renders map tiles: the map is
 * ready at once, keeps its camera and markers, and shows info windows. Only what the app calls.
 */
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
