/*
 * Shows a list of Station objects as rows, one per element in list order. Row views are recycled
 * through a StationViewHolder kept in each view's tag. Each row gets the station's icon, title and
 * address, and its distance converted from metres to kilometres with one decimal.
 */
package tw.valdetec.a_gas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Locale;

import tw.valdetec.a_gas.R;
import tw.valdetec.a_gas.data.Station;

/**
 * Rows of the station list, in the order given: icon, title, address and distance.
 */
public class StationListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<Station> stationData;

    public StationListAdapter(Context context, ArrayList<Station> stationData) {
        inflater = LayoutInflater.from(context);
        this.stationData = stationData;
    }

    @Override
    public int getCount() {
        return stationData.size();
    }

    @Override
    public Object getItem(int position) {
        return stationData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id is tied to a row place and not to a station.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StationViewHolder viewHolder;
        // A new row is inflated and its views looked up once. A recycled row brings its holder
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_station, parent, false);
            viewHolder = new StationViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StationViewHolder) convertView.getTag();
        }

        Station station = (Station) getItem(position);
        viewHolder.icon.setImageResource(station.iconResourceId);
        viewHolder.title.setText(station.title);
        // Locale.US keeps a dot as the decimal separator on any device locale. For example, a
        // distance of 1234 metres becomes 1.234 and is shown as "1.2 公里".
        viewHolder.address.setText(station.address);
        // The distance is kept in metres and shown in kilometres.
        viewHolder.distance.setText(String.format(Locale.US, "%.1f 公里", station.distance / 1000));

        return convertView;
    }

    static class StationViewHolder {
        @Bind(R.id.icon) ImageView icon;
        @Bind(R.id.title) TextView title;
        @Bind(R.id.address) TextView address;
        @Bind(R.id.distance) TextView distance;

        public StationViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
