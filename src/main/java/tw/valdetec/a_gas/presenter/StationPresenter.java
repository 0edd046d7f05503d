/*
 * Coordinates a station map-and-list screen. The view is set up from the saved state, and stations
 * are fetched from the server around a given center and distance with this presenter as listener.
 * Each station list, whether fetched or reread locally after the company selection is edited, goes
 * to both the map and the list.
 */
package tw.valdetec.a_gas.presenter;

import android.location.Location;
import android.os.Bundle;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import tw.valdetec.a_gas.MyApplication;
import tw.valdetec.a_gas.data.Station;
import tw.valdetec.a_gas.data.StationCompany;
import tw.valdetec.a_gas.model.StationModel;
import tw.valdetec.a_gas.util.Utils;
import tw.valdetec.a_gas.view.StationView;

public class StationPresenter implements StationModel.GetStationListener {

    private final StationModel model;
    private final StationView view;

    public StationPresenter(final StationModel m, final StationView v) {
        this.model = m;
        this.view = v;
    }

    public void onCreateView(Bundle savedInstanceState) {
        view.initialize(savedInstanceState);
        view.setMapView(savedInstanceState);
        view.setListView();
        view.setFloatingActionButton();
        view.setLocationBased();
    }

    /**
     * The arguments pass to the model unchanged; when offline, nothing is requested and no
     * callback follows.
     */
    public void getStationFromServer(double centerLatitude, double centerLongitude, int distance, int callBackNumber, Location myCurrentLocation) {
        if (Utils.isNetworkConnected(MyApplication.getInstance()))
            model.getStationFromServer(this, centerLatitude, centerLongitude, distance, callBackNumber, myCurrentLocation);
    }

    public void showEditDialogFragment() {
        view.showEditDialogFragment(model.getStationCompanyList());
    }

    public void saveEditingResultAndUpdateView(ArrayList<StationCompany> stationCompanyList) {
        model.saveEditingResult(stationCompanyList);
        // After saving, the local station list is reread once, and that single list feeds both the
        // map and the list so they show the same stations.
        ArrayList<Station> targetStationList = model.getStationFromLocal();
        view.updateMap(targetStationList);
        view.updateList(targetStationList);
    }

    @Override
    public void onResponse(ArrayList<Station> stationList) {
        view.updateMap(stationList);
        view.updateList(stationList);
    }

    @Override
    public void onError(VolleyError error) {
        view.onLoadingFailed();
    }
}
