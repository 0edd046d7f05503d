/*
 * Drives a price screen. View setup runs at creation, and prices arrive as a JSON object either
 * from stored share data or from a server request whose listener is this presenter. Both paths end
 * in the same view update.
 */
package tw.valdetec.a_gas.presenter;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import tw.valdetec.a_gas.MyApplication;
import tw.valdetec.a_gas.model.PriceModel;
import tw.valdetec.a_gas.util.Utils;
import tw.valdetec.a_gas.view.PriceView;

public class PricePresenter implements PriceModel.GetPriceListener {

    private final PriceModel model;
    private final PriceView view;

    public PricePresenter(PriceModel m, PriceView v) {
        this.model = m;
        this.view = v;
    }

    public void onCreateView() {
        view.setSwipeRefreshLayout();
        view.setPriceTextSwitcher();
        view.setPriceSwitchButton();
        view.setAdView();
    }

    public void getDataFromServer() {
        // Without a network connection the request is skipped, and neither onResponse nor onError
        // fires.
        if (Utils.isNetworkConnected(MyApplication.getInstance()))
            model.getDataFromServer(this);
    }

    public void getDataFromShareData() {
        view.updateView(model.getDataFromShareData());
    }

    public void showSettingDialogFragment() {
        view.showSettingDialogFragment();
    }

    @Override
    public void onResponse(JSONObject result) {
        view.updateView(result);
    }

    @Override
    public void onError(VolleyError error) {
        view.onLoadingFailed();
    }
}
