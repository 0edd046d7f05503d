package tw.valdetec.a_gas.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseIntArray;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.valdetec.a_gas.MyApplication;
import tw.valdetec.a_gas.data.Bank;
import tw.valdetec.a_gas.data.Banks;
import tw.valdetec.a_gas.data.Discount;

/**
 * Model that handles discount data
 */
public class DiscountModel {

    private static final String DISCOUNT_SHARE_DATA = "discount_share_data";
    private static final String DISCOUNT_API_URL = "http://fuelinfo.example/gas/credit_card_v2.json";

    private SharedPreferences sharedData;
    private GetDiscountListener listener;
    private ArrayList<Bank> bankList;
    private ArrayList<Discount> discountList;

    /**
     * Constructor
     * @param context used to access local share data
     */
    public DiscountModel(Context context) {
        // Same preferences file the other models use. It holds the discount JSON under
        // DISCOUNT_SHARE_DATA and one visibility flag per bank, keyed by bank id.
        sharedData = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        bankList = new ArrayList<>();
        discountList = new ArrayList<>();
    }

    /**
     * Use to get up-to-date discount data from server
     * @param listener for get discount
     */
    public void getDataFromServer(GetDiscountListener listener) {
        // Only the latest listener is kept, so an earlier request that is still pending reports to
        // the newest one.
        this.listener = listener;
        sendRequest(DISCOUNT_API_URL);
    }

    /**
     * Return local discount data
     * @return ArrayList object that contains bank information
     */
    public ArrayList<Bank> getBankFromShareData() {
        ArrayList<Bank> filterBankList =  new ArrayList<>();

        for(Bank bank: parseBankData(getDataFromShareData())) {
            if (bank.isVisible) {
                filterBankList.add(bank);
            }
        }
        return filterBankList;
    }

    /**
     * Return local discount data
     * @param bankId specified bank of to get discount content
     * @return ArrayList object that contains discount content
     */
    public ArrayList<Discount> getDiscountFromShareData(String bankId) {
        return parseDiscountData(getDataFromShareData(), bankId);
    }

    /**
     * Use to get full bank list include visible and unvisible
     * @return full bank list
     */
    public ArrayList<Bank> getBankList() {
        ArrayList<Bank> list = new ArrayList<>();
        list.addAll(parseBankData(getDataFromShareData()));
        return list;
    }

    /**
     * Store editing result to local share data
     * @param banks editing result
     */
    public void saveEditingResult(ArrayList<Bank> banks) {
        for (Bank bank: banks) {
            sharedData.edit().putBoolean(bank.id, bank.isVisible).apply();
        }
    }

    /**
     * Helper function that get local share data
     * @return local share data that contains bank information
     */
    private JSONObject getDataFromShareData() {
        JSONObject jsonObject = null;
        try {
            // Parsing throws when nothing is stored or the text is not a JSON object. Null is then
            // returned, and the parse helpers turn it into an empty list.
            jsonObject = new JSONObject(sharedData.getString(DISCOUNT_SHARE_DATA, ""));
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
                        // Store first, because getBankFromShareData on the next line reads the
                        // stored copy, not the response.
                        sharedData.edit().putString(DISCOUNT_SHARE_DATA, response.toString()).apply();
                        listener.onResponse(getBankFromShareData());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the previously stored data stays in place.
                listener.onError(error);
            }
        });

        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Helper function that parse discount data from server to bank object
     * @param jsonObject that contains discount information
     * @return ArrayList object that contains specified bank information
     */
    private ArrayList<Bank> parseBankData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return new ArrayList<>();
        } else {
            // bankList is reused by every parse, so the public methods copy it to keep their
            // results from changing on a later call.
            bankList.clear();

            SparseIntArray companies = Banks.getBanks();
            for (int i = 0; i < companies.size(); i++) {
                try {
                    // There is one entry per key of Banks.getBanks(), looked up by the key in
                    // decimal. A key absent from the data throws, and only that bank is skipped.
                    JSONObject company = jsonObject.getJSONObject(String.valueOf(companies.keyAt(i))).getJSONObject("bank");
                    Bank bank = new Bank();
                    bank.id = company.optString("company_id");
                    bank.name = company.optString("company_name");
                    bank.iconResourceId = Banks.getIconId(bank.id);
                    bank.discountCount = company.optInt("discount_count");
                    bank.isPromoted = company.optBoolean("promote");
                    // Banks never saved through saveEditingResult default to visible.
                    bank.isVisible = sharedData.getBoolean(bank.id, true);
                    bankList.add(bank);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return sortBanks(bankList);
        }
    }

    /**
     * Helper function to parse discount data from server to discount object
     * @param jsonObject that contains discount information
     * @param bankId specified bank of to get discount content
     * @return ArrayList object that contains discount content
     */
    private ArrayList<Discount> parseDiscountData(JSONObject jsonObject, String bankId) {
        if(jsonObject == null) {
            return new ArrayList<>();
        } else {
            // The returned list is this field itself, so a later call clears and refills the list
            // an earlier caller holds.
            discountList.clear();

            JSONArray jsonArray;
            try {
                // A missing bank id gives an empty list. An item without gas_station ends the
                // loop, keeping only the items parsed before it.
                jsonObject = jsonObject.getJSONObject(bankId);

                jsonArray = jsonObject.getJSONArray("discounts");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    Discount discount = new Discount();
                    // An empty or absent card value is shown as a fixed label.
                    discount.card = item.optString("card").isEmpty() ? "不限卡別" : item.optString("card");

                    JSONObject object = item.getJSONObject("gas_station");
                    discount.gasStation = object.optString("name");
                    discount.comment = item.optString("comment");
                    // Start "S" and end "E" give "S~E". With both absent the text is just "~".
                    discount.period = item.optString("content_started_at")  + "~" +item.optString("content_ended_at");
                    discountList.add(discount);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return discountList;
        }
    }

    /**
     * Helper function that sort bank list by discount count and promote option
     * @param banks for sort bank
     * @return sorted bank list
     */
    private ArrayList<Bank> sortBanks(ArrayList<Bank> banks) {
        // There are two passes. Collections.sort is stable, so the promotion sort keeps the count
        // order within each group. For example, A(5), B(3, promoted) and C(8) become C, A, B after
        // the first pass, then B, C, A. Swapping the passes would lose the promotion grouping.
        Collections.sort(banks, new Comparator<Bank>() {
            @Override
            public int compare(Bank lhs, Bank rhs) {
                // The arguments are reversed to sort by descending count.
                return Float.compare(rhs.discountCount, lhs.discountCount);
            }
        });

        Collections.sort(banks, new Comparator<Bank>() {
            @Override
            public int compare(Bank lhs, Bank rhs) {
                if (lhs.isPromoted && !rhs.isPromoted) {
                    return -1;
                } else if (!lhs.isPromoted && rhs.isPromoted) {
                    return 1;
                }
                return 0;
            }
        });

        return banks;
    }

    /**
     * Interface used to handle getting discount event
     */
    public interface GetDiscountListener {
        void onResponse(ArrayList<Bank> response);
        void onError(VolleyError error);
    }
}
