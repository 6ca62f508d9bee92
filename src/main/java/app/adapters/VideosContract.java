package app.adapters;

/**
 * Declares VideosView, a marker interface with no methods. It is the view type VideosCallback
 * receives and then casts to Videos.
 */
public class VideosContract {
    public interface VideosView {
    }
}
