/*
 * Holds the app package's custom permission name as a compile-time string constant under a nested
 * class.
 */
package pe.garledor.pickapplication;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "pe.garledor.pickapplication.permission.C2D_MESSAGE";
    }
}
