package app.dalmerix.note;

/**
 * Holds the view type that DalmerixNoteCallback is given.
 */
public class DalmerixNoteContract {

    /**
     * This marker has no methods; the callback relies on casting it to DalmerixNoteView.
     */
    public interface DalmerixNoteView2 {

    }
}
