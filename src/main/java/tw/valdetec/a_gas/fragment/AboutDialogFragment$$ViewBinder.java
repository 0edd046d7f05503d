/*
 * ButterKnife view binder for AboutDialogFragment. ButterKnife.bind finds this class by the
 * target's class name and calls bind, which looks up each annotated view by id in the inflated
 * layout and assigns it to the matching field. unbind sets those fields back to null so the target
 * no longer holds the views.
 */
package tw.valdetec.a_gas.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class AboutDialogFragment$$ViewBinder<T extends AboutDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, and castView
    // converts to the field's type and reports the field name if the cast fails, so a layout
    // without close_button, or with the wrong widget there, stops binding at this point.
    view = finder.findRequiredView(source, tw.valdetec.a_gas.R.id.close_button, "field 'closeButton'");
    target.closeButton = finder.castView(view, tw.valdetec.a_gas.R.id.close_button, "field 'closeButton'");
    view = finder.findRequiredView(source, tw.valdetec.a_gas.R.id.rate, "field 'rateLink'");
    target.rateLink = finder.castView(view, tw.valdetec.a_gas.R.id.rate, "field 'rateLink'");
    view = finder.findRequiredView(source, tw.valdetec.a_gas.R.id.valdetec_fan_page, "field 'valdetecFanPageLink'");
    target.valdetecFanPageLink = finder.castView(view, tw.valdetec.a_gas.R.id.valdetec_fan_page, "field 'valdetecFanPageLink'");
    view = finder.findRequiredView(source, tw.valdetec.a_gas.R.id.gas_fan_page, "field 'gasFanPageLink'");
    target.gasFanPageLink = finder.castView(view, tw.valdetec.a_gas.R.id.gas_fan_page, "field 'gasFanPageLink'");
    view = finder.findRequiredView(source, tw.valdetec.a_gas.R.id.buy_app_link, "field 'buyAppLink'");
    target.buyAppLink = finder.castView(view, tw.valdetec.a_gas.R.id.buy_app_link, "field 'buyAppLink'");
    view = finder.findRequiredView(source, tw.valdetec.a_gas.R.id.coupon_app_link, "field 'couponAppLink'");
    target.couponAppLink = finder.castView(view, tw.valdetec.a_gas.R.id.coupon_app_link, "field 'couponAppLink'");
  }

  @Override public void unbind(T target) {
    target.closeButton = null;
    target.rateLink = null;
    target.valdetecFanPageLink = null;
    target.gasFanPageLink = null;
    target.buyAppLink = null;
    target.couponAppLink = null;
  }
}
