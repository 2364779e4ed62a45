/*
 * Holds only an empty nested permission class; MainActivity names android.Manifest in full.
 */
package esta.video.converter;

public final class Manifest {
    public static final class permission {
    }
}
