/*
 * Copies the ad row's image, title and summary views into an AdViewHolder's fields when
 * ButterKnife.bind runs in its constructor, and clears them again on unbind.
 */
package tw.valdetec.a_gas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tw.valdetec.a_gas.R;

public class BankListAdapter$AdViewHolder$$ViewBinder<T extends BankListAdapter.AdViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the row lacks the id; the quoted field name only labels that
        // error, and castView converts the found view to the field's type.
        view = finder.findRequiredView(source, R.id.ad_image, "field 'adImage'");
        target.adImage = finder.castView(view, R.id.ad_image, "field 'adImage'");
        view = finder.findRequiredView(source, R.id.ad_title, "field 'adTitle'");
        target.adTitle = finder.castView(view, R.id.ad_title, "field 'adTitle'");
        view = finder.findRequiredView(source, R.id.ad_summary, "field 'adSummary'");
        target.adSummary = finder.castView(view, R.id.ad_summary, "field 'adSummary'");
    }

    @Override public void unbind(T target) {
        target.adImage = null;
        target.adTitle = null;
        target.adSummary = null;
    }
}
