/*
 * Binds a StationViewHolder's icon, title, address and distance fields to the views with the
 * matching ids in a station row, and nulls all four on unbind. findRequiredView fails, naming the
 * quoted field, when the row lacks one of the ids. castView converts the found view to the field's
 * declared type.
 */
package tw.valdetec.a_gas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import tw.valdetec.a_gas.R;

public class StationListAdapter$StationViewHolder$$ViewBinder<T extends StationListAdapter.StationViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
        target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    }

    @Override public void unbind(T target) {
        target.icon = null;
        target.title = null;
        target.address = null;
        target.distance = null;
    }
}
