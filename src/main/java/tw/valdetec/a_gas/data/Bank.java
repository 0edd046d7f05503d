/*
 * Serializable bank record whose id, icon, discount count and visibility flags drive the bank list
 * and what a tap on a bank row does.
 */
package tw.valdetec.a_gas.data;

import java.io.Serializable;

public class Bank implements Serializable {

    public String id;

    public String name;

    public int iconResourceId;

    public int discountCount;

    public boolean isPromoted;

    public boolean isVisible;
}
