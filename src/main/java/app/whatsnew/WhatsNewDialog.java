/*
 * Modal dialog that shows a release's title and date and lists its features. It can be closed only
 * with the got-it button. The model must be set in the constructor, because onCreate reads from
 * it.
 */
package app.whatsnew;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.WhatsNewModel;
import com.alsavia.career.R;

public class WhatsNewDialog extends Dialog {
    public Context context;
    public WhatsNewModel model;

    public WhatsNewDialog(Context context, WhatsNewModel model) {
        super(context);
        this.context = context;
        this.model = model;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar must be removed before setContentView is called, or Android throws an
        // error.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.whats_new);
        // With both settings off, neither an outside tap nor the back key closes the dialog, so
        // dismiss() on gotItTV is the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView versionTV = findViewById(R.id.versionTV);
        versionTV.setText(model.getTitle());

        TextView dateTV = findViewById(R.id.dateTV);
        dateTV.setText(model.getDate());

        RecyclerView featuresRV = findViewById(R.id.featuresRV);
        // The features are laid out in one vertical, non-reversed column.
        featuresRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        FeatureAdapter adapter = new FeatureAdapter(model.getFeatures());
        featuresRV.setAdapter(adapter);

        TextView gotItTV = findViewById(R.id.gotItTV);
        gotItTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
