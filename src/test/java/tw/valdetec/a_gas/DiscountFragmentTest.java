/*
 * Drives the discount tab of MainActivity under Robolectric against four served banks. It checks
 * how the bank list orders and styles its rows with an ad among them. It checks that tapping a
 * bank opens a sliding layer of its discounts that survives activity recreation, and that the edit
 * dialog hides a bank and stores that choice. openDiscountPage builds the served JSON with bank,
 * launches the activity and waits for the list to fill. Each test then reads the page it returns,
 * and finds the fragment again with discountPage whenever the activity has been recreated.
 */
package tw.valdetec.a_gas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.ads.FlurryAdNative;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tw.valdetec.a_gas.activity.MainActivity;
import tw.valdetec.a_gas.data.Bank;
import tw.valdetec.a_gas.fragment.DiscountFragment;

@RunWith(RobolectricTestRunner.class)
public class DiscountFragmentTest extends AppTest {

    /**
     * Builds one bank entry with one discount per card name, all at the same station with the same
     * comment and December period, and sets discount_count to the number of cards. So bank("103",
     * ..., false) with no cards gives an empty discounts array and a count of 0. An empty card
     * name makes a discount that the page shows as 不限卡別.
     */
    private static JSONObject bank(String id, String name, boolean promote, String... cards) throws Exception {
        JSONArray discounts = new JSONArray();
        for (String card : cards) {
            discounts.put(new JSONObject().put("card", card).put("gas_station", new JSONObject().put("name", "中油"))
                    .put("comment", "折 1 元").put("content_started_at", "2026-12-01").put("content_ended_at", "2026-12-31"));
        }
        return new JSONObject().put("discounts", discounts).put("bank", new JSONObject().put("company_id", id)
                .put("company_name", name).put("discount_count", cards.length).put("promote", promote));
    }

    /**
     * Set by openDiscountPage and kept so the tests can reach the activity and recreate it.
     */
    private ActivityController<MainActivity> controller;

    /** Opens the discount tab with four banks served, and waits for the list with its ad. */
    private View openDiscountPage() throws Exception {
        serve("credit_card_v2.json", new JSONObject()
                .put("97", bank("97", "玉山銀行", false, "玉山卡", "玉山二卡"))
                .put("95", bank("95", "中國信託", true, "中信卡"))
                .put("102", bank("102", "國泰世華", false, "", "國泰卡", "國泰二卡"))
                .put("103", bank("103", "滙豐銀行", false)).toString());
        controller = launch();
        findText(controller.get().getWindow().getDecorView(), "優惠").performClick();
        View page = discountPage().getView();
        // Five rows are four banks plus one ad. Waiting on that count means both the served banks
        // and the ad have arrived before any test reads the list.
        settle(() -> ((ListView) page.findViewById(android.R.id.list)).getCount() == 5);
        return page;
    }

    /**
     * Looks the fragment up by type each time instead of keeping a reference, because recreation
     * replaces the instance. Returns null if no discount fragment is attached.
     */
    private Fragment discountPage() {
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DiscountFragment) {
                return fragment;
            }
        }
        return null;
    }

    private static void tap(ListView list, int position) {
        // Builds the row view from the adapter and passes the position as both position and id,
        // standing in for a user's tap on that row.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void listsBanksPromotedFirstThenByCountWithAds() throws Exception {
        ListView list = openDiscountPage().findViewById(android.R.id.list);
        // Expected order is the promoted 中國信託 first, then by discount count: 國泰世華 (3) before 玉山銀行
        // (2) before 滙豐銀行 (0). The null marks position 2, where the ad must stand.
        String[] names = {"中國信託", "國泰世華", null, "玉山銀行", "滙豐銀行"};
        for (int i = 0; i < names.length; i++) {
            Object item = list.getItemAtPosition(i);
            if (names[i] == null) {
                assertTrue(item instanceof FlurryAdNative);
            } else {
                assertEquals(names[i], ((Bank) item).name);
            }
        }
        // Row 0 is the promoted bank, so its promote icon shows and its count uses the
        // have-discount color. Row 4 is the bank with no discounts, so its icon is gone, its count
        // reads 0 and uses the no-discount color.
        View promoted = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, promoted.findViewById(R.id.promote_icon).getVisibility());
        assertEquals(ContextCompat.getColor(app, R.color.colorHaveDiscountText),
                ((TextView) promoted.findViewById(R.id.discount_count)).getCurrentTextColor());
        View none = list.getAdapter().getView(4, null, list);
        assertEquals(View.GONE, none.findViewById(R.id.promote_icon).getVisibility());
        assertEquals("0", ((TextView) none.findViewById(R.id.discount_count)).getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.colorNoDiscountText),
                ((TextView) none.findViewById(R.id.discount_count)).getCurrentTextColor());
    }

    @Test
    public void tappingBankOpensItsDiscountsAndRecreationBringsThemBack() throws Exception {
        View page = openDiscountPage();
        ListView list = page.findViewById(android.R.id.list);

        // Position 1 is 國泰世華, whose three discounts include one with an empty card name. That one
        // comes first, reads 不限卡別, and shows its period joined by a tilde.
        tap(list, 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.sliding_layer).getVisibility());
        ListView discounts = page.findViewById(R.id.discount_list_view);
        assertEquals(3, discounts.getCount());
        View first = discounts.getAdapter().getView(0, null, discounts);
        assertEquals("不限卡別", ((TextView) first.findViewById(R.id.card)).getText().toString());
        assertEquals("2026-12-01~2026-12-31", ((TextView) first.findViewById(R.id.period)).getText().toString());

        // After recreation, the open layer and its three discounts must be restored in the new
        // fragment's view.
        controller.recreate();
        View recreated = discountPage().getView();
        assertEquals(View.VISIBLE, recreated.findViewById(R.id.sliding_layer).getVisibility());
        assertEquals(3, ((ListView) recreated.findViewById(R.id.discount_list_view)).getCount());

        // Position 4 is 滙豐銀行, which has no discounts. The layer closes instead and a no-discount
        // message appears, which may need looper passes, hence settle.
        tap((ListView) recreated.findViewById(android.R.id.list), 4);
        assertEquals(View.GONE, recreated.findViewById(R.id.sliding_layer).getVisibility());
        settle(() -> findText(recreated, "此銀行目前沒有優惠") != null);
    }

    @Test
    public void editDialogHidesBank() throws Exception {
        View page = openDiscountPage();
        shadowOf(controller.get()).clickMenuItem(R.id.action_edit);
        idle();
        View dialog = ((DialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("EditDialogFragment")).getView();
        ListView banks = dialog.findViewById(android.R.id.list);
        // The dialog lists only the four banks, with no ad. Their order is not assumed, so the
        // loop below searches for 國泰世華.
        assertEquals(4, banks.getCount());

        int cathay = 0;
        while (!((Bank) banks.getItemAtPosition(cathay)).name.equals("國泰世華")) {
            cathay++;
        }
        tap(banks, cathay);
        // Tapping a checked bank unchecks it. A fresh row view is built to read the state the
        // adapter now holds.
        assertFalse(((CheckBox) banks.getAdapter().getView(cathay, null, banks).findViewById(R.id.visible_check)).isChecked());
        dialog.findViewById(R.id.finish_button).performClick();

        ListView list = page.findViewById(android.R.id.list);
        // After finishing, the list holds the three remaining banks plus the ad, and 玉山銀行 moves up
        // to position 1. The hidden state is stored as false under company_id 102, and the default
        // of true makes a missing key fail the check.
        assertEquals(4, list.getCount());
        assertEquals("玉山銀行", ((Bank) list.getItemAtPosition(1)).name);
        assertFalse(app.getSharedPreferences("share_data", Context.MODE_PRIVATE).getBoolean("102", true));
    }
}
