/*
 * Screen operations a discount presenter calls: refresh, list and ad setup, bank list updates and
 * editing, discount display and load-failure reporting.
 */
package tw.valdetec.a_gas.view;

import java.util.ArrayList;

import tw.valdetec.a_gas.data.Bank;
import tw.valdetec.a_gas.data.Discount;

public interface DiscountView {

    void setSwipeRefreshLayout();

    void setListView();

    void setAdView();

    void updateBankList(ArrayList<Bank> bankList);

    void showEditDialogFragment(ArrayList<Bank> bankList);

    void showDiscountLayer(ArrayList<Discount> discountList);

    void onLoadingFailed();
}
