package app.content.list;

// Contract for DALMERIX question and notes loading
public class DalmerixContract {
    /**
     * Marker interface; callbacks cast it to DALMERIX_4.
     */
    public interface DalmerixView {
    }
}
