/*
 * Binds MainActivity's toolbar, network-disconnected banner and view pager fields to the views
 * with matching ids in the given source, and sets them back to null on unbind.
 */
package tw.valdetec.a_gas.activity;

import android.view.View;

import butterknife.ButterKnife;

import tw.valdetec.a_gas.R;

public class MainActivity$$ViewBinder<T extends tw.valdetec.a_gas.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is first looked up as required, then cast to the field's type; the quoted field
    // description names the field if either step fails.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.network_disconnected_text_box, "field 'networkDisconnectedText'");
    target.networkDisconnectedText = finder.castView(view, R.id.network_disconnected_text_box, "field 'networkDisconnectedText'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity's view fields are null, so code must not use them until the next
    // bind.
    target.toolbar = null;
    target.networkDisconnectedText = null;
    target.viewPager = null;
  }
}
