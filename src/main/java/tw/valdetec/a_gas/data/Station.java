/*
 * Plain holder for one gas station's company, contact details, hours, location and distance from
 * the user, plus franchise and self-service flags and an icon resource.
 */
package tw.valdetec.a_gas.data;

import com.google.android.gms.maps.model.LatLng;

/**
 * 加油站
 */
public class Station {

    // 公司代號
    public int companyId;

    // 公司名稱
    public String companyName;

    // 站名
    public String title;

    // 地址
    public String address;

    // 加油時間
    public String hours;

    // 電話
    public String tel;

    // 與使用者的距離
    public float distance;

    public boolean isFranchise;

    public boolean hasSelfService;

    public LatLng location;

    public int iconResourceId;

    public String stationName;
}
