/*
 * Setup steps the main presenter invokes, in order, on the main screen.
 */
package tw.valdetec.a_gas.view;

import android.os.Bundle;

public interface MainView {

    void setContentView();

    void setToolBar();

    void setViewPager();

    void setBottomBar(Bundle savedInstanceState);
}
