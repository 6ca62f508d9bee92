/*
 * Holds the empty Target marker type that OfflineMarkCallback casts to its screen.
 */
package d.k.a.g.i0.f.offlinemark;

public class OfflineMarkHost {

	public interface Target {

	}
}
