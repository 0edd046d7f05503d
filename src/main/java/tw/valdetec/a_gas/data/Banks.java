/*
 * Maps numeric bank ids to icon drawable resources in one static table that is built when the
 * class loads. Callers either pass an id as a decimal string to getIconId or read the whole table
 * through getBanks.
 */
package tw.valdetec.a_gas.data;

import android.util.SparseIntArray;

import tw.valdetec.a_gas.R;

/**
 * 與銀行有關的資料
 */
public class Banks {

    /**
     * Double-brace initialisation: an anonymous SparseIntArray subclass fills itself in its
     * instance initializer, and because the keys stay sorted, iteration runs 49, 93, 94 … 213.
     */
    private static SparseIntArray bankIconResources = new SparseIntArray() {{
        put(49, R.mipmap.bank_jcb);
        put(93, R.mipmap.bank_citi);
        put(94, R.mipmap.bank_taishin);
        put(95, R.mipmap.bank_ctbc);
        put(96, R.mipmap.bank_sino);
        put(97, R.mipmap.bank_esun);
        put(98, R.mipmap.bank_fubon);
        put(99, R.mipmap.bank_anz);
        put(100, R.mipmap.bank_ub);
        put(101, R.mipmap.bank_tc);
        put(102, R.mipmap.bank_cathay);
        put(103, R.mipmap.bank_hsbc);
        put(104, R.mipmap.bank_first);
        put(108, R.mipmap.bank_mega);
        put(123, R.mipmap.bank_feib);
        put(124, R.mipmap.bank_sk);
        put(125, R.mipmap.bank_kgi);
        put(126, R.mipmap.bank_post);
        put(127, R.mipmap.bank_yuabta);
        put(128, R.mipmap.bank_jihsun);
        put(162, R.mipmap.bank_tbb);
        put(180, R.mipmap.bank_scsb);
        put(181, R.mipmap.bank_sc);
        put(209, R.mipmap.bank_hncb);
        put(210, R.mipmap.bank_tcb);
        put(213, R.mipmap.bank_aeon);
    }};

    /**
     * The id is parsed with Integer.valueOf, so "97" finds its icon, an id missing from the table
     * gives 0, and a null or non-numeric id throws NumberFormatException.
     */
    public static int getIconId(String id) {

        return bankIconResources.get(Integer.valueOf(id));
    }

    /**
     * Returns the live table rather than a copy, so any change a caller makes affects every later
     * getIconId.
     */
    public static SparseIntArray getBanks() {

        return bankIconResources;
    }
}
