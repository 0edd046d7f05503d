/*
 * Supplies a ViewPager with three pages: position 0 is a PriceFragment, 1 a DiscountFragment, and
 * any other position a StationFragment. Each fragment is recorded as the pager instantiates it and
 * removed when it is destroyed. getRegisteredFragment therefore returns the live page at a
 * position, or null when none is held there.
 */
package tw.valdetec.a_gas.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.view.ViewGroup;

import tw.valdetec.a_gas.fragment.DiscountFragment;
import tw.valdetec.a_gas.fragment.PriceFragment;
import tw.valdetec.a_gas.fragment.StationFragment;

/**
 * The three pages: price, discount, station. Keeps the fragments it has instantiated, so a page
 * can be reached by its position.
 */
public class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // getItem only runs when the FragmentManager holds no fragment for the position yet.
        switch (position) {
            case 0:
                return PriceFragment.getInstance();
            case 1:
                return DiscountFragment.getInstance();
            default:
                return StationFragment.getInstance();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super.instantiateItem may hand back a fragment the FragmentManager restored instead of
        // calling getItem. That returned object is what gets recorded.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before super so a lookup never returns a page that is being torn down.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }
}
