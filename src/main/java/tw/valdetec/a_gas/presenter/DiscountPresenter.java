/*
 * Connects a discount screen's view to its model. Setup calls go straight to the view, while data
 * arrives in one of two ways: synchronously from locally stored share data, or asynchronously from
 * the server with this presenter passed in as the callback. That callback then pushes either the
 * bank list or a failure back to the view.
 */
package tw.valdetec.a_gas.presenter;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import tw.valdetec.a_gas.MyApplication;
import tw.valdetec.a_gas.data.Bank;
import tw.valdetec.a_gas.model.DiscountModel;
import tw.valdetec.a_gas.util.Utils;
import tw.valdetec.a_gas.view.DiscountView;

public class DiscountPresenter implements DiscountModel.GetDiscountListener {

    private final DiscountModel model;
    private final DiscountView view;

    public DiscountPresenter(final DiscountModel m, final DiscountView v) {
        this.model = m;
        this.view = v;
    }

    public void onCreateView() {
        view.setSwipeRefreshLayout();
        view.setListView();
        view.setAdView();
    }

    public void getDataFromServer() {
        // When there is no network connection, no request is made and no callback runs, so the
        // view gets neither a list nor a failure notice.
        if (Utils.isNetworkConnected(MyApplication.getInstance()))
            model.getDataFromServer(this);
    }

    public void getBankFromShareData() {
        view.updateBankList(model.getBankFromShareData());
    }

    public void getDiscountFromShareData(String bankId) {
        view.showDiscountLayer(model.getDiscountFromShareData(bankId));
    }

    public void showEditDialogFragment() {
        view.showEditDialogFragment(model.getBankList());
    }

    public void saveEditingResultAndUpdateView(ArrayList<Bank> bankList) {
        // Saving comes first so that the bank list reread from share data reflects the edits.
        model.saveEditingResult(bankList);
        view.updateBankList(model.getBankFromShareData());
    }

    @Override
    public void onResponse(ArrayList<Bank> bankList) {
        view.updateBankList(bankList);
    }

    @Override
    public void onError(VolleyError error) {
        view.onLoadingFailed();
    }
}
