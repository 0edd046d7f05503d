/*
 * Checks FlurryAdAdapter with 20 integer rows. Before ads are fetched, it counts and returns only
 * the rows. Once the main looper has run the fetch, ads stand at positions 2, 12 and 22, and the
 * count and row positions shift to match. Setting a shorter list drops the ads that no longer fit.
 */
package tw.valdetec.a_gas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.flurry.android.ads.FlurryAdNative;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.valdetec.a_gas.adapter.FlurryAdAdapter;

@RunWith(RobolectricTestRunner.class)
public class FlurryAdAdapterTest {

    /**
     * Counts onAdCountChanged calls, showing that the adapter reported the ads' arrival.
     */
    private int adCountChanges;

    @Test
    public void adsStandAtTheirPlacesOnceFetchedAndCountItemsAgree() {
        FlurryAdAdapter adapter = new FlurryAdAdapter(RuntimeEnvironment.getApplication(), 2, 10) {
            @Override
            public void onAdCountChanged() {
                adCountChanges++;
            }
        };
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            rows.add(i);
        }
        adapter.setData(rows);
        assertEquals(20, adapter.getCount());
        // No ad has been fetched yet, so position 2 still returns row 2.
        assertEquals(2, adapter.getItem(2));

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adCountChanges > 0);
        assertEquals(23, adapter.getCount());
        for (int position = 0; position < adapter.getCount(); position++) {
            boolean ad = position == 2 || position == 12 || position == 22;
            assertEquals(ad, adapter.canShowAdAtPosition(position));
            assertEquals(ad, adapter.getItem(position) instanceof FlurryAdNative);
        }
        // Rows shift by the number of ads before them: position 3 is row 2 with one ad ahead, and
        // position 21 is row 19 with two ads ahead. The third ad, at 22, follows the last row.
        assertEquals(2, adapter.getItem(3));
        assertEquals(19, adapter.getItem(21));

        // With five rows only the ad at 2 fits, giving 6 items, so position 5 holds row 4.
        adapter.setData(rows.subList(0, 5));
        assertEquals(6, adapter.getCount());
        assertFalse(adapter.canShowAdAtPosition(12));
        assertEquals(4, adapter.getItem(5));
    }
}
