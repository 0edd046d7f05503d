/*
 * Connects the settings dialog's three view fields to the matching views in its inflated layout,
 * and clears them again when unbound. The fragment calls bind once its layout exists, and unbind
 * drops the view references so the fragment stops holding them.
 */
package tw.valdetec.a_gas.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import tw.valdetec.a_gas.R;

public class SettingDialogFragment$$ViewBinder<T extends SettingDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view has this id, and the text names the field in that error;
    // castView then gives the view as the field's declared type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.finish_button, "field 'finishButton'");
    target.finishButton = finder.castView(view, R.id.finish_button, "field 'finishButton'");
    view = finder.findRequiredView(source, R.id.push_switch, "field 'pushSwitch'");
    target.pushSwitch = finder.castView(view, R.id.push_switch, "field 'pushSwitch'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.finishButton = null;
    target.pushSwitch = null;
  }
}
