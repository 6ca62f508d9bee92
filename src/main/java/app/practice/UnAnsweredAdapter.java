/*
 * Shows unanswered questions in a RecyclerView, one row per UnAnswered_Result. Each row has the
 * question, three options, and the answer in the fourth slot. Each bind uses one of two parallel
 * view sets and hides the other: MathView fields when formula_status is 1, and HTML-rendered
 * TextViews otherwise. Picasso loads a question image when an image name is present, and the hint
 * area is shown only when a description exists. The results list can be replaced from outside, as
 * UnAnsweredCallback does, followed by notifyDataSetChanged.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.UnAnswered_Result;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

public class UnAnsweredAdapter extends RecyclerView.Adapter {

    /**
     * UnAnsweredCallback replaces this list as a whole. getItemCount and onBindViewHolder read it
     * directly, so any change needs notifyDataSetChanged.
     */
    public ArrayList<UnAnswered_Result> results;
    public Context context;

    public UnAnsweredAdapter(ArrayList<UnAnswered_Result> results, Context context) {
        this.results = results;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // One row layout serves both formula and plain questions, and viewType is not used.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.unanswered_item, parent, false);
        return new UnAnsweredAdapter.UnAnsweredViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        UnAnsweredAdapter.UnAnsweredViewHolder myHolder = (UnAnsweredAdapter.UnAnsweredViewHolder) holder;
        UnAnswered_Result currentItem = results.get(position);

        // Numbering starts at one: position 0 shows "1. ".
        myHolder.questionNo.setText((position + 1) + ". ");
        // The fourth slot always holds the answer, so it gets the highlight color in both the text
        // view and the math view.
        myHolder.option4.setTextColor(context.getResources().getColor(R.color.dalmerix_green));

        // Both view sets are set on every bind because holders are recycled. Leaving either set
        // out would keep the visibility left over from an earlier row.
        if (currentItem.getFormula_status() == 1) {

            myHolder.mathQuestion.setVisibility(View.VISIBLE);
            myHolder.mathOption1.setVisibility(View.VISIBLE);
            myHolder.mathOption2.setVisibility(View.VISIBLE);
            myHolder.mathOption3.setVisibility(View.VISIBLE);
            myHolder.mathOption4.setVisibility(View.VISIBLE);

            myHolder.question.setVisibility(View.GONE);
            myHolder.option1.setVisibility(View.GONE);
            myHolder.option2.setVisibility(View.GONE);
            myHolder.option3.setVisibility(View.GONE);
            myHolder.option4.setVisibility(View.GONE);

            myHolder.mathOption4.setTextColor(context.getResources().getColor(R.color.dalmerix_green));

            // MathView gets the raw question and option strings with letter prefixes added; no
            // HTML parsing is done.
            myHolder.mathQuestion.setDisplayText(currentItem.getQuestion());
            myHolder.mathOption1.setDisplayText("A. " + currentItem.getOption1());
            myHolder.mathOption2.setDisplayText("B. " + currentItem.getOption2());
            myHolder.mathOption3.setDisplayText("C. " + currentItem.getOption3());
            myHolder.mathOption4.setDisplayText("D. " + currentItem.getAnswer());

        } else {

            myHolder.mathQuestion.setVisibility(View.GONE);
            myHolder.mathOption1.setVisibility(View.GONE);
            myHolder.mathOption2.setVisibility(View.GONE);
            myHolder.mathOption3.setVisibility(View.GONE);
            myHolder.mathOption4.setVisibility(View.GONE);

            myHolder.question.setVisibility(View.VISIBLE);
            myHolder.option1.setVisibility(View.VISIBLE);
            myHolder.option2.setVisibility(View.VISIBLE);
            myHolder.option3.setVisibility(View.VISIBLE);
            myHolder.option4.setVisibility(View.VISIBLE);

            // FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices use the single-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                myHolder.question.setText(Html.fromHtml(currentItem.getQuestion(),
                        Html.FROM_HTML_MODE_LEGACY));
                myHolder.option1.setText("A. " + Html.fromHtml(currentItem.getOption1(),
                        Html.FROM_HTML_MODE_LEGACY));
                myHolder.option2.setText("B. " + Html.fromHtml(currentItem.getOption2(),
                        Html.FROM_HTML_MODE_LEGACY));
                myHolder.option3.setText("C. " + Html.fromHtml(currentItem.getOption3(),
                        Html.FROM_HTML_MODE_LEGACY));
                myHolder.option4.setText("D. " + Html.fromHtml(currentItem.getAnswer(),
                        Html.FROM_HTML_MODE_LEGACY));
            } else {

                myHolder.question.setText(Html.fromHtml(currentItem.getQuestion()));
                myHolder.option1.setText("A. " + Html.fromHtml(currentItem.getOption1()));
                myHolder.option2.setText("B. " + Html.fromHtml(currentItem.getOption2()));
                myHolder.option3.setText("C. " + Html.fromHtml(currentItem.getOption3()));
                myHolder.option4.setText("D. " + Html.fromHtml(currentItem.getAnswer()));
            }
        }

        // The image is shown only for a non-null, non-empty name, which is added to a fixed upload
        // path. Otherwise the view is hidden, so a recycled row does not keep its old image.
        if (currentItem.getImage() != null && currentItem.getImage().length() > 0) {
            myHolder.questionImage.setVisibility(View.VISIBLE);
            // Picasso loads the image into the view asynchronously; passing a null callback means
            // there is no success or error hook.
            Picasso.get()
                    .load("https://quizhost.example/my/uploads/question/" + currentItem.getImage())
                    .into(myHolder.questionImage, null);
        } else {
            myHolder.questionImage.setVisibility(View.GONE);
        }

        // The hint area is visible only when the description is non-empty, but the click listener
        // is attached in both cases.
        myHolder.hintLayout.setVisibility((currentItem.getDescription() != null
                && currentItem.getDescription().length() > 0) ? View.VISIBLE : View.GONE);
        myHolder.hintLayout.setOnClickListener(new HintClickListener3(this, currentItem));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Looks up every row view once, at creation, and keeps both the TextView set and the MathView
     * set so each bind can switch between them.
     */
    public class UnAnsweredViewHolder extends RecyclerView.ViewHolder {

        public TextView questionNo, question, option1, option2, option3, option4;
        public RelativeLayout hintLayout;
        public ImageView questionImage;
        /**
         * The math-rendering counterparts of question and option1 to option4, used when
         * formula_status is 1.
         */
        public MathView mathQuestion, mathOption1, mathOption2, mathOption3, mathOption4;

        public UnAnsweredViewHolder(@NonNull View itemView) {
            super(itemView);

            questionNo = itemView.findViewById(R.id.question_no);
            question = itemView.findViewById(R.id.question);
            option1 = itemView.findViewById(R.id.option1);
            option2 = itemView.findViewById(R.id.option2);
            option3 = itemView.findViewById(R.id.option3);
            option4 = itemView.findViewById(R.id.option4);
            hintLayout = itemView.findViewById(R.id.hintLyt);
            TextView repeated = itemView.findViewById(R.id.repeated);
            TextView correct = itemView.findViewById(R.id.right);
            TextView wrong = itemView.findViewById(R.id.wrong);
            TextView skipped = itemView.findViewById(R.id.skipped);
            mathQuestion = itemView.findViewById(R.id.mathQuestion);
            questionImage = itemView.findViewById(R.id.qnImage);
            mathOption1 = itemView.findViewById(R.id.mathOption1);
            mathOption2 = itemView.findViewById(R.id.mathOption2);
            mathOption3 = itemView.findViewById(R.id.mathOption3);
            mathOption4 = itemView.findViewById(R.id.mathOption4);
        }
    }
}
