/*
 * Backs a list of edit rows with a list whose element type is unknown; the type string given at
 * construction decides whether each item is read as a Bank or as a StationCompany. getView
 * recycles row views and keeps their child views in an EditViewHolder stored as the view's tag. It
 * then copies the item's icon, name and visibility flag into them.
 */
package tw.valdetec.a_gas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import tw.valdetec.a_gas.R;
import tw.valdetec.a_gas.data.Bank;
import tw.valdetec.a_gas.data.StationCompany;

/**
 * Rows of the edit dialog: a "bank" list holds Banks, a "station" list StationCompanies. Each row
 * shows the item's icon, name and whether it is visible.
 */
public class EditListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Only "bank" and "station" fill a row. Any other value leaves the inflated or recycled row
     * showing whatever it held before.
     */
    private String type;
    private ArrayList<?> dataList;

    public EditListAdapter(Context context, String type, ArrayList<?> dataList) {
        inflater = LayoutInflater.from(context);
        this.type = type;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row rather than the item when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EditViewHolder viewHolder;
        // A new row is inflated and bound once. A recycled row already carries its holder as its
        // tag, so the view lookups are skipped.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_edit, parent, false);
            viewHolder = new EditViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (EditViewHolder) convertView.getTag();
        }

        if (type.equals("bank")) {
            // The cast throws ClassCastException if a "bank" adapter was given a list of anything
            // other than Banks; the same holds for "station" and StationCompany.
            Bank bank = (Bank) getItem(position);
            viewHolder.icon.setImageResource(bank.iconResourceId);
            viewHolder.name.setText(bank.name);
            viewHolder.visibleCheck.setChecked(bank.isVisible);
        } else if (type.equals("station")) {
            StationCompany company = (StationCompany) getItem(position);
            viewHolder.icon.setImageResource(company.iconResourceId);
            viewHolder.name.setText(company.name);
            viewHolder.visibleCheck.setChecked(company.isVisible);
        }

        return convertView;
    }

    static class EditViewHolder {
        @Bind(R.id.icon) ImageView icon;
        @Bind(R.id.name) TextView name;
        @Bind(R.id.visible_check) CheckBox visibleCheck;

        public EditViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
