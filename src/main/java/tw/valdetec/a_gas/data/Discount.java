/*
 * Plain holder for one discount's card, period, gas station and comment text.
 */
package tw.valdetec.a_gas.data;

public class Discount {

    public String card;

    public String period;

    public String gasStation;

    public String comment;
}
