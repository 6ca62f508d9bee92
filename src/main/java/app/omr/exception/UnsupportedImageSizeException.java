/*
 * Checked exception with a fixed message, so callers must catch or declare it.
 */
package app.omr.exception;

/** The image's width is not one of the camera sizes the bubble reader is tuned for. */
public class UnsupportedImageSizeException extends Exception {
    public UnsupportedImageSizeException() {
        super("Unsupported image size");
    }
}
