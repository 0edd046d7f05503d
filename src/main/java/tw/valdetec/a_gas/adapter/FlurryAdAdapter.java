package tw.valdetec.a_gas.adapter;

import android.content.Context;
import android.view.View;

import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Places native ads among data rows: the first ad at row firstAdPosition, then one every
 * adInterval rows. One ad is fetched for each place the data fills, and only fetched ads are
 * shown, so count, items and canShowAdAtPosition always agree.
 */
public abstract class FlurryAdAdapter {

    private static final String AD_SPACE_NAME = "BankList";

    private Context context;
    private int firstAdPosition;
    private int adInterval;

    private List<?> data = new ArrayList<>();
    private ArrayList<FlurryAdNative> requestedAds = new ArrayList<>();
    private ArrayList<FlurryAdNative> fetchedAds = new ArrayList<>();

    private FlurryAdNativeListener adListener = new FlurryAdNativeListener() {
        @Override
        public void onFetched(FlurryAdNative adNative) {
            int adCount = getAdCount();
            fetchedAds.add(adNative);
            if (getAdCount() != adCount) {
                onAdCountChanged();
            }
        }
    };

    public FlurryAdAdapter(Context context, int firstAdPosition, int adInterval) {
        this.context = context;
        this.firstAdPosition = firstAdPosition;
        this.adInterval = adInterval;
    }

    /**
     * Called when the number of ads shown changes, so the list can redraw.
     */
    public abstract void onAdCountChanged();

    public void setData(List<?> data) {
        this.data = data;
        while (requestedAds.size() < getAdPlaceCount()) {
            FlurryAdNative adNative = new FlurryAdNative(context, AD_SPACE_NAME);
            adNative.setListener(adListener);
            requestedAds.add(adNative);
            adNative.fetchAd();
        }
    }

    public int getCount() {
        return data.size() + getAdCount();
    }

    public Object getItem(int position) {
        if (canShowAdAtPosition(position)) {
            return fetchedAds.get((position - firstAdPosition) / adInterval);
        }
        int adsBefore = position < firstAdPosition
                ? 0 : Math.min(getAdCount(), (position - firstAdPosition) / adInterval + 1);
        return data.get(position - adsBefore);
    }

    public boolean canShowAdAtPosition(int position) {
        int offset = position - firstAdPosition;
        return offset >= 0 && offset % adInterval == 0 && offset / adInterval < getAdCount();
    }

    public void loadAdAssetInView(FlurryAdNative adNative, String assetName, View view) {
        FlurryAdNativeAsset asset = adNative.getAsset(assetName);
        if (asset != null) {
            asset.loadAssetIntoView(view);
        }
    }

    public void destroy() {
        for (FlurryAdNative adNative : requestedAds) {
            adNative.destroy();
        }
        requestedAds.clear();
        fetchedAds.clear();
    }

    /**
     * Ad k stands at firstAdPosition + k * adInterval, after that many rows less the k ads before
     * it, so it has a place once the data has that many rows.
     */
    private int getAdPlaceCount() {
        if (data.size() < firstAdPosition) {
            return 0;
        }
        return (data.size() - firstAdPosition) / (adInterval - 1) + 1;
    }

    private int getAdCount() {
        return Math.min(fetchedAds.size(), getAdPlaceCount());
    }
}
