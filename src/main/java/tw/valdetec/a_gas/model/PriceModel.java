package tw.valdetec.a_gas.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import tw.valdetec.a_gas.MyApplication;

/**
 * Model that handles price data
 */
public class PriceModel {
    private static final String PRICE_API_URL = "http://gas.fuelinfo.example/gas.json";
    private static final String PRICE_SHARE_DATA = "price_share_data";

    private SharedPreferences sharedData;
    private GetPriceListener listener;

    /**
     * Constructor
     * @param context used to access local share data
     */
    public PriceModel(Context context) {
        // Same preferences file the discount and station models use.
        sharedData = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    /**
     * Use to get up-to-date price data from server
     * @param listener for get price
     */
    public void getDataFromServer(GetPriceListener listener) {
        // Only the latest listener is kept, and callbacks of an earlier pending request go to it.
        this.listener = listener;
        sendRequest(PRICE_API_URL);
    }

    /**
     * Return local price data
     * @return JSONObject that contains price information
     */
    public JSONObject getDataFromShareData(){
        JSONObject jsonObject = null;
        try {
            // Returns null when nothing is stored or the text is not a JSON object, so callers
            // must check for null.
            jsonObject = new JSONObject(sharedData.getString(PRICE_SHARE_DATA, ""));
        } catch (JSONException e) {
            // empty
        }
        return jsonObject;
    }

    /**
     * Helper function that start request for server
     * If success get result will store to local share data
     */
    private void sendRequest(String url) {
        JsonObjectRequest request = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Stored before notifying so that getDataFromShareData called inside the
                        // callback sees the new data.
                        sharedData.edit().putString(PRICE_SHARE_DATA, response.toString()).apply();
                        listener.onResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        });

        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Interface used to handle getting price event
     */
    public interface GetPriceListener {
        void onResponse(JSONObject response);
        void onError(VolleyError error);
    }
}
