/*
 * Static lookup of gas station companies keyed by a numeric company id, where each entry is a map
 * holding a display name and two icon resources, one for normal and one for self-service stations.
 * getName, getIconId and getSelfServiceIconId each read a single entry through getCompany.
 * getCompanyList turns the whole table into StationCompany records that all start visible.
 */
package tw.valdetec.a_gas.data;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

import tw.valdetec.a_gas.R;

public class StationCompanies {

    /**
     * Each value map uses the keys "name", "icon" and "icon_self", and the getters cast the icon
     * values to int, so those values must stay Integer resource ids.
     */
    private static SparseArray<HashMap<String, Object>> stationCompanyResources = new SparseArray<HashMap<String, Object>>() {{

        put(129, new HashMap<String, Object>() {{
            put("name", "中油");
            put("icon", R.mipmap.station_cpc);
            put("icon_self", R.mipmap.station_cpc_self);
        }});

        put(130, new HashMap<String, Object>() {{
            put("name", "台亞");
            put("icon", R.mipmap.station_fpcc);
            put("icon_self", R.mipmap.station_fpcc_self);
        }});

        put(131, new HashMap<String, Object>() {{
            put("name", "全國");
            put("icon", R.mipmap.station_npc);
            put("icon_self", R.mipmap.station_npc_self);
        }});

        put(133, new HashMap<String, Object>() {{
            put("name", "福懋");
            put("icon", R.mipmap.station_ftc);
            put("icon_self", R.mipmap.station_ftc_self);
        }});

        put(134, new HashMap<String, Object>() {{
            put("name", "山隆");
            put("icon", R.mipmap.station_sanlong);
            put("icon_self", R.mipmap.station_sanlong_self);
        }});

        put(135, new HashMap<String, Object>() {{
            put("name", "速邁樂");
            put("icon", R.mipmap.station_smile);
            put("icon_self", R.mipmap.station_smile_self);
        }});

        put(136, new HashMap<String, Object>() {{
            put("name", "西歐");
            put("icon", R.mipmap.station_cocosure);
            put("icon_self", R.mipmap.station_cocosure_self);
        }});

        put(138, new HashMap<String, Object>() {{
            put("name", "亞伯");
            put("icon", R.mipmap.station_ap);
            put("icon_self", R.mipmap.station_ap_self);
        }});

        put(137, new HashMap<String, Object>() {{
            put("name", "其他");
            put("icon", R.mipmap.station_other);
            put("icon_self", R.mipmap.station_other_self);
        }});
    }};

    /**
     * Returns null for an id that is not in the table, so the public getters below throw
     * NullPointerException for such an id.
     */
    private static HashMap getCompany(int id) {

        return stationCompanyResources.get(id);
    }

    public static String getName(int id) {

        return getCompany(id).get("name").toString();
    }

    public static int getIconId(int id) {

        return (int) getCompany(id).get("icon");
    }

    public static int getSelfServiceIconId(int id) {

        return (int) getCompany(id).get("icon_self");
    }

    /**
     * Walks the table by index, and SparseArray keeps its keys sorted, so the list comes out as
     * 129, 130, 131, 133, 134, 135, 136, 137, 138, with 137 placed before 138 even though it was
     * added last.
     */
    public static ArrayList<StationCompany> getCompanyList() {

        ArrayList<StationCompany> companyList = new ArrayList<>();
        for (int i = 0; i < stationCompanyResources.size(); i++) {

            int companyId = stationCompanyResources.keyAt(i);

            StationCompany company = new StationCompany();
            // The int key becomes the string id, so 129 gives "129".
            company.id = String.valueOf(companyId);
            company.name = getName(companyId);
            company.iconResourceId = getIconId(companyId);
            company.isVisible = true;
            companyList.add(company);
        }

        return companyList;
    }
}
