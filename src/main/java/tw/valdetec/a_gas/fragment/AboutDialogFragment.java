/*
 * Full-screen about dialog whose close button and five links share one click handler. onCreateView
 * removes the title bar, inflates the layout, binds the views through ButterKnife and registers
 * the fragment as listener on each one. onResume stretches the dialog window to fill the screen.
 * onClick turns the tapped view into an intent to start, or dismisses the dialog for the close
 * button.
 */
package tw.valdetec.a_gas.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tw.valdetec.a_gas.R;

public class AboutDialogFragment extends DialogFragment implements View.OnClickListener {

    @Bind(R.id.close_button)
    Button closeButton;

    @Bind(R.id.rate)
    TextView rateLink;

    @Bind(R.id.valdetec_fan_page)
    TextView valdetecFanPageLink;

    @Bind(R.id.gas_fan_page)
    TextView gasFanPageLink;

    @Bind(R.id.buy_app_link)
    LinearLayout buyAppLink;

    @Bind(R.id.coupon_app_link)
    LinearLayout couponAppLink;

    public static AboutDialogFragment newInstance() {

        return new AboutDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This must run before the dialog's content is set, because requesting a window feature
        // after content has been added throws.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_about_dialog, container);

        ButterKnife.bind(this, view);

        // The fields are only non-null after ButterKnife.bind, so the listeners are attached after
        // it.
        closeButton.setOnClickListener(this);
        rateLink.setOnClickListener(this);
        valdetecFanPageLink.setOnClickListener(this);
        gasFanPageLink.setOnClickListener(this);
        buyAppLink.setOnClickListener(this);
        couponAppLink.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {

        // This runs on each resume, so the match-parent width and height are applied again
        // whenever the dialog comes back, not just when it is first shown.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        getDialog().getWindow().setAttributes(params);

        super.onResume();
    }

    @Override
    public void onClick(View view) {

        // The intent stays null for the close button, so the final check starts nothing after
        // dismiss.
        Intent intent = null;
        if (view.getId() == closeButton.getId()) {
            dismiss();
        } else if (view.getId() == rateLink.getId()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=tw.valdetec.a_gas"));
        } else if (view.getId() == valdetecFanPageLink.getId()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://fanpage.example/company"));
        } else if (view.getId() == gasFanPageLink.getId()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://fanpage.example/gas"));
        } else if (view.getId() == buyAppLink.getId()) {
            // getLaunchIntentForPackage returns null when that app is not installed, so the app's
            // store page is opened instead.
            intent = getActivity().getPackageManager().getLaunchIntentForPackage("tw.valdetec.a_buy");
            if (intent == null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=tw.valdetec.a_buy"));
            }
        } else if (view.getId() == couponAppLink.getId()) {
            intent = getActivity().getPackageManager().getLaunchIntentForPackage("tw.valdetec.coupon");
            if (intent == null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=tw.valdetec.coupon"));
            }
        }

        if (intent != null) {
            startActivity(intent);
        }
    }
}
