/*
 * Fills a BankViewHolder's logo, name, promote icon and discount count fields from a bank row by
 * looking up each id, and sets them back to null on unbind.
 */
package tw.valdetec.a_gas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tw.valdetec.a_gas.R;

public class BankListAdapter$BankViewHolder$$ViewBinder<T extends BankListAdapter.BankViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws an exception naming the field if the row has no such id, so a renamed
        // layout id fails when the first bank row is built.
        view = finder.findRequiredView(source, R.id.bank_logo, "field 'bankLogo'");
        target.bankLogo = finder.castView(view, R.id.bank_logo, "field 'bankLogo'");
        view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
        target.bankName = finder.castView(view, R.id.bank_name, "field 'bankName'");
        view = finder.findRequiredView(source, R.id.promote_icon, "field 'promoteIcon'");
        target.promoteIcon = finder.castView(view, R.id.promote_icon, "field 'promoteIcon'");
        view = finder.findRequiredView(source, R.id.discount_count, "field 'discountCount'");
        target.discountCount = finder.castView(view, R.id.discount_count, "field 'discountCount'");
    }

    /**
     * Nulling the fields lets the holder drop its views.
     */
    @Override public void unbind(T target) {
        target.bankLogo = null;
        target.bankName = null;
        target.promoteIcon = null;
        target.discountCount = null;
    }
}
