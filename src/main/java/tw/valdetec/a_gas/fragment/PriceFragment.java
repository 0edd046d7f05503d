/*
 * Shows posted fuel prices and related market figures, lets the user switch between current and
 * next-week prices, and offers share and settings actions. PricePresenter drives it: onCreateView
 * binds the views and then asks the presenter to set up, load stored data and fetch from the
 * server. Results come back through updateView or onLoadingFailed. updateView fills gasPriceHash
 * from the JSON, and the price button reads from that map, indexing textSwitcherArray in parallel
 * with gasAPIKeyName. setPriceTextSwitcher must therefore have filled textSwitcherArray before
 * either of them runs.
 */
package tw.valdetec.a_gas.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tw.valdetec.a_gas.R;
import tw.valdetec.a_gas.model.PriceModel;
import tw.valdetec.a_gas.presenter.PricePresenter;
import tw.valdetec.a_gas.util.Utils;
import tw.valdetec.a_gas.view.PriceView;

/**
 * Acts as the PriceView for PricePresenter, which calls the setup methods and the result callbacks
 * defined below.
 */
public class PriceFragment extends Fragment implements PriceView {
    @Bind(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;
    @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.say_app_text) TextView sayAppText;
    @Bind(R.id.gas_change_text) TextView gasChangeText;
    @Bind(R.id.comment_text) TextView commentText;
    @Bind(R.id.diesel_change_text) TextView dieselChangeText;
    @Bind(R.id.fish_diesel_change_text) TextView fishDieselChangeText;
    @Bind(R.id.oil_this_week_text) TextView oilThisWeekText;
    @Bind(R.id.oil_real_time_text) TextView oilRealTimeText;
    @Bind(R.id.currency_this_week_text) TextView currencyThisWeekText;
    @Bind(R.id.currency_real_time_text) TextView currencyRealTimeText;
    @Bind(R.id.change_text) TextView changeText;
    @Bind(R.id.price_switcher_button) Button priceSwitcherButton;

    @Bind(R.id.cpc_gas_92_text_switcher) TextSwitcher cpc92Switcher;
    @Bind(R.id.cpc_gas_95_text_switcher) TextSwitcher cpc95Switcher;
    @Bind(R.id.cpc_gas_98_text_switcher) TextSwitcher cpc98Switcher;
    @Bind(R.id.cpc_diesel_text_switcher) TextSwitcher cpcDieselSwitcher;
    @Bind(R.id.formosa_gas_92_text_switcher) TextSwitcher formosa92Switcher;
    @Bind(R.id.formosa_gas_95_text_switcher) TextSwitcher formosa95Switcher;
    @Bind(R.id.formosa_gas_98_text_switcher) TextSwitcher formosa98Switcher;
    @Bind(R.id.formosa_diesel_text_switcher) TextSwitcher formosaDieselSwitcher;

    @Bind(R.id.banner) AdView adView;

    private PricePresenter presenter;
    /**
     * Parallel to textSwitcherArray by index, so "gas_92" belongs to cpc92Switcher and
     * "formosa_diesel" to formosaDieselSwitcher. Both arrays hold eight entries, and reordering
     * one without the other shows prices in the wrong switcher.
     */
    private String[] gasAPIKeyName = {"gas_92", "gas_95", "gas_98", "diesel",
            "formosa_gas_92", "formosa_gas_95", "formosa_gas_98", "formosa_diesel"};
    /**
     * Stays null until setPriceTextSwitcher runs. The click listener and updateView both index it
     * directly.
     */
    private TextSwitcher[] textSwitcherArray;
    /**
     * Maps each key to its current price and each key plus "_next_week" to the following week's
     * price, so it holds sixteen entries after a successful update. Before the first update,
     * lookups return null.
     */
    private HashMap<String, String> gasPriceHash = new HashMap<>();

    /**
     * Loaded once in setPriceTextSwitcher and assigned to the switchers on each button press, so
     * the slide direction follows the direction of the switch.
     */
    private Animation slideInLeft, slideOutRight, slideInRight, slideOutLeft;

    /**
     * Set from the last successful update. Sharing before any update sends a null text.
     */
    private String shareText;

    public static PriceFragment getInstance() {
        return new PriceFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so presenter, gasPriceHash and shareText
        // persist. The views are still recreated, and onCreateView rebinds them and reloads data
        // each time.
        setRetainInstance(true);
        presenter = new PricePresenter(new PriceModel(getActivity()), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price, container, false);
        // Fills the @Bind fields from this layout. It must come before the presenter calls below,
        // which reach back into those fields.
        ButterKnife.bind(this, view);
        presenter.onCreateView();
        // Stored data is requested before the server fetch, so cached prices can appear while the
        // network request is still running.
        presenter.getDataFromShareData();
        presenter.getDataFromServer();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items already in the menu before inflating this fragment's own, so only
        // menu_price entries remain.
        menu.clear();
        inflater.inflate(R.menu.menu_price, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Shares shareText as plain text through the system chooser, with a fixed subject and
        // chooser title.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "ValdeTec-油價公告");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(sendIntent, "分享"));
        } else if (id == R.id.action_setting) {
            presenter.showSettingDialogFragment();
        }

        // Falls through to super even for the handled ids, so the return value is whatever the
        // base class reports.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorSwipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 更新資料
                presenter.getDataFromServer();
                // With no network the spinner is stopped at once. Otherwise it keeps spinning
                // until updateView or onLoadingFailed turns it off.
                if (!Utils.isNetworkConnected(getActivity())) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void setPriceTextSwitcher() {
        slideInLeft = AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_in_left);
        slideOutRight = AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_out_right);
        slideInRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
        slideOutLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);

        // The order must match gasAPIKeyName, since both are walked with the same index.
        textSwitcherArray = new TextSwitcher[] {cpc92Switcher, cpc95Switcher, cpc98Switcher, cpcDieselSwitcher,
                formosa92Switcher, formosa95Switcher, formosa98Switcher, formosaDieselSwitcher};

        // 設定 factory, make a textview
        for(TextSwitcher ts : textSwitcherArray){
            ts.setFactory(new ViewSwitcher.ViewFactory(){

                @Override
                public View makeView() {
                    // Each switcher needs two child views to animate between, and this factory
                    // builds each of them.
                    TextView view = new TextView(getActivity());

                    // translate dp to sp
                    int priceTextSize = (int) (getResources().getDimension(R.dimen._18sdp) / getResources().getDisplayMetrics().density);
                    // getDimension returns pixels. Dividing by density turns that into dp, and
                    // setTextSize then reads the value as sp. For example, 27 px at density 1.5
                    // gives 18. The int cast truncates, so 27.9 / 1.5 = 18.6 becomes 18.
                    view.setTextSize(priceTextSize);
                    view.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPriceText));
                    view.setGravity(Gravity.CENTER_HORIZONTAL);
                    return view;
                }
            });
        }
    }

    @Override
    public void setPriceSwitchButton() {
        priceSwitcherButton.setPaintFlags(priceSwitcherButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        priceSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change ts text daily/nextweek
                if(priceSwitcherButton.getText().equals(getString(R.string.today_price))) {
                    priceSwitcherButton.setText(getString(R.string.tomorrow_price));
                    for(int i = 0; i < gasAPIKeyName.length; i++) {
                        textSwitcherArray[i].setInAnimation(slideInRight);
                        textSwitcherArray[i].setOutAnimation(slideOutLeft);
                        // Every next-week entry is filled in updateView, falling back to the
                        // current price, so this shows a value for each key after the first
                        // update.
                        textSwitcherArray[i].setText(gasPriceHash.get(gasAPIKeyName[i] + "_next_week"));
                    }
                } else {
                    priceSwitcherButton.setText(getString(R.string.today_price));
                    for(int i = 0; i < gasAPIKeyName.length; i++) {
                        textSwitcherArray[i].setInAnimation(slideInLeft);
                        textSwitcherArray[i].setOutAnimation(slideOutRight);
                        textSwitcherArray[i].setText(gasPriceHash.get(gasAPIKeyName[i]));
                    }
                }
            }
        });
    }

    @Override
    public void setAdView() {
        // The emulator and the listed device id receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")  // test device
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    public void updateView(JSONObject object) {
        // A null result leaves the whole view, including the refresh spinner, unchanged.
        if(object != null) {
            // stop swipe refresh loading
            swipeRefreshLayout.setRefreshing(false);

            // Resource lookups such as getString need an attached fragment. A result that arrives
            // after detaching is therefore dropped, while the spinner has already been stopped.
            if (isAdded()) {
                try {
                    // A missing "cache_gas" object throws here, which skips every update below and
                    // leaves the previous values on screen.
                    JSONObject jsonObject = object.getJSONObject("cache_gas");
                    sayAppText.setText(jsonObject.optString("say_app"));

                    // optDouble gives NaN for a missing or non-numeric value. NaN fails both
                    // comparisons below, so it takes the unchanged branch.
                    double gasPrice = jsonObject.optDouble("gas_price");
                    // The sign is dropped from the text and shown through color and icon instead.
                    // For example, -0.3 displays as 0.3 with the price_down icon.
                    gasChangeText.setText(String.valueOf(Math.abs(gasPrice)));

                    if (gasPrice > 0) {
                        gasChangeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPriceUpText));
                        gasChangeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.price_up, 0, 0, 0);
                    } else if (gasPrice < 0){
                        gasChangeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPriceDownText));
                        gasChangeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.price_down, 0, 0, 0);
                    } else {
                        gasChangeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryText));
                        gasChangeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.price_not_change, 0, 0, 0);
                    }

                    // Only the diesel change picks the branch, and the fish diesel line follows
                    // it. Diesel +0.2 with fish diesel -0.1 therefore shows fish diesel as a rise
                    // of -0.1.
                    double dieselPrice = jsonObject.optDouble("diesel_price");
                    if (dieselPrice > 0) {
                        dieselChangeText.setText(getString(R.string.price_up, dieselPrice));
                        dieselChangeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPriceUpText));
                        fishDieselChangeText.setText(getString(R.string.price_up, jsonObject.optDouble("fish_diesel_price")));
                        fishDieselChangeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPriceUpText));
                    } else if (dieselPrice < 0){
                        dieselChangeText.setText(getString(R.string.price_down, Math.abs(dieselPrice)));
                        dieselChangeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPriceDownText));
                        fishDieselChangeText.setText(getString(R.string.price_down, Math.abs(jsonObject.optDouble("fish_diesel_price"))));
                        fishDieselChangeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPriceDownText));
                    } else {
                        dieselChangeText.setText(getString(R.string.price_not_change));
                        dieselChangeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryText));
                        fishDieselChangeText.setText(getString(R.string.price_not_change));
                        fishDieselChangeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryText));
                    }

                    // A missing comment also reads as an empty string, so the view is hidden in
                    // that case too.
                    if (jsonObject.optString("comment").isEmpty()) {
                        commentText.setVisibility(View.GONE);
                    } else {
                        commentText.setText(jsonObject.optString("comment"));
                        commentText.setVisibility(View.VISIBLE);
                    }

                    // cpc/formosa price
                    for(String keyName : gasAPIKeyName) {
                        // optString returns an empty string for a missing key. For example, gas_92
                        // "28.5" with no gas_92_next_week stores "28.5" under both keys, so
                        // switching to next week shows the same price.
                        gasPriceHash.put(keyName, jsonObject.optString(keyName));
                        if (jsonObject.optString(keyName + "_next_week").isEmpty()) {
                            gasPriceHash.put(keyName + "_next_week", jsonObject.optString(keyName));
                        } else {
                            gasPriceHash.put(keyName + "_next_week", jsonObject.optString(keyName + "_next_week"));
                        }
                    }

                    // set priceSwitcher to firstText
                    priceSwitcherButton.setText(getString(R.string.today_price));

                    // These use whatever animations the switchers last had. Before the first
                    // button press none are assigned, so the first load swaps the text without a
                    // slide.
                    for (int i = 0; i < gasAPIKeyName.length; i++) {
                        textSwitcherArray[i].setText(gasPriceHash.get(gasAPIKeyName[i]));
                    }

                    // oil / currency
                    oilRealTimeText.setText(jsonObject.optString("oil_realtime"));
                    oilThisWeekText.setText(jsonObject.optString("oil_this_week"));
                    currencyRealTimeText.setText(jsonObject.optString("currency_realtime"));
                    currencyThisWeekText.setText(jsonObject.optString("currency_this_week"));

                    changeText.setText(jsonObject.optString("change"));

                    // Stored for the share action, so sharing uses the text from the latest
                    // successful update.
                    shareText = jsonObject.optString("share_text");

                } catch (JSONException e) {
                    // A parsing failure is only logged, and any fields already set above keep
                    // their new values.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onLoadingFailed() {
        // stop swipe refresh loading
        swipeRefreshLayout.setRefreshing(false);
        // The spinner is stopped before this check. The snackbar needs resources and an attached
        // fragment, so it is shown only while the fragment is added.
        if(isAdded()) {
            Snackbar.make(coordinatorLayout, getResources().getString(R.string.loading_failed), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showSettingDialogFragment() {
        SettingDialogFragment settingDialogFragment = SettingDialogFragment.newInstance();
        // Shown through this fragment's FragmentManager under a fixed tag, and reached from the
        // settings menu item by way of the presenter.
        settingDialogFragment.show(getFragmentManager(), "SettingDialogFragment");
    }
}
