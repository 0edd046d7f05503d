/*
 * Builds the contents of a Google Maps marker info window from the Station stored for that marker.
 */
package tw.valdetec.a_gas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.TreeMap;

import tw.valdetec.a_gas.R;
import tw.valdetec.a_gas.data.Station;

public class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private LayoutInflater inflater;
    /**
     * Keyed by Marker.getId(). Every marker that can open a window needs an entry, since
     * getInfoContents reads the station without a null check.
     */
    private TreeMap<String, Station> markerHash;

    @Bind(R.id.title) TextView title;
    @Bind(R.id.address) TextView address;
    @Bind(R.id.tel) TextView tel;
    @Bind(R.id.hours) TextView hours;

    public MapInfoWindowAdapter(Context context, TreeMap<String, Station> markerHash) {
        inflater = LayoutInflater.from(context);
        this.markerHash = markerHash;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame, and the map then asks
        // getInfoContents for the inner view.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A fresh view is inflated and bound on each call, so the bound fields always point at the
        // window being built.
        View view = inflater.inflate(R.layout.window_map_info, null);
        ButterKnife.bind(this, view);

        Station station = markerHash.get(marker.getId());

        title.setText(station.title);
        address.setText(station.address);
        tel.setText(station.tel);

        // Hours are hidden when they are empty or the literal text "null", so "null" gives GONE
        // and any other non-empty text is shown.
        if (!station.hours.isEmpty() && !station.hours.equals("null")) {
            hours.setText(station.hours);
            hours.setVisibility(View.VISIBLE);
        } else {
            hours.setVisibility(View.GONE);
        }

        return view;
    }
}
