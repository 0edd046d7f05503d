/*
 * Station screen operations a presenter drives: setup from saved state, map and list updates that
 * receive the same station list, a company-editing dialog and load-failure reporting.
 */
package tw.valdetec.a_gas.view;

import android.os.Bundle;

import java.util.ArrayList;

import tw.valdetec.a_gas.data.Station;
import tw.valdetec.a_gas.data.StationCompany;

public interface StationView {

    void initialize(Bundle savedInstanceState);

    void setMapView(Bundle savedInstanceState);

    void setListView();

    void setFloatingActionButton();

    void setLocationBased();

    void updateMap(ArrayList<Station> stationList);

    void updateList(ArrayList<Station> stationList);

    void showEditDialogFragment(ArrayList<StationCompany> stationCompanyList);

    void onLoadingFailed();
}
