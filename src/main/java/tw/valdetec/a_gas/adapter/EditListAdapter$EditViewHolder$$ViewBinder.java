/*
 * Fills an EditViewHolder's icon, name and visibility fields from the views with the matching ids
 * in a row, and nulls them again on unbind. findRequiredView fails, naming the quoted field, when
 * the row lacks an id. castView converts the found view to the field's declared type.
 */
package tw.valdetec.a_gas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import tw.valdetec.a_gas.R;

public class EditListAdapter$EditViewHolder$$ViewBinder<T extends EditListAdapter.EditViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.visible_check, "field 'visibleCheck'");
        target.visibleCheck = finder.castView(view, R.id.visible_check, "field 'visibleCheck'");
    }

    @Override public void unbind(T target) {
        target.icon = null;
        target.name = null;
        target.visibleCheck = null;
    }
}
