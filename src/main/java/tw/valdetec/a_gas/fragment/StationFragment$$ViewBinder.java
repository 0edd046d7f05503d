/*
 * Assigns the station page's coordinator layout, map view, station list and my-location button
 * from the fragment's inflated layout by id, and nulls the four fields on unbind. Each lookup
 * fails, naming the quoted field, when its id is absent. castView converts the found view to the
 * field's declared type.
 */
package tw.valdetec.a_gas.fragment;

import android.view.View;

import butterknife.ButterKnife;

import tw.valdetec.a_gas.R;

public class StationFragment$$ViewBinder<T extends StationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.station_list_view, "field 'stationListView'");
    target.stationListView = finder.castView(view, R.id.station_list_view, "field 'stationListView'");
    view = finder.findRequiredView(source, R.id.my_location_button, "field 'myLocationButton'");
    target.myLocationButton = finder.castView(view, R.id.my_location_button, "field 'myLocationButton'");
  }

  @Override public void unbind(T target) {
    target.coordinatorLayout = null;
    target.mapView = null;
    target.stationListView = null;
    target.myLocationButton = null;
  }
}
