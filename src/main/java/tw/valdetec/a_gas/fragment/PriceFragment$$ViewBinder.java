/*
 * Copies view references out of an inflated price layout into the matching fields of a
 * PriceFragment, and later clears them again. bind looks up each required view by its resource id
 * and casts it to the field's declared type, then assigns it directly, which works because those
 * fields are package-private and this class sits in the same package. unbind sets the same 22
 * fields back to null. The field list in the two methods must match the @Bind fields of
 * PriceFragment one for one, so any field added there needs a lookup here and a null here as well.
 */
package tw.valdetec.a_gas.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

import tw.valdetec.a_gas.R;

/**
 * Typed on T extends PriceFragment, so each assignment below is checked at compile time against
 * the fragment's field types.
 */
public class PriceFragment$$ViewBinder<T extends PriceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries each found view from findRequiredView to castView.
    View view;
    // The quoted description names the target field so that an error for a missing id points at
    // the field that could not be filled.
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    // castView converts the found view to the field's type, such as CoordinatorLayout here or
    // TextSwitcher further down, and reports the same id and description if the view in the layout
    // has a different class.
    target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.say_app_text, "field 'sayAppText'");
    target.sayAppText = finder.castView(view, R.id.say_app_text, "field 'sayAppText'");
    view = finder.findRequiredView(source, R.id.gas_change_text, "field 'gasChangeText'");
    target.gasChangeText = finder.castView(view, R.id.gas_change_text, "field 'gasChangeText'");
    view = finder.findRequiredView(source, R.id.comment_text, "field 'commentText'");
    target.commentText = finder.castView(view, R.id.comment_text, "field 'commentText'");
    view = finder.findRequiredView(source, R.id.diesel_change_text, "field 'dieselChangeText'");
    target.dieselChangeText = finder.castView(view, R.id.diesel_change_text, "field 'dieselChangeText'");
    view = finder.findRequiredView(source, R.id.fish_diesel_change_text, "field 'fishDieselChangeText'");
    target.fishDieselChangeText = finder.castView(view, R.id.fish_diesel_change_text, "field 'fishDieselChangeText'");
    view = finder.findRequiredView(source, R.id.oil_this_week_text, "field 'oilThisWeekText'");
    target.oilThisWeekText = finder.castView(view, R.id.oil_this_week_text, "field 'oilThisWeekText'");
    view = finder.findRequiredView(source, R.id.oil_real_time_text, "field 'oilRealTimeText'");
    target.oilRealTimeText = finder.castView(view, R.id.oil_real_time_text, "field 'oilRealTimeText'");
    view = finder.findRequiredView(source, R.id.currency_this_week_text, "field 'currencyThisWeekText'");
    target.currencyThisWeekText = finder.castView(view, R.id.currency_this_week_text, "field 'currencyThisWeekText'");
    view = finder.findRequiredView(source, R.id.currency_real_time_text, "field 'currencyRealTimeText'");
    target.currencyRealTimeText = finder.castView(view, R.id.currency_real_time_text, "field 'currencyRealTimeText'");
    view = finder.findRequiredView(source, R.id.change_text, "field 'changeText'");
    target.changeText = finder.castView(view, R.id.change_text, "field 'changeText'");
    view = finder.findRequiredView(source, R.id.price_switcher_button, "field 'priceSwitcherButton'");
    target.priceSwitcherButton = finder.castView(view, R.id.price_switcher_button, "field 'priceSwitcherButton'");
    view = finder.findRequiredView(source, R.id.cpc_gas_92_text_switcher, "field 'cpc92Switcher'");
    target.cpc92Switcher = finder.castView(view, R.id.cpc_gas_92_text_switcher, "field 'cpc92Switcher'");
    view = finder.findRequiredView(source, R.id.cpc_gas_95_text_switcher, "field 'cpc95Switcher'");
    target.cpc95Switcher = finder.castView(view, R.id.cpc_gas_95_text_switcher, "field 'cpc95Switcher'");
    view = finder.findRequiredView(source, R.id.cpc_gas_98_text_switcher, "field 'cpc98Switcher'");
    target.cpc98Switcher = finder.castView(view, R.id.cpc_gas_98_text_switcher, "field 'cpc98Switcher'");
    view = finder.findRequiredView(source, R.id.cpc_diesel_text_switcher, "field 'cpcDieselSwitcher'");
    target.cpcDieselSwitcher = finder.castView(view, R.id.cpc_diesel_text_switcher, "field 'cpcDieselSwitcher'");
    view = finder.findRequiredView(source, R.id.formosa_gas_92_text_switcher, "field 'formosa92Switcher'");
    target.formosa92Switcher = finder.castView(view, R.id.formosa_gas_92_text_switcher, "field 'formosa92Switcher'");
    view = finder.findRequiredView(source, R.id.formosa_gas_95_text_switcher, "field 'formosa95Switcher'");
    target.formosa95Switcher = finder.castView(view, R.id.formosa_gas_95_text_switcher, "field 'formosa95Switcher'");
    view = finder.findRequiredView(source, R.id.formosa_gas_98_text_switcher, "field 'formosa98Switcher'");
    target.formosa98Switcher = finder.castView(view, R.id.formosa_gas_98_text_switcher, "field 'formosa98Switcher'");
    view = finder.findRequiredView(source, R.id.formosa_diesel_text_switcher, "field 'formosaDieselSwitcher'");
    target.formosaDieselSwitcher = finder.castView(view, R.id.formosa_diesel_text_switcher, "field 'formosaDieselSwitcher'");
    // The ad banner is required like the others, so a layout variant without R.id.banner cannot be
    // bound at all.
    view = finder.findRequiredView(source, R.id.banner, "field 'adView'");
    target.adView = finder.castView(view, R.id.banner, "field 'adView'");
  }

  @Override
  public void unbind(T target) {
    target.coordinatorLayout = null;
    target.swipeRefreshLayout = null;
    target.sayAppText = null;
    target.gasChangeText = null;
    target.commentText = null;
    target.dieselChangeText = null;
    target.fishDieselChangeText = null;
    target.oilThisWeekText = null;
    target.oilRealTimeText = null;
    target.currencyThisWeekText = null;
    target.currencyRealTimeText = null;
    target.changeText = null;
    target.priceSwitcherButton = null;
    target.cpc92Switcher = null;
    target.cpc95Switcher = null;
    target.cpc98Switcher = null;
    target.cpcDieselSwitcher = null;
    target.formosa92Switcher = null;
    target.formosa95Switcher = null;
    target.formosa98Switcher = null;
    target.formosaDieselSwitcher = null;
    target.adView = null;
  }
}
