package tw.valdetec.a_gas.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.valdetec.a_gas.MyApplication;
import tw.valdetec.a_gas.data.Station;
import tw.valdetec.a_gas.data.StationCompanies;
import tw.valdetec.a_gas.data.StationCompany;
import tw.valdetec.a_gas.util.Utils;

/**
 * Model that handles gas station data
 */
public class StationModel {

    private static final String GAS_STATION_API_URL = "http://fuelinfo.example/gas/gas_stations.json";

    private SharedPreferences sharedData;
    private GetStationListener listener;
    private ArrayList<Station> stationList;
    /**
     * The last response is held in memory only. It is null until a request succeeds, and until
     * then getStationFromLocal returns the list unchanged.
     */
    private JSONArray stationJSONArray;
    private Location userLocation;

    /**
     * Constructor
     */
    public StationModel(Context context) {
        sharedData = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        stationList = new ArrayList<>();
    }

    /**
     * Use to get up-to-date station data from server
     * @param listener for get stations
     * @param ulat user screen latitude
     * @param ulng user screen longitude
     * @param uzoom user screen zoom
     * @param ucompanyId specified station company id
     * @param currentLocation current user location
     */
    public void getStationFromServer(GetStationListener listener, double ulat, double ulng, int uzoom, int ucompanyId, Location currentLocation) {
        this.listener = listener;
        // Kept for the distance calculation. getStationFromLocal reuses whatever location the last
        // request set.
        this.userLocation = currentLocation;
        // For example, lat 25.03, lng 121.56, zoom 15 and company 3 give
        // "...?lat=25.03&lng=121.56&zoom=15&cid=3".
        sendRequest(GAS_STATION_API_URL + "?lat="+ulat+"&lng="+ulng+"&zoom="+uzoom+"&cid=" + ucompanyId);
    }

    /**
     * Return local station data
     * @return ArrayList object that contains station content
     */
    public ArrayList<Station> getStationFromLocal() {
        // Re-parsing applies visibility changes saved since the response arrived.
        parseStationData(stationJSONArray);
        return stationList;
    }

    /**
     * Use to get full station company list include visible and unvisible
     * @return full station company list
     */
    public ArrayList<StationCompany> getStationCompanyList() {
        ArrayList<StationCompany> list = StationCompanies.getCompanyList();
        for (StationCompany company: list) {
            company.isVisible = sharedData.getBoolean(company.id, true);
        }
        return list;
    }

    /**
     * Store editing result to local share data
     * @param companies editing result
     */
    public void saveEditingResult(ArrayList<StationCompany> companies) {
        for(StationCompany company: companies) {
            // Keys are company ids in the same file as the bank flags. parseStationData reads them
            // with a default of true.
            sharedData.edit().putBoolean(company.id, company.isVisible).apply();
        }
    }

    /**
     * Helper function that start request for server
     * If success the result is kept in memory and parsed into the station list
     */
    private void sendRequest(String url) {
        JsonArrayRequest request = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The raw array is kept so the list can be re-filtered later without a new
                        // request.
                        stationJSONArray = response;
                        parseStationData(stationJSONArray);
                        listener.onResponse(stationList);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onError(error);
                    }
                });

        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Helper function that parse station data from server to station object
     * @param jsonArray that contains station information
     */
    private void parseStationData(JSONArray jsonArray) {
        if (jsonArray != null) {
            // The list is reused, so callers of getStationFromLocal and onResponse hold this same
            // object and see it change.
            stationList.clear();

            for (int i = 0; i < jsonArray.length(); i++) {
                // The try is inside the loop, so a malformed item or one lacking company_address
                // skips only that station.
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    jsonObject = jsonObject.getJSONObject("company_address");
                    String companyId = jsonObject.optString("company_id");

                    // Hidden companies are dropped here. The flag is read by the string id, while
                    // companyId below is the int form.
                    if (sharedData.getBoolean(companyId, true)) {
                        Station station = new Station();
                        station.stationName = jsonObject.optString("store_name");
                        // All spaces are removed from the address.
                        station.address =  jsonObject.optString("address").replaceAll(" ", "");
                        station.tel = jsonObject.optString("tel");
                        station.hours = jsonObject.optString("hours");
                        station.isFranchise = jsonObject.optBoolean("franchise");
                        station.hasSelfService = jsonObject.optBoolean("self_service");
                        // Missing coordinates become NaN through optDouble.
                        station.location = new LatLng(jsonObject.optDouble("lat"), jsonObject.optDouble("lng"));
                        station.companyId = jsonObject.optInt("company_id");
                        station.companyName = StationCompanies.getName(station.companyId);
                        station.iconResourceId = station.hasSelfService? StationCompanies.getSelfServiceIconId(station.companyId) : StationCompanies.getIconId(station.companyId);
                        station.distance = Utils.getDistance(userLocation, station.location);

                        // Only company 129 distinguishes franchise and directly operated stations
                        String isFranchise = (station.companyId == 129)? station.isFranchise ? "加盟": "直營" : "" ;
                        String hasSelfService = station.hasSelfService ? "(含自助)" : "";
                        // For example, company name "N", store "S", self-service, and a company
                        // other than 129 give "N - S(含自助)".
                        station.title = station.companyName +  isFranchise + " - " + station.stationName + hasSelfService;

                        stationList.add(station);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Nearest station first.
            sortStationByDistance();
        }
    }

    /**
     * Helper function that sort station list by shortest distance to user
     */
    private void sortStationByDistance() {
        Collections.sort(stationList, new Comparator<Station>() {
            @Override public int compare(Station p1, Station p2) {
                return Float.compare(p1.distance, p2.distance);
            }
        });
    }

    /**
     * Interface used to handle getting station event
     */
    public interface GetStationListener {
        void onResponse(ArrayList<Station> response);
        void onError(VolleyError error);
    }
}
