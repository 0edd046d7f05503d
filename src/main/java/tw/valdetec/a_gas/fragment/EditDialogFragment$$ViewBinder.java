/*
 * Looks up the title text view, finish button and platform list view in a source view and stores
 * them in the matching fields of the dialog fragment; unbind sets those fields back to null.
 */
package tw.valdetec.a_gas.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tw.valdetec.a_gas.R;

public class EditDialogFragment$$ViewBinder<T extends EditDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks one of these ids makes binding fail instead
    // of leaving a field null; the description string names the field in that failure.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.finish_button, "field 'finishButton'");
    target.finishButton = finder.castView(view, R.id.finish_button, "field 'finishButton'");
    view = finder.findRequiredView(source, android.R.id.list, "field 'listView'");
    target.listView = finder.castView(view, android.R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.finishButton = null;
    target.listView = null;
  }
}
