/*
 * Binds a list of CorrectAns_Result entries to rows of the unanswered_item layout, one question
 * per row. Each row shows its number, the question, three options with the answer as option D,
 * wrong, right, repeated and skipped counts, an optional image and a hint button.
 * getFormula_status picks either the MathView set or the TextView set, and each bind hides the
 * other set so a recycled row never shows both. The results list is public and may be swapped from
 * outside, as CorrectAnswerCallback does, followed by a data-change notification.
 */
package app.practice;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.CorrectAns_Result;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

/**
 * Extends the raw Adapter type, so onBindViewHolder receives a plain ViewHolder and must cast it.
 * The cast holds because onCreateViewHolder always returns an UnansweredViewHolder.
 */
public class CorrectAnswerAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Read by position in onBindViewHolder and sized in getItemCount. Replacing it from outside
     * needs a notify call so the RecyclerView picks up the new size.
     */
    public ArrayList<CorrectAns_Result> results;

    public CorrectAnswerAdapter(ArrayList<CorrectAns_Result> results, Context context) {
        this.results = results;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent applies its layout params to the row, and attachToRoot false leaves
        // adding the row to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.unanswered_item, parent, false);
        return new UnansweredViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UnansweredViewHolder h = (UnansweredViewHolder) holder;
        CorrectAns_Result result = results.get(position);
        // Numbering is 1-based, so position 0 shows "1. ".
        h.questionNoView.setText((position + 1) + ". ");
        // Option D holds the correct answer and is highlighted
        h.option4View.setBackgroundColor(ContextCompat.getColor(context, R.color.dalmerix_green));

        // Counts go through String.valueOf because setText with an int would be read as a string
        // resource id.
        h.wrongView.setText(String.valueOf(result.getWrong()));
        h.rightView.setText(String.valueOf(result.getCorrect()));
        h.repeatedView.setText(String.valueOf(result.getCount()));
        h.skippedView.setText(String.valueOf(result.getSkip()));

        // Only the value 1 selects math rendering. Any other value, including 0, takes the HTML
        // path.
        if (result.getFormula_status() == 1) {
            h.mathQuestionView.setVisibility(View.VISIBLE);
            h.mathOption1View.setVisibility(View.VISIBLE);
            h.mathOption2View.setVisibility(View.VISIBLE);
            h.mathOption3View.setVisibility(View.VISIBLE);
            h.mathOption4View.setVisibility(View.VISIBLE);

            h.questionView.setVisibility(View.GONE);
            h.option1View.setVisibility(View.GONE);
            h.option2View.setVisibility(View.GONE);
            h.option3View.setVisibility(View.GONE);
            h.option4View.setVisibility(View.GONE);
            // In math mode option D is shown by mathOption4View, so it gets the same
            // dalmerix_green background as option4View.
            h.mathOption4View.setBackgroundColor(ContextCompat.getColor(context, R.color.dalmerix_green));

            h.mathQuestionView.setDisplayText(result.getQuestion());
            h.mathOption1View.setDisplayText("A. " + result.getOption1());
            h.mathOption2View.setDisplayText("B. " + result.getOption2());
            h.mathOption3View.setDisplayText("C. " + result.getOption3());
            // Option D is filled from getAnswer rather than a fourth option field, so the correct
            // answer always sits in slot D.
            h.mathOption4View.setDisplayText("D. " + result.getAnswer());
        } else {
            h.mathQuestionView.setVisibility(View.GONE);
            h.mathOption1View.setVisibility(View.GONE);
            h.mathOption2View.setVisibility(View.GONE);
            h.mathOption3View.setVisibility(View.GONE);
            h.mathOption4View.setVisibility(View.GONE);

            h.questionView.setVisibility(View.VISIBLE);
            h.option1View.setVisibility(View.VISIBLE);
            h.option2View.setVisibility(View.VISIBLE);
            h.option3View.setVisibility(View.VISIBLE);
            h.option4View.setVisibility(View.VISIBLE);

            // FROM_HTML_MODE_COMPACT exists only from API 24 (N). Older devices use the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                h.questionView.setText(Html.fromHtml(result.getQuestion(),Html.FROM_HTML_MODE_COMPACT));
                // Joining a String with the parsed result calls toString, so option text keeps no
                // HTML styling, while the question line keeps its spans.
                h.option1View.setText("A. " + Html.fromHtml(result.getOption1(),Html.FROM_HTML_MODE_COMPACT));
                h.option2View.setText("B. " + Html.fromHtml(result.getOption2(),Html.FROM_HTML_MODE_COMPACT));
                h.option3View.setText("C. " + Html.fromHtml(result.getOption3(),Html.FROM_HTML_MODE_COMPACT));
                h.option4View.setText("D. " + Html.fromHtml(result.getAnswer(),Html.FROM_HTML_MODE_COMPACT));
            }else {
                h.questionView.setText(Html.fromHtml(result.getQuestion()));
                h.option1View.setText("A. " + Html.fromHtml(result.getOption1()));
                h.option2View.setText("B. " + Html.fromHtml(result.getOption2()));
                h.option3View.setText("C. " + Html.fromHtml(result.getOption3()));
                h.option4View.setText("D. " + Html.fromHtml(result.getAnswer()));
            }
        }
        // A null or empty image name hides the ImageView, so a recycled row does not show another
        // question's image. Otherwise the name is appended to a fixed upload path and loaded by
        // Picasso.
        if (result.getImage() != null && result.getImage().length() > 0) {
            h.imageView.setVisibility(View.VISIBLE);
            Picasso.get().load("https://media.example/my/uploads/question/" + result.getImage()).into(h.imageView);
        } else {
            h.imageView.setVisibility(View.GONE);
        }

        // The hint row is shown only when the description has at least one character.
        if (result.getDescription() != null && result.getDescription().length() > 0) {
            h.hintLayout.setVisibility(View.VISIBLE);
        } else {
            h.hintLayout.setVisibility(View.GONE);
        }
        // The listener is set on every bind, even when the row is hidden, so a recycled row always
        // points at its current result.
        h.hintLayout.setOnClickListener(new HintClickListener(this, result));
    }

    @Override
    public int getItemCount() {
        // No null check is made, so results must stay non-null from construction on.
        return results.size();
    }

    /**
     * All views are looked up once when the holder is created, so binding only sets their content.
     * Every id must exist in unanswered_item.
     */
    public class UnansweredViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNoView, questionView, option1View, option2View, option3View, option4View;
        public TextView repeatedView, rightView, wrongView, skippedView;
        public MathView mathQuestionView, mathOption1View, mathOption2View, mathOption3View, mathOption4View;
        public RelativeLayout hintLayout;
        public ImageView imageView;

        public UnansweredViewHolder(View v) {
            super(v);
            questionNoView = v.findViewById(R.id.question_no);
            questionView = v.findViewById(R.id.question);
            option1View = v.findViewById(R.id.option1);
            option2View = v.findViewById(R.id.option2);
            option3View = v.findViewById(R.id.option3);
            option4View = v.findViewById(R.id.option4);
            hintLayout = v.findViewById(R.id.hintLyt);
            repeatedView = v.findViewById(R.id.repeated);
            rightView = v.findViewById(R.id.right);
            wrongView = v.findViewById(R.id.wrong);
            skippedView = v.findViewById(R.id.skipped);

            mathQuestionView = v.findViewById(R.id.mathQuestion);
            imageView = v.findViewById(R.id.qnImage);

            mathOption1View = v.findViewById(R.id.mathOption1);
            mathOption2View = v.findViewById(R.id.mathOption2);
            mathOption3View = v.findViewById(R.id.mathOption3);
            mathOption4View = v.findViewById(R.id.mathOption4);
        }
    }
}
