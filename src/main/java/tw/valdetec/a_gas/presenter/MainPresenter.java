/*
 * Runs the main screen's setup on the view in a fixed order: content view first, then toolbar,
 * pager and bottom bar.
 */
package tw.valdetec.a_gas.presenter;

import android.os.Bundle;

import tw.valdetec.a_gas.view.MainView;

public class MainPresenter {

    private final MainView view;

    public MainPresenter(final MainView v) {
        this.view = v;
    }

    public void onCreate(Bundle savedInstanceState) {
        view.setContentView();
        view.setToolBar();
        view.setViewPager();
        view.setBottomBar(savedInstanceState);
    }
}
