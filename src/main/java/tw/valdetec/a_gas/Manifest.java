/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package tw.valdetec.a_gas;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="tw.valdetec.a_gas.permission.C2D_MESSAGE";
    }
}
