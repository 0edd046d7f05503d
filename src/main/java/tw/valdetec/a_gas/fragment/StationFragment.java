/*
 * A page with a map and a list that show the same stations, driven by a StationPresenter that
 * reaches the page through the StationView callbacks. Location comes from the GPS or network
 * provider, and the first fix centres the map. Every time the camera settles after that, the page
 * asks the presenter for stations around the new centre, passing the user's location for
 * distances. updateMap and updateList rebuild markers and rows from the list they receive, so
 * marker and row positions match. markerHash lets the info window find each marker's station.
 */
package tw.valdetec.a_gas.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.TreeMap;

import tw.valdetec.a_gas.R;
import tw.valdetec.a_gas.adapter.MapInfoWindowAdapter;
import tw.valdetec.a_gas.adapter.StationListAdapter;
import tw.valdetec.a_gas.data.Station;
import tw.valdetec.a_gas.data.StationCompany;
import tw.valdetec.a_gas.model.StationModel;
import tw.valdetec.a_gas.presenter.StationPresenter;
import tw.valdetec.a_gas.view.StationView;

/**
 * Through one of its interfaces this page is Parcelable. writeToParcel writes nothing and the
 * class has no CREATOR field, which the suppressed lint check would otherwise report.
 */
@SuppressLint("ParcelCreator")
public class StationFragment extends Fragment implements StationView, EditDialogFragment.FinishEditingListener,
        OnMapReadyCallback, LocationListener {

    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @Bind(R.id.map_view)
    MapView mapView;

    @Bind(R.id.station_list_view)
    ListView stationListView;

    @Bind(R.id.my_location_button)
    FloatingActionButton myLocationButton;

    // MainActivity routes this request code to the station page.
    public static final int LOCATION_SETTINGS_REQUEST_CODE = 2;

    /**
     * Zoom used whenever the camera is centred on the user: at map ready and at the first fix.
     */
    private static final float DEFAULT_ZOOM = 15;

    /**
     * Created once in onCreate. Because the instance is retained, the presenter and the fields
     * below outlive an activity recreation.
     */
    private StationPresenter presenter;

    /**
     * Null until onMapReady. updateMap uses it without a check, so station results must not arrive
     * before the map is ready.
     */
    private GoogleMap googleMap;

    /**
     * Set in initialize. getEnabledProvider, onActivityResult and onDestroy all need it, so
     * initialize must have run first.
     */
    private LocationManager locationManager;

    /**
     * The latest fix, or null before the first one. The camera listener and the my-location button
     * do nothing while it is null.
     */
    private Location myLocation;

    // Stations by marker id, read by the info window adapter.
    private TreeMap<String, Station> markerHash = new TreeMap<>();

    // Markers in the order of the station list, since map and list get the same list.
    private ArrayList<Marker> markers = new ArrayList<>();

    /**
     * Returns a new fragment on every call, not a shared one.
     */
    public static StationFragment getInstance() {

        return new StationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A retained fragment is not recreated on configuration changes. onCreate runs once, while
        // onCreateView runs again for each new view.
        setRetainInstance(true);

        presenter = new StationPresenter(new StationModel(getActivity()), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_station, container, false);

        // Binds the views before the presenter runs, so any view callback it triggers finds the
        // fields set.
        ButterKnife.bind(this, view);

        presenter.onCreateView(savedInstanceState);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Drops items already in the menu, so this page's menu replaces them instead of adding to
        // them.
        menu.clear();

        inflater.inflate(R.menu.menu_station, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_edit) {
            presenter.showEditDialogFragment();
        }

        // Items other than edit fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Back from the location settings: carries on if location is on now.
        String provider = getEnabledProvider();
        // The provider is read for any request code, but only a return from the settings screen
        // starts updates. If the user left location off, nothing happens and setLocationBased is
        // not tried again.
        if (requestCode == LOCATION_SETTINGS_REQUEST_CODE && provider != null) {
            startLocationUpdates(provider);
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // MapView needs the fragment's lifecycle forwarded by hand: resume after super here, pause
        // before super below.
        mapView.onResume();
    }

    @Override
    public void onPause() {

        mapView.onPause();

        super.onPause();
    }

    @Override
    public void onDestroyView() {

        // The MapView is destroyed with the view it belongs to, while the retained fragment and
        // its googleMap field live on.
        mapView.onDestroy();

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        // Updates stop in onDestroy, not onDestroyView, so fixes keep arriving while a retained
        // instance has no view.
        locationManager.removeUpdates(this);

        super.onDestroy();
    }

    @Override
    public void onLowMemory() {

        super.onLowMemory();

        mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // The map view writes its own state into the fragment's bundle. setMapView later hands a
        // bundle back to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

        // Must run before any provider lookup or location request.
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void setMapView(Bundle savedInstanceState) {

        // mapView.onCreate has to come before getMapAsync. The bundle restores the map's own saved
        // state.
        mapView.onCreate(savedInstanceState);

        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {

        googleMap = map;

        // The adapter gets this same TreeMap, so updateMap's later changes reach it without
        // setting a new adapter.
        googleMap.setInfoWindowAdapter(new MapInfoWindowAdapter(getActivity(), markerHash));

        // Stations are asked for around the centre each time the camera settles. The distances
        // need the user's location, so nothing is asked before it is known.
        googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition position) {

                if (myLocation != null) {
                    // position.target is the camera centre. The zoom is truncated toward zero, so
                    // 14.9 is sent as 14.
                    presenter.getStationFromServer(position.target.latitude, position.target.longitude,
                            (int) position.zoom, 0, myLocation);
                }
            }
        });

        // Covers a fix that came before the map was ready, when onLocationChanged could not move
        // the camera.
        if (myLocation != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(toLatLng(myLocation), DEFAULT_ZOOM));
        }
    }

    @Override
    public void setListView() {

        stationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // List positions index markers only because updateMap and updateList get the same
                // list. A click on a row with no marker at that index throws
                // IndexOutOfBoundsException.
                markers.get(position).showInfoWindow();
            }
        });
    }

    @Override
    public void setFloatingActionButton() {

        myLocationButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (myLocation != null) {
                    // newLatLng only recentres and keeps the current zoom. The camera stopping
                    // there triggers a fresh station request.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(toLatLng(myLocation)));
                }
            }
        });
    }

    @Override
    public void setLocationBased() {

        // GPS is preferred. With neither provider on, the system location settings open instead.
        String provider = getEnabledProvider();
        if (provider == null) {
            // The result comes back to MainActivity, which hands it to this page.
            getActivity().startActivityForResult(
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), LOCATION_SETTINGS_REQUEST_CODE);
        } else {
            startLocationUpdates(provider);
        }
    }

    @Override
    public void onLocationChanged(Location location) {

        // Read before the field is overwritten, so only the very first fix recentres the map.
        boolean isFirstLocation = myLocation == null;
        myLocation = location;

        // The first location centres the map, which asks for the stations around it.
        if (isFirstLocation && googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(toLatLng(location), DEFAULT_ZOOM));
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void updateMap(ArrayList<Station> stationList) {

        // All three are cleared together so markerHash and markers describe only the markers now
        // on the map.
        googleMap.clear();
        markerHash.clear();
        markers.clear();

        for (Station station : stationList) {
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .position(station.location)
                    .title(station.title)
                    .icon(BitmapDescriptorFactory.fromResource(station.iconResourceId)));
            // Marker ids are strings assigned by the map and serve as the TreeMap key the info
            // window adapter looks up.
            markerHash.put(marker.getId(), station);
            markers.add(marker);
        }
    }

    @Override
    public void updateList(ArrayList<Station> stationList) {

        // Each update builds a new adapter over the given list, and the list view starts over from
        // it.
        stationListView.setAdapter(new StationListAdapter(getActivity(), stationList));
    }

    @Override
    public void showEditDialogFragment(ArrayList<StationCompany> stationCompanyList) {

        // This fragment is passed as the dialog's finish listener, so the result comes back
        // through onEditFinishButtonClick.
        EditDialogFragment editDialogFragment = EditDialogFragment.newInstance(
                "編輯加油站", "station", stationCompanyList, this);
        editDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        editDialogFragment.show(getFragmentManager(), "EditDialogFragment");
    }

    @Override
    public void onLoadingFailed() {

        // A failure can arrive after the fragment has left its activity, where getResources would
        // throw.
        if (isAdded()) {
            Snackbar.make(coordinatorLayout,
                    getResources().getString(R.string.loading_failed),
                    Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onEditFinishButtonClick(ArrayList<?> visibleList) {

        // The cast is unchecked and its elements are not verified here. The dialog opened by
        // showEditDialogFragment was given a StationCompany list.
        presenter.saveEditingResultAndUpdateView((ArrayList<StationCompany>) visibleList);
    }

    /**
     * GPS first, then the network; null when location is off.
     */
    private String getEnabledProvider() {

        // GPS is checked first, so it wins whenever both providers are on.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        return null;
    }

    private void startLocationUpdates(String provider) {

        // Fixes arrive at most every 10000 ms and only after a move of 10 metres. Without location
        // permission this call throws SecurityException.
        locationManager.requestLocationUpdates(provider, 10000, 10, this);

        // A cached fix is passed on at once, so the map can centre without waiting for the first
        // update. It is null when the provider has none.
        Location lastLocation = locationManager.getLastKnownLocation(provider);
        if (lastLocation != null) {
            onLocationChanged(lastLocation);
        }
    }

    private static LatLng toLatLng(Location location) {

        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
