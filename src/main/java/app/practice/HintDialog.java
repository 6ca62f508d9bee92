/*
 * Shows a cancelable hint popup for a question. When isMath is set, the hint text is rendered
 * through MathView; otherwise it is parsed as HTML into a TextView. A hint image is loaded by
 * Picasso from the question upload path only when its name is non-empty. All content is set in
 * onCreate from the values captured by the constructor.
 */
package app.practice;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import katex.hourglass.in.mathlib.MathView;

public class HintDialog extends Dialog {
    public String hintText;
    public String hintImageUrl;
    public boolean isMath;
    public Context context;

    public HintDialog(Context context, String hintText, String hintImageUrl, boolean isMath){
        super(context);
        this.context = context;
        this.hintText = hintText;
        this.isMath = isMath;
        this.hintImageUrl = hintImageUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the default dialog window background, so only the inflated show_hint layout is
        // drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.show_hint);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        TextView descriptionView = findViewById(R.id.descriptionTV);
        // Math mode hides the TextView and shows the MathView in its place, so only one rendering
        // of the hint is visible.
        if (isMath) {
            descriptionView.setVisibility(View.GONE);
            MathView descriptionMathTV = findViewById(R.id.descriptionMathTV);
            descriptionMathTV.setVisibility(View.VISIBLE);
            descriptionMathTV.setDisplayText(hintText);
            descriptionView.setBackgroundColor(ContextCompat.getColor(context,R.color.black));
        }else {
            // FROM_HTML_MODE_COMPACT needs API 24 (N). Older versions fall back to the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                descriptionView.setText(Html.fromHtml(hintText,Html.FROM_HTML_MODE_COMPACT));
            }else {
                descriptionView.setText(Html.fromHtml(hintText));
            }
        }

        TextView closeButton = findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HintDialog.this is needed because, inside the anonymous listener, this refers to
                // the listener.
                HintDialog.this.dismiss();
            }
        });
        ImageView hintImg = findViewById(R.id.hintImage);
        // A null name and an empty name both skip the image load.
        if (hintImageUrl != null && hintImageUrl.length()>0){
            hintImg.setVisibility(View.VISIBLE);
            Picasso.get().load("https://media.example/my/uploads/question/" + hintImageUrl).into(hintImg);
        }
    }
}
