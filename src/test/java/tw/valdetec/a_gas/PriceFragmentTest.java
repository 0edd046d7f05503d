/*
 * Checks the price page of MainActivity under Robolectric against served or stored gas.json
 * answers. It covers the say_app text, the change figures with their rise, fall or unchanged
 * wording and colors, and the comment. It also covers the eight price switchers for this and next
 * week, pull to refresh online and offline, sharing, and the push setting. prices builds each
 * answer with fixed price strings, so every switcher's expected text follows from its index.
 * launchWithPrices serves one answer with next-week prices and waits for its say_app text before a
 * test reads the screen.
 */
package tw.valdetec.a_gas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tw.valdetec.a_gas.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PriceFragmentTest extends AppTest {

    /**
     * KEYS and SWITCHERS run in the same order, so the price stored under KEYS[i] must show in
     * SWITCHERS[i].
     */
    private static final String[] KEYS = {"gas_92", "gas_95", "gas_98", "diesel",
            "formosa_gas_92", "formosa_gas_95", "formosa_gas_98", "formosa_diesel"};
    private static final int[] SWITCHERS = {R.id.cpc_gas_92_text_switcher, R.id.cpc_gas_95_text_switcher,
            R.id.cpc_gas_98_text_switcher, R.id.cpc_diesel_text_switcher, R.id.formosa_gas_92_text_switcher,
            R.id.formosa_gas_95_text_switcher, R.id.formosa_gas_98_text_switcher, R.id.formosa_diesel_text_switcher};

    /** Prices 30.0 to 30.7 this week, 31.0 to 31.7 next week when asked for. */
    private static String prices(String sayApp, double gas, double diesel, String comment, boolean nextWeek) throws Exception {
        // The fish diesel change is half the diesel change, so a diesel change of 0.4 gives 0.2.
        // share_text carries sayApp so the share test can tell which answer was used.
        JSONObject cache = new JSONObject().put("say_app", sayApp).put("gas_price", gas)
                .put("diesel_price", diesel).put("fish_diesel_price", diesel / 2).put("comment", comment)
                .put("oil_this_week", "油 70.1").put("change", "預估").put("share_text", "分享 " + sayApp);
        // The _next_week keys are written only when nextWeek is set. For index 3 (diesel) that
        // gives 30.3 now and 31.3 next week.
        for (int i = 0; i < KEYS.length; i++) {
            cache.put(KEYS[i], "30." + i);
            if (nextWeek) {
                cache.put(KEYS[i] + "_next_week", "31." + i);
            }
        }
        return new JSONObject().put("cache_gas", cache).toString();
    }

    /**
     * Robolectric's ViewAnimator shadow keeps its own displayed child apart from the one that
     * getNextView reads, so under it TextSwitcher.setText always writes the same child: the text
     * last set is read from there.
     */
    private static String shown(MainActivity activity, int switcher) {
        return ((TextView) ((TextSwitcher) activity.findViewById(switcher)).getNextView()).getText().toString();
    }

    /**
     * Waiting for 伺服器 in the say_app text shows that the served answer has been applied, not just
     * requested.
     */
    private MainActivity launchWithPrices() throws Exception {
        serve("gas.json", prices("伺服器", 0.5, 0.4, "備註", true));
        MainActivity activity = launch().get();
        settle(() -> findText(activity.findViewById(R.id.say_app_text), "伺服器") != null);
        return activity;
    }

    @Test
    public void showsStoredPricesAndSnackbarWhenLoadFails() throws Exception {
        // A stored answer under price_share_data is shown at launch before the load. It must stay
        // when the served gas.json is null and the load fails.
        app.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit()
                .putString("price_share_data", prices("已存", 0, 0, "", true)).commit();
        serve("gas.json", null);
        MainActivity activity = launch().get();
        assertEquals("已存", ((TextView) activity.findViewById(R.id.say_app_text)).getText().toString());

        // Once the failure snackbar appears, the stored text must be unchanged and the refresh
        // indicator stopped.
        settle(() -> findText(activity.findViewById(R.id.coordinator_layout), "資料載入失敗") != null);
        assertEquals("已存", ((TextView) activity.findViewById(R.id.say_app_text)).getText().toString());
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    @Test
    public void showsServerPricesAndPullToRefreshReloads() throws Exception {
        MainActivity activity = launchWithPrices();
        TextView gasChange = activity.findViewById(R.id.gas_change_text);
        // A rise of 0.5 shows as the bare figure in the price-up color. Diesel and fish diesel
        // read as a rise sentence: 0.4, and half of it, 0.2.
        assertEquals("0.5", gasChange.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.colorPriceUpText), gasChange.getCurrentTextColor());
        assertEquals("漲 0.4 元", ((TextView) activity.findViewById(R.id.diesel_change_text)).getText().toString());
        assertEquals("漲 0.2 元", ((TextView) activity.findViewById(R.id.fish_diesel_change_text)).getText().toString());
        assertEquals("備註", ((TextView) activity.findViewById(R.id.comment_text)).getText().toString());
        for (int i = 0; i < SWITCHERS.length; i++) {
            assertEquals("30." + i, shown(activity, SWITCHERS[i]));
        }
        assertEquals("油 70.1", ((TextView) activity.findViewById(R.id.oil_this_week_text)).getText().toString());
        assertEquals("預估", ((TextView) activity.findViewById(R.id.change_text)).getText().toString());

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener. It is read
        // here by reflection so the test can run a refresh without a swipe gesture, which ties the
        // test to that field's name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        serve("gas.json", prices("更新", 0.5, 0.4, "備註", true));
        // Setting refreshing and then calling onRefresh stands in for a user's pull. The new
        // answer 更新 must appear and the indicator must stop.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle(() -> findText(activity.findViewById(R.id.say_app_text), "更新") != null);
        assertFalse(swipe.isRefreshing());

        // When offline, the refresh ends straight away: isRefreshing is false without any settle.
        goOffline();
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void fallingAndUnchangedPricesWithoutCommentOrNextWeek() throws Exception {
        serve("gas.json", prices("伺服器", -0.3, 0, "", false));
        MainActivity activity = launch().get();
        settle(() -> findText(activity.findViewById(R.id.say_app_text), "伺服器") != null);

        TextView gasChange = activity.findViewById(R.id.gas_change_text);
        // A fall of -0.3 shows as 0.3 in the price-down color. A diesel change of 0 reads 不調整, and
        // the empty comment hides the comment view.
        assertEquals("0.3", gasChange.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.colorPriceDownText), gasChange.getCurrentTextColor());
        assertEquals("不調整", ((TextView) activity.findViewById(R.id.diesel_change_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.comment_text).getVisibility());
        // No next-week prices were served, so pressing the switch button leaves this week's 30.0
        // in the first switcher.
        activity.findViewById(R.id.price_switcher_button).performClick();
        assertEquals("30.0", shown(activity, SWITCHERS[0]));
    }

    @Test
    public void switchButtonFlipsBetweenThisAndNextWeek() throws Exception {
        MainActivity activity = launchWithPrices();
        Button button = activity.findViewById(R.id.price_switcher_button);

        // Each press flips the button between 下週油價, showing the 31.x prices, and 本週油價, showing the
        // 30.x prices.
        button.performClick();
        assertEquals("下週油價", button.getText().toString());
        for (int i = 0; i < SWITCHERS.length; i++) {
            assertEquals("31." + i, shown(activity, SWITCHERS[i]));
        }
        button.performClick();
        assertEquals("本週油價", button.getText().toString());
        assertEquals("30.0", shown(activity, SWITCHERS[0]));
    }

    @Test
    public void shareSendsTheServersShareText() throws Exception {
        MainActivity activity = launchWithPrices();
        shadowOf(activity).clickMenuItem(R.id.action_share);

        // Sharing starts a chooser that wraps an ACTION_SEND intent whose text is the served
        // share_text, 分享 伺服器.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("分享 伺服器", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsSwitchStoresPushChoice() throws Exception {
        MainActivity activity = launchWithPrices();
        shadowOf(activity).clickMenuItem(R.id.action_setting);
        idle();
        DialogFragment settings = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SettingDialogFragment");
        SwitchCompat pushSwitch = settings.getView().findViewById(R.id.push_switch);
        // The push switch starts on, and each click writes receive_push_data at once. Each
        // getBoolean default is the opposite of the expected value, so an unwritten key fails the
        // check.
        assertTrue(pushSwitch.isChecked());

        pushSwitch.performClick();
        assertFalse(app.getSharedPreferences("share_data", Context.MODE_PRIVATE).getBoolean("receive_push_data", true));
        pushSwitch.performClick();
        assertTrue(app.getSharedPreferences("share_data", Context.MODE_PRIVATE).getBoolean("receive_push_data", false));
    }
}
