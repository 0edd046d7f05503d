/*
 * Screen listing banks and their discount counts, driven by a DiscountPresenter that calls back
 * through the DiscountView methods here. onCreateView binds the views and then asks the presenter,
 * in order, to run its onCreateView step, read banks from shared data and fetch from the server.
 * Bank lists arrive in updateBankList, and a bank's discounts arrive in showDiscountLayer, which
 * slides them in over the list. The fragment is retained across configuration changes, so the
 * presenter and the chosen bank id outlive the views. The edit dialog reports the chosen banks
 * back through onEditFinishButtonClick.
 */
package tw.valdetec.a_gas.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.wunderlist.slidinglayer.SlidingLayer;

import java.util.ArrayList;

import tw.valdetec.a_gas.MyApplication;
import tw.valdetec.a_gas.R;
import tw.valdetec.a_gas.adapter.BankListAdapter;
import tw.valdetec.a_gas.adapter.DiscountListAdapter;
import tw.valdetec.a_gas.data.Bank;
import tw.valdetec.a_gas.data.Discount;
import tw.valdetec.a_gas.model.DiscountModel;
import tw.valdetec.a_gas.presenter.DiscountPresenter;
import tw.valdetec.a_gas.util.Utils;
import tw.valdetec.a_gas.view.DiscountView;

@SuppressLint("ParcelCreator")
public class DiscountFragment extends Fragment implements DiscountView, EditDialogFragment.FinishEditingListener {

    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(android.R.id.list)
    ListView bankListView;

    @Bind(R.id.discount_list_view)
    ListView discountListView;

    @Bind(R.id.sliding_layer)
    SlidingLayer slidingLayer;

    @Bind(R.id.banner)
    AdView adView;

    private DiscountPresenter presenter;

    private BankListAdapter bankListAdapter;

    private DiscountListAdapter discountListAdapter;

    private String selectedBankId;

    private static final String SELECTED_BANK_ID_KEY = "selectedBankId";

    public static DiscountFragment getInstance() {

        return new DiscountFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Because the instance is retained, onCreate runs only once, so a single presenter and its
        // model outlive rotations while the views are rebuilt.
        setRetainInstance(true);

        presenter = new DiscountPresenter(new DiscountModel(getActivity()), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_discount, container, false);

        ButterKnife.bind(this, view);

        presenter.onCreateView();

        presenter.getBankFromShareData();

        presenter.getDataFromServer();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        // The state is only present after a save, and the id may be null when no bank with
        // discounts had been tapped, because onSaveInstanceState stores it only when it is set.
        if (savedInstanceState != null) {
            selectedBankId = savedInstanceState.getString(SELECTED_BANK_ID_KEY);
            presenter.getDiscountFromShareData(selectedBankId);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Clearing first drops any items already in the menu, so only the menu_discount entries
        // remain.
        menu.clear();

        inflater.inflate(R.menu.menu_discount, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_edit) {
            presenter.showEditDialogFragment();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // The adapters are detached and nulled along with the old views, so the next
        // updateBankList builds a fresh adapter for the newly inflated list instead of updating
        // one tied to the destroyed view.
        bankListView.setAdapter(null);
        if (bankListAdapter != null) {
            bankListAdapter.destroy();
            bankListAdapter = null;
        }

        discountListView.setAdapter(null);
        if (discountListAdapter != null) {
            discountListAdapter = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        if (selectedBankId != null) {
            outState.putString(SELECTED_BANK_ID_KEY, selectedBankId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public void setSwipeRefreshLayout() {

        swipeRefreshLayout.setColorSchemeResources(R.color.colorSwipeRefresh);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                presenter.getDataFromServer();

                // Without a connection the spinner is stopped at once; otherwise it keeps spinning
                // until updateBankList or onLoadingFailed, the methods here that clear it, runs.
                if (!Utils.isNetworkConnected(getActivity())) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void setListView() {

        bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                view.setSelected(true);

                Bank bank = (Bank) parent.getItemAtPosition(position);

                // A bank with a zero discount count closes any open discount layer and shows a
                // snackbar instead of querying. Only a bank that has discounts is remembered in
                // selectedBankId for state saving.
                if (bank.discountCount > 0) {
                    presenter.getDiscountFromShareData(bank.id);
                    selectedBankId = bank.id;
                } else {
                    slidingLayer.closeLayer(true);
                    Snackbar.make(coordinatorLayout,
                            getResources().getString(R.string.no_discount),
                            Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void setAdView() {

        // The emulator and the one listed device receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    public void updateBankList(ArrayList<Bank> list) {

        // Any pull-to-refresh spinner that is still running stops when a list arrives.
        swipeRefreshLayout.setRefreshing(false);

        // The adapter is created once per view, and later lists replace its data in place, for
        // example when a server result follows the shared-data list.
        if (bankListAdapter == null) {
            bankListAdapter = new BankListAdapter(MyApplication.getInstance(), list);
            bankListView.setAdapter(bankListAdapter);
        } else {
            bankListAdapter.setBankList(list);
        }
    }

    @Override
    public void showEditDialogFragment(ArrayList<Bank> bankList) {

        // This fragment is passed as the listener, so the dialog's result comes back through
        // onEditFinishButtonClick.
        EditDialogFragment editDialogFragment = EditDialogFragment.newInstance(
                "編輯關注銀行", "bank", bankList, this);
        editDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        editDialogFragment.show(getFragmentManager(), "EditDialogFragment");
    }

    @Override
    public void showDiscountLayer(ArrayList<Discount> list) {

        // A new adapter is built for every bank tapped, replacing the previous discount list
        // before the layer slides open.
        discountListAdapter = new DiscountListAdapter(getActivity(), list);
        discountListView.setAdapter(discountListAdapter);

        slidingLayer.openLayer(true);
    }

    @Override
    public void onLoadingFailed() {

        swipeRefreshLayout.setRefreshing(false);

        // getResources throws once the fragment is detached, so a failure callback that arrives
        // late only stops the spinner.
        if (isAdded()) {
            Snackbar.make(coordinatorLayout,
                    getResources().getString(R.string.loading_failed),
                    Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onEditFinishButtonClick(ArrayList<?> visibleList) {

        // The cast is unchecked because of erasure, so the presenter receives whatever list the
        // edit dialog returns, and that list must hold Bank items.
        presenter.saveEditingResultAndUpdateView((ArrayList<Bank>) visibleList);
    }
}
