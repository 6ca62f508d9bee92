package app.order;

/**
 * Holds the view interface implemented by QRSerialNumber.
 */
public class QrSerialContract {

    /**
     * Marker type; callbacks cast it to QRSerialNumber.
     */
    public interface QrSerialView {
        void onSubmitResult(String msg, boolean isMaintenance);
    }
}
