/*
 * Price screen operations the presenter calls, including updates from a JSON body and load-failure
 * reporting.
 */
package tw.valdetec.a_gas.view;

import org.json.JSONObject;

public interface PriceView {

    void setSwipeRefreshLayout();

    void setPriceTextSwitcher();

    void setPriceSwitchButton();

    void setAdView();

    void updateView(JSONObject body);

    void showSettingDialogFragment();

    void onLoadingFailed();
}
