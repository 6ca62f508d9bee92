package app.order;

/**
 * Holds the view interface implemented by OrderBook.
 */
public class OrderContract {

    /**
     * Marker type; callbacks cast it to OrderBook.
     */
    public interface OrderView {
        void showOrderMessage(String msg);
    }
}
