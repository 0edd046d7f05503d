/*
 * Looks up the card, station, comment and period text views in a discount row and stores them in a
 * DiscountViewHolder, throwing if any id is missing; unbind sets all four back to null.
 */
package tw.valdetec.a_gas.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tw.valdetec.a_gas.R;

public class DiscountListAdapter$DiscountViewHolder$$ViewBinder<T extends DiscountListAdapter.DiscountViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name appears only in the error raised when the id is absent; castView
        // then converts the found view to the field's TextView type.
        view = finder.findRequiredView(source, R.id.card, "field 'card'");
        target.card = finder.castView(view, R.id.card, "field 'card'");
        view = finder.findRequiredView(source, R.id.station, "field 'station'");
        target.station = finder.castView(view, R.id.station, "field 'station'");
        view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.comment, "field 'comment'");
        view = finder.findRequiredView(source, R.id.period, "field 'period'");
        target.period = finder.castView(view, R.id.period, "field 'period'");
    }

    @Override public void unbind(T target) {
        target.card = null;
        target.station = null;
        target.comment = null;
        target.period = null;
    }
}
