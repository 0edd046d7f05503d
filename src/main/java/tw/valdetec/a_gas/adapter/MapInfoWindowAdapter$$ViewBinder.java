/*
 * Stores the title, address, tel and hours views of an info window in the MapInfoWindowAdapter's
 * own fields. The adapter binds again on every call, so each bind overwrites the fields with the
 * newest view.
 */
package tw.valdetec.a_gas.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tw.valdetec.a_gas.R;

public class MapInfoWindowAdapter$$ViewBinder<T extends MapInfoWindowAdapter>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the window has no such id, and names the field in the error
        // message.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
        target.tel = finder.castView(view, R.id.tel, "field 'tel'");
        view = finder.findRequiredView(source, R.id.hours, "field 'hours'");
        target.hours = finder.castView(view, R.id.hours, "field 'hours'");
    }

    /**
     * Clearing the fields drops the references to the last window's views.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.address = null;
        target.tel = null;
        target.hours = null;
    }
}
