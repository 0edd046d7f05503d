/*
 * Stand-in for Google Maps, which needs Google Play services and renders map tiles: the map is
 * ready at once, keeps its camera and markers, and shows info windows. Only what the app calls.
 */
package com.google.android.gms.maps.model;

public class Marker {
    /**
     * Told when the marker's info window is asked for; the map that made the marker shows it.
     */
    public interface InfoWindowHost {
        void showInfoWindow(Marker marker);
    }

    private final String id;
    private final MarkerOptions options;
    private final InfoWindowHost host;

    public Marker(String id, MarkerOptions options, InfoWindowHost host) {
        this.id = id;
        this.options = options;
        this.host = host;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}
