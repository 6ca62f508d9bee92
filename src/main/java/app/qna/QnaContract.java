package app.qna;

/**
 * Marker type only; the listener interface declares no methods, so callers cast to the concrete
 * activity.
 */
public class QnaContract {
    public interface QnaListener {
    }
}
