/*
 * Holds the empty Target marker type that AddCommentCallback casts to its screen.
 */
package d.k.a.g.i0.f.addmark;

public class AddCommentHost {

	public interface Target {

	}
}
