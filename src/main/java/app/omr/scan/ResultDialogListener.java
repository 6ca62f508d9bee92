/*
 * Ok-button listener for the unsupported-size dialog; it ignores the processor and its click does
 * nothing.
 */
package app.omr.scan;

import android.content.DialogInterface;

public class ResultDialogListener implements DialogInterface.OnClickListener {
    public ResultDialogListener(OmrSheetProcessor processor) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
