/*
 * Serializable company record with a string id, name, icon resource and visibility flag.
 */
package tw.valdetec.a_gas.data;

import java.io.Serializable;

public class StationCompany implements Serializable {

    public String id;

    public String name;

    public int iconResourceId;

    public boolean isVisible;
}
