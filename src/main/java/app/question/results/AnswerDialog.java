/*
 * Dialog that shows one search result in full: heading and description either as math through
 * MathView or as HTML text, an optional question image loaded with Picasso, and a label chosen
 * from the result's type. All views are filled in onCreate from the result passed to the
 * constructor, and the close button dismisses the dialog.
 */
package app.question.results;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alsavia.career.Model.Search_Result;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import katex.hourglass.in.mathlib.MathView;

public class AnswerDialog extends Dialog {

    public Context context;

    public Search_Result result;

    public AnswerDialog(@NonNull Context context, Search_Result result) {
        super(context);
        this.context = context;
        this.result = result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.question_ans_dialog);

        ImageButton close = findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView heading = findViewById(R.id.text1);
        TextView description = findViewById(R.id.text2);
        MathView question = findViewById(R.id.mathQuestion);
        MathView mathAnswer = findViewById(R.id.mathAnswer);
        ImageView image = findViewById(R.id.qnImage);

        // formula_status 1 sends heading and description to the two MathViews and hides the text
        // views; any other value renders them as HTML.
        if (result.getFormula_status() == 1) {

            question.setVisibility(View.VISIBLE);
            mathAnswer.setVisibility(View.VISIBLE);

            heading.setVisibility(View.GONE);
            description.setVisibility(View.GONE);

            question.setDisplayText(result.getHeading());
            mathAnswer.setDisplayText(result.getDescription());
            mathAnswer.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {

            // Android N added the flag overload of Html.fromHtml; older versions use the
            // single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

                heading.setText(Html.fromHtml(result.getHeading(), Html.FROM_HTML_MODE_COMPACT));
                description.setText(Html.fromHtml(result.getDescription(), Html.FROM_HTML_MODE_COMPACT));

            } else {

                heading.setText(Html.fromHtml(result.getHeading()));
                description.setText(Html.fromHtml(result.getDescription()));

            }
        }

        // A null or empty image name hides the image; otherwise the name is appended to a fixed
        // upload URL and loaded with no callback.
        if (result.getImage() != null && result.getImage().length() > 0) {

            image.setVisibility(View.VISIBLE);

            Picasso.get().load("https://media-host.example/my/uploads/question/" + result.getImage()).into(image, null);

        } else {

            image.setVisibility(View.GONE);
        }

        TextView type = findViewById(R.id.textType);

        // Types 4 and 6 get their own labels; every other value, 0 included, falls to the default
        // label.
        switch (result.getType()) {

            default:
                type.setText("Questions & Answers");
                break;
            case 4:
                type.setText("Previous Questions");
                break;
            case 6:
                type.setText("DALMERIX");
                break;

        }

    }
}
