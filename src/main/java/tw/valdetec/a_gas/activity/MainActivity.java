/*
 * Hosts three tab pages (prices, discounts, stations) in a pager that cannot be swiped and is
 * switched only by a bottom bar. onCreate hands setup to MainPresenter, which calls back this
 * class's MainView methods to set the layout, toolbar, pager and bottom bar. setContentView has to
 * come before the others because its bind fills the fields they use. On each resume a banner shows
 * when there is no network, and location-settings results are forwarded to the station page.
 */
package tw.valdetec.a_gas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.BottomBarTab;
import com.roughike.bottombar.OnTabClickListener;

import tw.valdetec.a_gas.R;
import tw.valdetec.a_gas.adapter.FragmentPagerAdapter;
import tw.valdetec.a_gas.fragment.AboutDialogFragment;
import tw.valdetec.a_gas.fragment.StationFragment;
import tw.valdetec.a_gas.presenter.MainPresenter;
import tw.valdetec.a_gas.util.CustomViewPager;
import tw.valdetec.a_gas.util.Utils;
import tw.valdetec.a_gas.view.MainView;

public class MainActivity extends AppCompatActivity implements MainView {

    //tool bar,主頁裡面
    @Bind(R.id.toolbar) Toolbar toolbar;
    /**
     * Banner shown while the device has no network connection.
     */
    @Bind(R.id.network_disconnected_text_box) RelativeLayout networkDisconnectedText;
    //主頁面配頁的容器
    @Bind(R.id.view_pager) CustomViewPager viewPager;

    /**
     * Assigned in setBottomBar; onSaveInstanceState uses it, so setBottomBar must run first.
     */
    private BottomBar bottomBar;

    //自定義ViewPager以及Adapter
    private FragmentPagerAdapter adapter;

    /*
    * 建立MainPresenter，並交由它完成畫面初始化
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter holds this activity as its view and drives the setup calls.
        MainPresenter mainPresenter = new MainPresenter(this);
        mainPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
            // Rechecked on every resume, so a banner the user closed reappears if the device is
            // still offline.
            networkDisconnectedText.setVisibility(Utils.isNetworkConnected(this) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, since the views exist only after the layout is
        // inflated.
        ButterKnife.bind(this);
    }
    @Override
    public void setToolBar() {
        //清空標題，不顯示預設的app名稱
        toolbar.setTitle("");
        // The toolbar is installed as the action bar only after its title is cleared.
        setSupportActionBar(toolbar);
    }
    @Override
    public void setViewPager() {
        adapter = new FragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Swiping is off so that pages change only through the bottom bar, which keeps the
        // selected tab and the shown page in step.
        viewPager.setSwipeEnabled(false);
        // With three pages, a limit of 2 keeps every page created while another is shown.
        viewPager.setOffscreenPageLimit(2);
    }

    //底下利用開源(Bottom Navigation Bar)
    @Override
    public void setBottomBar(Bundle savedInstanceState) {
        // Passing the saved state lets the bar restore the tab that was selected before.
        bottomBar = BottomBar.attach(this, savedInstanceState);
        //指定Bottom Navigation Bar 顏色
        bottomBar.setActiveTabColor(ContextCompat.getColor(this, R.color.colorActiveTab));
        bottomBar.noTabletGoodness();
        bottomBar.useDarkTheme();
        // Tab order sets the page index: price 0, discount 1, station 2, the index
        // onActivityResult relies on.
        bottomBar.setItems(
                new BottomBarTab(R.mipmap.tab_price, "油價"),
                new BottomBarTab(R.mipmap.tab_discount, "優惠"),
                new BottomBarTab(R.mipmap.tab_station, "加油站"));
        bottomBar.setOnTabClickListener(new OnTabClickListener() {
            //接收選取的position,利用viewPager的setCurrentItem變換
            @Override
            public void onTabSelected(int position) {
                // Passing false switches the page without the scroll animation.
                viewPager.setCurrentItem(position, false);
            }
            // Selecting the current tab again does nothing.
            @Override
            public void onTabReSelected(int position) {
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the bar's state so that attach in setBottomBar can restore it.
        bottomBar.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //activity to fragment
        if (requestCode == StationFragment.LOCATION_SETTINGS_REQUEST_CODE) {
            // The location settings result is routed to page 2, the station tab. With the
            // offscreen limit of 2, all three pages stay created, so that fragment is normally
            // registered.
            adapter.getRegisteredFragment(2).onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The View parameter lets this method serve as a click handler.
     */
    public void aboutAppDialogFragmentOpen(View view) {
        AboutDialogFragment aboutDialogFragment = AboutDialogFragment.newInstance();
        // The theme makes the dialog full screen.
        aboutDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        // The tag names the dialog inside the fragment manager.
        aboutDialogFragment.show(getSupportFragmentManager(), "AboutDialogFragment");
    }

    //關閉網路中斷提示
    public void networkDisconnectedMessageClose(View view) {
        // Stays hidden only until the next onResume checks the network again.
        networkDisconnectedText.setVisibility(View.GONE);
    }

}
