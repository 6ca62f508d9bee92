/*
 * A dialog with two choices: take a photo, or choose from elsewhere. Each click calls the matching
 * method of the listener passed to the constructor and then closes the dialog. Both button fields
 * are null until onCreate has set the content view, which happens when the dialog is first shown.
 */
package exam.omr.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alsavia.career.R;

public class ImageSourceDialog extends Dialog {
    public ImageSourceListener listener;
    public LinearLayout takePhotoButton, chooseFromButton;

    public ImageSourceDialog(Activity activity, ImageSourceListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_selection);
        takePhotoButton = findViewById(R.id.takePhoto);
        chooseFromButton = findViewById(R.id.chooseFrom);
        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, so its handler runs while the dialog is
                // still open.
                listener.onTakePhoto();
                dismiss();
            }
        });
        chooseFromButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChooseFrom();
                dismiss();
            }
        });
    }

    /**
     * Exactly one of these methods is called per click, and the dialog closes right after it.
     */
    public interface ImageSourceListener {
        void onTakePhoto();

        void onChooseFrom();
    }
}
