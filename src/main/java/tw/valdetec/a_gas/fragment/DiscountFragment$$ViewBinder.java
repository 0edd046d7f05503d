/*
 * ButterKnife view binder for DiscountFragment. bind finds each annotated view by id in the
 * fragment's inflated layout, casts it to the field's type and stores it in the target. unbind
 * clears all six fields to null.
 */
package tw.valdetec.a_gas.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class DiscountFragment$$ViewBinder<T extends DiscountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, tw.valdetec.a_gas.R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, tw.valdetec.a_gas.R.id.coordinator_layout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, tw.valdetec.a_gas.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, tw.valdetec.a_gas.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // The bank list uses the platform id android.R.id.list rather than an app id, so the layout
    // must give its ListView that id.
    view = finder.findRequiredView(source, android.R.id.list, "field 'bankListView'");
    target.bankListView = finder.castView(view, android.R.id.list, "field 'bankListView'");
    view = finder.findRequiredView(source, tw.valdetec.a_gas.R.id.discount_list_view, "field 'discountListView'");
    target.discountListView = finder.castView(view, tw.valdetec.a_gas.R.id.discount_list_view, "field 'discountListView'");
    view = finder.findRequiredView(source, tw.valdetec.a_gas.R.id.sliding_layer, "field 'slidingLayer'");
    target.slidingLayer = finder.castView(view, tw.valdetec.a_gas.R.id.sliding_layer, "field 'slidingLayer'");
    // The ad view field is bound from the banner id, and a missing id or a view that is not an
    // AdView makes bind fail with the field name in the error.
    view = finder.findRequiredView(source, tw.valdetec.a_gas.R.id.banner, "field 'adView'");
    target.adView = finder.castView(view, tw.valdetec.a_gas.R.id.banner, "field 'adView'");
  }

  @Override public void unbind(T target) {
    target.coordinatorLayout = null;
    target.swipeRefreshLayout = null;
    target.bankListView = null;
    target.discountListView = null;
    target.slidingLayer = null;
    target.adView = null;
  }
}
