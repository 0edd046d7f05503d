/*
 * Stand-in for Google Maps, which needs Google Play services and renders map tiles: the map is
 * ready at once, keeps its camera and markers, and shows info windows. Only what the app calls.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap implements Marker.InfoWindowHost {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private int nextMarkerId;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        cameraPosition = new CameraPosition(update.target, zoom);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    /**
     * Moves the camera at once with no animation, unlike Google Maps, which animates the move
     * before settling.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId++, options, this);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public void clear() {
        markers.clear();
        mapView.showInfoWindow(null);
    }

    /**
     * A null adapter throws here, and null contents show no window at all, unlike Google Maps,
     * which falls back to its default info window.
     */
    @Override
    public void showInfoWindow(Marker marker) {
        View window = infoWindowAdapter.getInfoWindow(marker);
        mapView.showInfoWindow(window != null ? window : infoWindowAdapter.getInfoContents(marker));
    }
}
