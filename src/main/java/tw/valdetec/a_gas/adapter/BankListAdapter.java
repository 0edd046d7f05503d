/*
 * Feeds a ListView with bank rows mixed with native ads. Counts, items and the ad-or-bank decision
 * for each position all come from a FlurryAdAdapter that holds the bank list. getView either fills
 * a bank row or attaches the position's FlurryAdNative to an ad row. The list is redrawn whenever
 * the ad adapter reports a new ad count, and destroy must be the last call because it tears the ad
 * adapter down.
 */
package tw.valdetec.a_gas.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flurry.android.ads.FlurryAdNative;

import java.util.ArrayList;

import tw.valdetec.a_gas.R;
import tw.valdetec.a_gas.data.Bank;

public class BankListAdapter extends BaseAdapter {

    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_AD = 1;
    private static final int VIEW_TYPE_COUNT = 2;

    private Context context;

    private LayoutInflater inflater;
    private FlurryAdAdapter adAdapter;

    public BankListAdapter(Context context, ArrayList<Bank> bankList) {
        this.context = context;

        inflater = LayoutInflater.from(context);
        // Any change in how many ads exist shifts the positions of the banks, so the whole list is
        // redrawn.
        adAdapter = new FlurryAdAdapter(context, 2, 10) {
            @Override
            public void onAdCountChanged() {
                BankListAdapter.this.notifyDataSetChanged();
            }
        };

        // This call must come after adAdapter is assigned, because setBankList hands the list to
        // it.
        setBankList(bankList);
    }

    public void setBankList(ArrayList<Bank> bankList) {
        adAdapter.setData(bankList);
        notifyDataSetChanged();
    }

    public void destroy() {
        // Invalidating first tells the list its data is gone before the ad adapter that holds that
        // data is destroyed.
        notifyDataSetInvalidated();
        adAdapter.destroy();
    }

    @Override
    public int getCount() {
        return adAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so a bank's id changes when an ad is placed before it.
        return position;
    }

    /**
     * With two row types, the ListView only passes back a convertView of the same type, which
     * keeps the holder casts in getView valid.
     */
    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // If adAdapter puts an ad at position 2, getItem(2) must be a FlurryAdNative, because
        // getView casts it to that type.
        return adAdapter.canShowAdAtPosition(position) ? VIEW_TYPE_AD : VIEW_TYPE_NORMAL;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case VIEW_TYPE_NORMAL: {
                BankViewHolder viewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_bank, parent, false);
                    viewHolder = new BankViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (BankViewHolder) convertView.getTag();
                }

                Bank bank = (Bank) getItem(position);
                loadBankInView(viewHolder, bank);
                break;
            }
            case VIEW_TYPE_AD: {
                AdViewHolder viewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_ad, parent, false);
                    viewHolder = new AdViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    // Ad holders are created only in this branch and always get nativeAd set
                    // below, so a reused holder still carries the ad it showed before.
                    viewHolder = (AdViewHolder) convertView.getTag();

                    // Remove previous tracking view.
                    viewHolder.nativeAd.removeTrackingView();
                }

                FlurryAdNative adNative = (FlurryAdNative) getItem(position);
                viewHolder.nativeAd = adNative;

                // Attach the recycled row as the ad's tracking view.
                adNative.setTrackingView(convertView);

                loadAdInView(viewHolder, adNative);
                break;
            }
        }

        return convertView;
    }

    private void loadBankInView(BankViewHolder viewHolder, Bank bank) {
        viewHolder.bankLogo.setImageResource(bank.iconResourceId);
        viewHolder.bankName.setText(bank.name);
        // GONE rather than INVISIBLE, so an unpromoted row leaves no empty space for the icon.
        viewHolder.promoteIcon.setVisibility(bank.isPromoted ? View.VISIBLE : View.GONE);

        viewHolder.discountCount.setText(String.valueOf(bank.discountCount));
        // A count of 0 shows "0" in the no-discount color, and 1 or more uses the have-discount
        // color. Both branches set the color because a reused row keeps the previous bank's color.
        if (bank.discountCount > 0) {
            viewHolder.discountCount.setTextColor(ContextCompat.getColor(context, R.color.colorHaveDiscountText));
        } else {
            viewHolder.discountCount.setTextColor(ContextCompat.getColor(context, R.color.colorNoDiscountText));
        }
    }

    private void loadAdInView(AdViewHolder viewHolder, FlurryAdNative nativeAd) {
        // Each asset has its own try, so an exception on one does not skip the assets after it
        // and leave the previous ad's content in a recycled row; the row is still returned.
        try {
            adAdapter.loadAdAssetInView(nativeAd, "secImage", viewHolder.adImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            adAdapter.loadAdAssetInView(nativeAd, "headline", viewHolder.adTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            adAdapter.loadAdAssetInView(nativeAd, "summary", viewHolder.adSummary);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class BankViewHolder {
        @Bind(R.id.bank_logo) ImageView bankLogo;
        @Bind(R.id.bank_name) TextView bankName;
        @Bind(R.id.promote_icon) ImageView promoteIcon;
        @Bind(R.id.discount_count) TextView discountCount;

        public BankViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class AdViewHolder {
        @Bind(R.id.ad_image) ImageView adImage;
        @Bind(R.id.ad_title) TextView adTitle;
        @Bind(R.id.ad_summary) TextView adSummary;

        /**
         * The ad that is tracking this row right now, kept so the next reuse can detach it before
         * a new ad is attached.
         */
        FlurryAdNative nativeAd;

        public AdViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
