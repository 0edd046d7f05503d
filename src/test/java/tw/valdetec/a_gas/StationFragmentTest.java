/*
 * Checks the station page of MainActivity under Robolectric. Served stations near the simulated
 * location fill the map and the list, nearest first, and a failed load shows a snackbar. With
 * location turned off, the page sends the user to the location settings and carries on once they
 * return. The my-location button recentres the camera, and the edit dialog hides a company from
 * both map and list. serveStations supplies three stations, openStationPage launches and taps the
 * station tab, and map takes the GoogleMap from the MapView for marker and camera checks.
 */
package tw.valdetec.a_gas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import tw.valdetec.a_gas.activity.MainActivity;
import tw.valdetec.a_gas.data.Station;

@RunWith(RobolectricTestRunner.class)
public class StationFragmentTest extends AppTest {

    /**
     * company_id picks the company name in the title: the tests expect 129 to show as 中油直營 and 130
     * as 台亞. self_service true adds (含自助) after the store name.
     */
    private static JSONObject station(int companyId, String name, boolean self, double lat, double lng) throws Exception {
        return new JSONObject().put("company_address", new JSONObject().put("company_id", companyId)
                .put("store_name", name).put("address", "台北市 " + name).put("tel", "02-1234").put("hours", "24小時")
                .put("self_service", self).put("lat", lat).put("lng", lng));
    }

    /** Two stations near the user, the nearer one second in the file, and one in another city. */
    private void serveStations() throws Exception {
        // Offsets of 0.0045 and 0.0012 degrees of latitude put the stations about 500 m and 130 m
        // north of the user, so 近站 sorts first. 台中站 lies far away and is left out, which is why
        // the list settles at two.
        serve("gas_stations.json", new JSONArray()
                .put(station(129, "北站", true, USER_LAT + 0.0045, USER_LNG))
                .put(station(130, "近站", false, USER_LAT + 0.0012, USER_LNG))
                .put(station(129, "台中站", false, 24.1630, 120.6470)).toString());
    }

    private MainActivity openStationPage() {
        MainActivity activity = launch().get();
        findText(activity.getWindow().getDecorView(), "加油站").performClick();
        return activity;
    }

    private static GoogleMap map(MainActivity activity) {
        // getMapAsync takes a callback, so the map is caught in a one-element array that the
        // lambda can write. map[0] is read straight after the call, so this returns the map only
        // if the callback has run by then, and null otherwise.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.findViewById(R.id.map_view)).getMapAsync(googleMap -> map[0] = googleMap);
        return map[0];
    }

    private static String title(ListView list, int position) {
        return ((Station) list.getItemAtPosition(position)).title;
    }

    @Test
    public void mapAndListHoldStationsInReachNearestFirst() throws Exception {
        serveStations();
        MainActivity activity = openStationPage();
        ListView list = activity.findViewById(R.id.station_list_view);
        settle(() -> list.getCount() == 2);

        // Nearest first: 近站 ranks ahead of 北站, though the file lists it second.
        assertEquals("台亞 - 近站", title(list, 0));
        assertEquals("中油直營 - 北站(含自助)", title(list, 1));
        GoogleMap map = map(activity);
        assertEquals(2, map.getMarkers().size());

        MapView mapView = activity.findViewById(R.id.map_view);
        // Showing marker 1's info window must put 北站's title and address in the MapView's window.
        // Tapping list row 0 then switches the window to 近站.
        map.getMarkers().get(1).showInfoWindow();
        assertNotNull(findText(mapView.getInfoWindow(), "中油直營 - 北站(含自助)"));
        assertNotNull(findText(mapView.getInfoWindow(), "台北市北站"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertNotNull(findText(mapView.getInfoWindow(), "台亞 - 近站"));
    }

    @Test
    public void failedStationLoadShowsSnackbar() throws Exception {
        serve("gas_stations.json", null);
        MainActivity activity = openStationPage();
        settle(() -> findText(activity.findViewById(R.id.map_view).getRootView(), "資料載入失敗") != null);
    }

    @Test
    public void locationOffAsksForSettingsThenCarriesOnAndButtonRecentres() throws Exception {
        serveStations();
        // With both providers off, opening the page must start the location settings screen for a
        // result, with request code 2.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity activity = openStationPage();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, request.intent.getAction());
        assertEquals(2, request.requestCode);

        // Turning GPS on, placing a fix at the user's coordinates and returning RESULT_OK lets the
        // page go on to load and list the two near stations.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(USER_LAT);
        location.setLongitude(USER_LNG);
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        ListView list = activity.findViewById(R.id.station_list_view);
        settle(() -> list.getCount() == 2);

        GoogleMap map = map(activity);
        // The camera is moved to Taichung first so that the button's recentring on the user's
        // coordinates is a real change, checked to within 1e-9 degrees.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(24.1630, 120.6470)));
        activity.findViewById(R.id.my_location_button).performClick();
        assertEquals(USER_LAT, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(USER_LNG, map.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void editDialogHidesCompanyFromMapAndList() throws Exception {
        serveStations();
        MainActivity activity = openStationPage();
        ListView list = activity.findViewById(R.id.station_list_view);
        settle(() -> list.getCount() == 2);

        shadowOf(activity).clickMenuItem(R.id.action_edit);
        idle();
        View dialog = ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("EditDialogFragment")).getView();
        ListView companies = dialog.findViewById(android.R.id.list);
        // The dialog lists nine companies. Unticking row 0 and finishing removes 北站, leaving one
        // row and one marker, so row 0 is 北站's company, 129.
        assertEquals(9, companies.getCount());
        companies.performItemClick(companies.getAdapter().getView(0, null, companies), 0, 0);
        dialog.findViewById(R.id.finish_button).performClick();

        assertEquals(1, list.getCount());
        assertEquals("台亞 - 近站", title(list, 0));
        assertEquals(1, map(activity).getMarkers().size());
    }
}
