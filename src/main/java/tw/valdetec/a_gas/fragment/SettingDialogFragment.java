/*
 * Shows a settings dialog with no title bar, whose only switch stores whether to receive push data
 * in private shared preferences. onCreateView inflates the layout, binds the views, loads the
 * saved flag into the switch and only then attaches the change listener, so the initial setChecked
 * writes nothing back.
 */
package tw.valdetec.a_gas.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tw.valdetec.a_gas.R;

public class SettingDialogFragment extends DialogFragment {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.finish_button)
    Button finishButton;
    @Bind(R.id.push_switch)
    SwitchCompat pushSwitch;

    private SharedPreferences sharedData;

    public SettingDialogFragment() {
        // Required empty public constructor
    }

    public static SettingDialogFragment newInstance() {
        return new SettingDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog gets its content view, which
        // happens after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_setting_dialog, container);
        ButterKnife.bind(this, view);

        sharedData = getActivity().getSharedPreferences("share_data", Context.MODE_PRIVATE);

        title.setText("設定");
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A missing key reads as true, so push stays on until the user turns it off.
        pushSwitch.setChecked(sharedData.getBoolean("receive_push_data", true));

        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply saves in the background, so each toggle is stored without blocking the UI
                // thread.
                sharedData.edit().putBoolean("receive_push_data", isChecked).apply();
            }
        });

        return view;
    }

}
