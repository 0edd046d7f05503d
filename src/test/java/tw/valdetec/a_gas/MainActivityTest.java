/*
 * Launches MainActivity under Robolectric with served data and checks its frame. The three tab
 * buttons switch the view pager, and the offline banner appears at launch and closes. Each link in
 * the about dialog starts a view intent for its address, and the close button then removes the
 * dialog.
 */
package tw.valdetec.a_gas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tw.valdetec.a_gas.activity.MainActivity;
import tw.valdetec.a_gas.util.CustomViewPager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void tappingTabShowsItsPage() throws Exception {
        serve();
        MainActivity activity = launch().get();
        CustomViewPager pager = activity.findViewById(R.id.view_pager);
        View root = activity.getWindow().getDecorView();
        assertEquals(3, pager.getAdapter().getCount());

        // Tabs are tapped from last to first so that each tap moves the pager: 加油站 is page 2, 優惠
        // is page 1 and 油價 is page 0.
        findText(root, "加油站").performClick();
        assertEquals(2, pager.getCurrentItem());
        findText(root, "優惠").performClick();
        assertEquals(1, pager.getCurrentItem());
        findText(root, "油價").performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void offlineBannerShowsOnResumeAndCloses() throws Exception {
        serve();
        // Going offline before launch lets the banner be shown as the activity resumes.
        goOffline();
        MainActivity activity = launch().get();
        View banner = activity.findViewById(R.id.network_disconnected_text_box);
        assertEquals(View.VISIBLE, banner.getVisibility());

        findText(banner, "關閉").performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aboutDialogLinksStartTheirIntents() throws Exception {
        serve();
        MainActivity activity = launch().get();
        findText(activity.findViewById(R.id.toolbar), "關於").performClick();
        idle();
        DialogFragment about = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AboutDialogFragment");
        View view = about.getView();

        // links and uris run in parallel. getNextStartedActivity removes the next started intent,
        // so each pass reads the intent started by that pass's click.
        int[] links = {R.id.rate, R.id.valdetec_fan_page, R.id.gas_fan_page, R.id.buy_app_link, R.id.coupon_app_link};
        String[] uris = {"market://details?id=tw.valdetec.a_gas", "http://fanpage.example/company",
                "http://fanpage.example/gas", "market://details?id=tw.valdetec.a_buy",
                "market://details?id=tw.valdetec.coupon"};
        for (int i = 0; i < links.length; i++) {
            view.findViewById(links[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(uris[i], started.getDataString());
        }

        view.findViewById(R.id.close_button).performClick();
        // The dialog is dismissed through the fragment manager, so the looper is run before
        // checking that the tag is gone.
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AboutDialogFragment"));
    }
}
