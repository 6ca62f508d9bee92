/*
 * Dialog offering two modes, OMR and learn, each of which opens PreliminarySubjects with the
 * request value given at construction and a type of 1 for OMR or 2 for learn. selectedType records
 * the last choice before the screen starts.
 */
package quamenix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alsavia.career.Home.Preliminary.PreliminarySubjects;
import com.alsavia.career.R;

import java.util.Objects;

public class QuamenixModeDialog extends Dialog{
    public Context c;
    public int quamenixReq;
    public int selectedType;

    public QuamenixModeDialog(Context context, int req) {
        super(context);
        c=context;
        quamenixReq = req;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before the findViewById calls below, which search this layout.
        setContentView(R.layout.quamenix_mode_select_dialog);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // requireNonNull throws if the dialog has no window; the transparent background lets the
        // layout's own shape show instead of the default dialog frame.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout omrMode = findViewById(R.id.omr);
        LinearLayout learnMode = findViewById(R.id.learn);

        omrMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 1;
                Intent i = new Intent(c, PreliminarySubjects.class);
                i.putExtra("quamenixReq", quamenixReq);
                i.putExtra("type", selectedType);
                // Both handlers send the same two keys, quamenixReq and type; only the type value
                // differs.
                c.startActivity(i);
            }
        });

        learnMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 2;
                Intent i = new Intent(c, PreliminarySubjects.class);
                i.putExtra("type", selectedType);
                i.putExtra("quamenixReq", quamenixReq);
                c.startActivity(i);
            }
        });
    }

}
