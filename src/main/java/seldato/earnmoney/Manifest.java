/*
 * Holds one permission name as a compile-time string constant for code to reference.
 */
package seldato.earnmoney;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "apps.earn.money.spin.wheel.permission.C2D_MESSAGE";
    }
}
