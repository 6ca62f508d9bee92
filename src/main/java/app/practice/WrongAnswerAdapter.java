/*
 * Binds a list of answered questions to rows that show the question, four lettered options, an
 * optional image, four counters and a hint control. Each row is drawn either with MathView widgets
 * or with HTML-decoded TextViews, chosen by the item's formula status, and the other set is
 * hidden. The correct option is coloured green and the others black, then the chosen option is
 * coloured red. Options are matched by comparing raw option strings with the answer and selection
 * strings. WrongAnswersResponseCallback replaces the public list and calls notifyDataSetChanged to
 * refresh the rows.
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

import com.alsavia.career.Model.WrongAns_Result;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

public class WrongAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Used only to resolve colour resources while binding rows.
	 */
	public Context context;
    /**
     * Backing list read by getItemCount and onBindViewHolder. It may be reassigned from outside,
     * followed by notifyDataSetChanged so positions match the new list.
     */
    public ArrayList<WrongAns_Result> wrongAnswers;

    public WrongAnswerAdapter(ArrayList<WrongAns_Result> wrongAnswers, Context context) {
        this.wrongAnswers = wrongAnswers;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored. attachToRoot is false because
        // RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.unanswered_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder class.
        ViewHolder myHolder = (ViewHolder) holder;
        WrongAns_Result wrongAns_result = wrongAnswers.get(position);
        // Numbering is 1-based: position 0 shows "1. ".
        myHolder.questionNo.setText(String.valueOf(position + 1) + ". ");
        // These are the raw option strings, before any HTML decoding or letter prefix. The answer
        // and selection comparisons below must match them exactly.
        String optionA = wrongAns_result.getOption1();
        String optionB = wrongAns_result.getOption2();
        String optionC = wrongAns_result.getOption3();
        String optionD = wrongAns_result.getOption4();
        // Only formula status 1 selects the MathView set; any other value, such as 0, falls to the
        // TextView branch. Both branches set every visibility explicitly because a recycled holder
        // may still show the other set.
        if (wrongAns_result.getFormula_status() == 1) {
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
            // Text goes to MathView as given, without HTML decoding, and the letter prefix becomes
            // part of the rendered text.
            myHolder.mathQuestion.setDisplayText(wrongAns_result.getQuestion());
            myHolder.mathOption1.setDisplayText("A. " + wrongAns_result.getOption1());
            myHolder.mathOption2.setDisplayText("B. " + wrongAns_result.getOption2());
            myHolder.mathOption3.setDisplayText("C. " + wrongAns_result.getOption3());
            myHolder.mathOption4.setDisplayText("D. " + wrongAns_result.getOption4());
            // The first option whose raw text equals the answer, checked from A to D, turns green,
            // and the other three are set to black. When two options share the same text, the
            // earlier letter is the one matched.
            String answer = wrongAns_result.getAnswer();
            if (optionA.equals(answer)) {
                myHolder.mathOption1.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                myHolder.mathOption2.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.mathOption3.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.mathOption4.setTextColor(context.getResources().getColor(R.color.black));
            } else if (optionB.equals(answer)) {
                myHolder.mathOption2.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                myHolder.mathOption1.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.mathOption3.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.mathOption4.setTextColor(context.getResources().getColor(R.color.black));
            } else if (optionC.equals(answer)) {
                myHolder.mathOption3.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                myHolder.mathOption2.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.mathOption1.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.mathOption4.setTextColor(context.getResources().getColor(R.color.black));
            } else if (optionD.equals(answer)) {
                myHolder.mathOption4.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                myHolder.mathOption2.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.mathOption3.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.mathOption1.setTextColor(context.getResources().getColor(R.color.black));
            }
            // The selection is coloured after the answer, so red wins. With answer = option 2 and
            // selected = option 3, B is green, A and D are black, and C is red. If the selected
            // text equals the answer, that option ends up red and none shows green.
            String selected = wrongAns_result.getSelected();
            if (optionA.equals(selected)) {
                myHolder.mathOption1.setTextColor(context.getResources().getColor(R.color.wrong_red));
            } else if (optionB.equals(selected)) {
                myHolder.mathOption2.setTextColor(context.getResources().getColor(R.color.wrong_red));
            } else if (optionC.equals(selected)) {
                myHolder.mathOption3.setTextColor(context.getResources().getColor(R.color.wrong_red));
            } else if (optionD.equals(selected)) {
                myHolder.mathOption4.setTextColor(context.getResources().getColor(R.color.wrong_red));
            }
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
            // FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices use the single-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myHolder.question.setText(Html.fromHtml(wrongAns_result.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                // Concatenating the prefix turns the decoded Spanned into a plain String. The
                // options therefore keep the decoded characters but no spans, while the question
                // keeps its Spanned text.
                myHolder.option1.setText("A. " + Html.fromHtml(wrongAns_result.getOption1(), Html.FROM_HTML_MODE_COMPACT));
                myHolder.option2.setText("B. " + Html.fromHtml(wrongAns_result.getOption2(), Html.FROM_HTML_MODE_COMPACT));
                myHolder.option3.setText("C. " + Html.fromHtml(wrongAns_result.getOption3(), Html.FROM_HTML_MODE_COMPACT));
                myHolder.option4.setText("D. " + Html.fromHtml(wrongAns_result.getOption4(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                myHolder.question.setText(Html.fromHtml(wrongAns_result.getQuestion()));
                myHolder.option1.setText("A. " + Html.fromHtml(wrongAns_result.getOption1()));
                myHolder.option2.setText("B. " + Html.fromHtml(wrongAns_result.getOption2()));
                myHolder.option3.setText("C. " + Html.fromHtml(wrongAns_result.getOption3()));
                myHolder.option4.setText("D. " + Html.fromHtml(wrongAns_result.getOption4()));
            }
            // Same green-then-black rule as the MathView branch, applied to the TextViews and
            // still compared with the raw strings rather than the decoded text.
            String answer = wrongAns_result.getAnswer();
            if (optionA.equals(answer)) {
                myHolder.option1.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                myHolder.option2.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.option3.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.option4.setTextColor(context.getResources().getColor(R.color.black));
            } else if (optionB.equals(answer)) {
                myHolder.option2.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                myHolder.option1.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.option3.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.option4.setTextColor(context.getResources().getColor(R.color.black));
            } else if (optionC.equals(answer)) {
                myHolder.option3.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                myHolder.option2.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.option1.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.option4.setTextColor(context.getResources().getColor(R.color.black));
            } else if (optionD.equals(answer)) {
                myHolder.option4.setTextColor(context.getResources().getColor(R.color.dalmerix_green));
                myHolder.option2.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.option3.setTextColor(context.getResources().getColor(R.color.black));
                myHolder.option1.setTextColor(context.getResources().getColor(R.color.black));
            }
            // Red for the selected option again comes last and overrides green.
            String selected = wrongAns_result.getSelected();
            if (optionA.equals(selected)) {
                myHolder.option1.setTextColor(context.getResources().getColor(R.color.wrong_red));
            } else if (optionB.equals(selected)) {
                myHolder.option2.setTextColor(context.getResources().getColor(R.color.wrong_red));
            } else if (optionC.equals(selected)) {
                myHolder.option3.setTextColor(context.getResources().getColor(R.color.wrong_red));
            } else if (optionD.equals(selected)) {
                myHolder.option4.setTextColor(context.getResources().getColor(R.color.wrong_red));
            }
        }
        // An image name that is null or empty hides the view. Otherwise Picasso loads the name
        // appended to a fixed upload path, with no completion callback.
        if (wrongAns_result.getImage() != null && wrongAns_result.getImage().length() > 0) {
            myHolder.questionImage.setVisibility(View.VISIBLE);
            Picasso.get().load("https://quizhost.example/my/uploads/question/" + wrongAns_result.getImage()).into(myHolder.questionImage, null);
        } else {
            myHolder.questionImage.setVisibility(View.GONE);
        }
        // String.valueOf is needed because TextView.setText(int) would treat the number as a
        // string resource id.
        myHolder.wrongCount.setText(String.valueOf(wrongAns_result.getWrong()));
        myHolder.rightCount.setText(String.valueOf(wrongAns_result.getCorrect()));
        myHolder.repeatedCount.setText(String.valueOf(wrongAns_result.getCount()));
        myHolder.skippedCount.setText(String.valueOf(wrongAns_result.getSkip()));
        // The hint control shows only when a description is present, and an empty string counts as
        // absent.
        if (wrongAns_result.getDescription() != null && wrongAns_result.getDescription().length() > 0) {
            myHolder.hintLayout.setVisibility(View.VISIBLE);
        } else {
            myHolder.hintLayout.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, so a recycled row's hint acts on this item and
        // not the one the row showed before.
        myHolder.hintLayout.setOnClickListener(new HintClickListener2(this, wrongAns_result));
    }

    @Override
    public int getItemCount() {
        // Reflects whichever list is currently assigned, so a replaced list changes the count at
        // once.
        return wrongAnswers.size();
    }

    /**
     * Holds the row's views, looked up once when the row is created so binding avoids repeated
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout hintLayout;
        public ImageView questionImage;
        public TextView option1, option2, option3, option4;
        public TextView repeatedCount, skippedCount, wrongCount, rightCount;
        /**
         * Formula rows show these MathView widgets in place of question and option1 to option4.
         */
        public MathView mathQuestion, mathOption1, mathOption2, mathOption3, mathOption4;
        public TextView question;
        public TextView questionNo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // All ids come from the unanswered_item layout inflated in onCreateViewHolder.
            questionNo = itemView.findViewById(R.id.question_no);
            question = itemView.findViewById(R.id.question);
            option1 = itemView.findViewById(R.id.option1);
            option2 = itemView.findViewById(R.id.option2);
            option3 = itemView.findViewById(R.id.option3);
            option4 = itemView.findViewById(R.id.option4);
            hintLayout = itemView.findViewById(R.id.hintLyt);

            repeatedCount = itemView.findViewById(R.id.repeated);
            rightCount = itemView.findViewById(R.id.right);
            wrongCount = itemView.findViewById(R.id.wrong);
            skippedCount = itemView.findViewById(R.id.skipped);

            mathQuestion = itemView.findViewById(R.id.mathQuestion);
            questionImage = itemView.findViewById(R.id.qnImage);
            mathOption1 = itemView.findViewById(R.id.mathOption1);
            mathOption2 = itemView.findViewById(R.id.mathOption2);
            mathOption3 = itemView.findViewById(R.id.mathOption3);
            mathOption4 = itemView.findViewById(R.id.mathOption4);
        }
    }
}
