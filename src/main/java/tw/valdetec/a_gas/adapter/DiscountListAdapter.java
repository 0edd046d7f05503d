/*
 * Shows a list of discounts, one row per entry, with the card, gas station, comment and period as
 * text. A row is inflated only when the ListView has none to reuse. A DiscountViewHolder kept in
 * the row's tag saves the id lookups when the row is reused.
 */
package tw.valdetec.a_gas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import tw.valdetec.a_gas.R;
import tw.valdetec.a_gas.data.Discount;

public class DiscountListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * The list is held by reference and the adapter has no setter, so a caller that changes it
     * must call notifyDataSetChanged itself.
     */
    private ArrayList<Discount> discountData;

    public DiscountListAdapter(Context context, ArrayList<Discount> discountData) {
        inflater = LayoutInflater.from(context);
        this.discountData = discountData;
    }

    @Override
    public int getCount() {
        return discountData.size();
    }

    @Override
    public Object getItem(int position) {
        return discountData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiscountViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_discount, parent, false);
            viewHolder = new DiscountViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // There is only one row type, so any reused view carries the DiscountViewHolder tag
            // set in the branch above.
            viewHolder = (DiscountViewHolder) convertView.getTag();
        }

        Discount discount = (Discount) getItem(position);
        viewHolder.card.setText(discount.card);
        viewHolder.station.setText(discount.gasStation);
        viewHolder.comment.setText(discount.comment);
        viewHolder.period.setText(discount.period);

        return convertView;
    }

    static class DiscountViewHolder {
        @Bind(R.id.card) TextView card;
        @Bind(R.id.station) TextView station;
        @Bind(R.id.comment) TextView comment;
        @Bind(R.id.period) TextView period;

        public DiscountViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
