/*
 * Shows a full-screen dialog listing banks or station companies whose visibility flags the user
 * toggles by tapping rows, then hands the edited list back through a listener. newInstance packs
 * the title, type, list and listener into the arguments bundle. onCreateView binds the views,
 * reads those arguments back, and wires up the adapter and click handlers. onResume stretches the
 * window. List items are changed in place, so the listener receives the same list object the
 * adapter shows.
 */
package tw.valdetec.a_gas.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import tw.valdetec.a_gas.R;
import tw.valdetec.a_gas.adapter.EditListAdapter;
import tw.valdetec.a_gas.data.Bank;
import tw.valdetec.a_gas.data.StationCompany;

public class EditDialogFragment extends DialogFragment {
    private FinishEditingListener listener;
    private ArrayList<?> dataList;

    @Bind(R.id.title) TextView title;
    @Bind(R.id.finish_button) Button finishButton;
    @Bind(android.R.id.list) ListView listView;

    private EditListAdapter adapter;
    private String type;

    /**
     * The listener extends Parcelable so it can be stored in the arguments bundle next to the
     * title, type and list, and restored with them.
     */
    public interface FinishEditingListener extends Parcelable {
        void onEditFinishButtonClick(ArrayList<?> dataList);
    }

    public static EditDialogFragment newInstance(String title, String type, ArrayList<?> dataList
            , FinishEditingListener listener) {
        EditDialogFragment editDialogFragment = new EditDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("type", type);
        bundle.putSerializable("data", dataList);
        bundle.putParcelable("listener", listener);
        editDialogFragment.setArguments(bundle);
        return editDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title bar must happen before the dialog's content is set, so it runs here
        // ahead of inflation; the layout shows its own title text instead.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_edit_dialog, container);
        ButterKnife.bind(this, view);

        listener = getArguments().getParcelable("listener");
        dataList = (ArrayList<?>) getArguments().getSerializable("data");
        type = getArguments().getString("type");
        title.setText(getArguments().getString("title"));

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the edited list before the dialog closes.
                listener.onEditFinishButtonClick(dataList);
                dismiss();
            }
        });

        adapter = new EditListAdapter(getActivity(), type, dataList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The type string picks the element class: "bank" rows are cast to Bank and
                // "station" rows to StationCompany. Any other value makes a tap do nothing. Each
                // tap flips isVisible, so tapping a visible row hides it and tapping it again
                // shows it.
                if (type.equals("bank")) {
                    ((Bank) parent.getItemAtPosition(position)).isVisible = !((Bank) parent.getItemAtPosition(position)).isVisible;
                } else if (type.equals("station")) {
                    ((StationCompany) parent.getItemAtPosition(position)).isVisible = !((StationCompany) parent.getItemAtPosition(position)).isVisible;
                }
                // Makes the list view rebuild its rows so the flipped flag shows at once.
                adapter.notifyDataSetInvalidated();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        // Width and height are set to MATCH_PARENT here, once the dialog window exists, so it
        // fills the screen instead of wrapping its content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }
}
