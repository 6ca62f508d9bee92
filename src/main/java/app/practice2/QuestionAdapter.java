/*
 * Binds multiple-choice questions to rows, each showing a 1-based number, a bookmark icon, the
 * question, four options, an optional image and a more button. A formula flag decides whether the
 * question and options go to MathView widgets or to HTML-rendered TextViews. The answer string is
 * compared with the options to colour the matching option. Only that option gets a listener that
 * opens the related-answers screen. Bookmark, option and menu taps are handled by separate
 * listener classes built with this adapter.
 */
package app.practice2;

import com.squareup.picasso.Picasso;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BookmarkManager;

import com.alsavia.career.Model.Pq_Questions_Result;
import com.alsavia.career.R;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Questions in display order; an item's index here is both its row position and its shown
     * number minus one.
     */
    public ArrayList<Pq_Questions_Result> questions;
    public Context context;
    public int viewMode;

    public QuestionAdapter(ArrayList<Pq_Questions_Result> questions, Context context, int viewMode) {
        this.questions = questions;
        this.context = context;
        this.viewMode = viewMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates pq_qstns_item, which must contain every view id looked up in
        // QuestionViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pq_qstns_item,parent,false);
        return new QuestionViewHolder(view);
    }

    public BookmarkManager bookmarkHelper = new BookmarkManager();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns a QuestionViewHolder.
        QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
        Pq_Questions_Result question = questions.get(position);

        // Numbering is 1-based: position 0 shows "1" and position 9 shows "10".
        viewHolder.questionNo.setText(String.valueOf(position + 1));
        int questionId = question.getId();
        // getPqOptions must not return null, and option1 must be non-null because
        // option1.equals(answer) is always evaluated below.
        String option1 = question.getPqOptions().getOption1();
        String option2 = question.getPqOptions().getOption2();
        String option3 = question.getPqOptions().getOption3();
        String option4 = question.getPqOptions().getOption4();


        // The listener is given this row's id, item and position, while the icon chosen next
        // reflects the flag only as of this bind, so a flag change shows only after the row is
        // rebound.
        viewHolder.bookmarkButton.setOnClickListener(new BookmarkClickListener(this, questionId, question, position));

        // Status 1 shows the filled bookmark_24 icon; 0 or any other value shows
        // bookmark_first_24.
        if(question.getBookmark_status()==1){
            viewHolder.bookmarkButton.setImageResource(R.drawable.bookmark_24);
        }else {
            viewHolder.bookmarkButton.setImageResource(R.drawable.bookmark_first_24);
        }

        // Both the math and the text views are set on every bind because rows are recycled, and a
        // row that last showed a formula question would otherwise keep its MathViews visible over
        // a plain question.
        if (question.getFormula_status() == 1) {
            //Formula questions
            viewHolder.mathQuestion.setVisibility(View.VISIBLE);
            viewHolder.questionText.setVisibility(View.GONE);

            viewHolder.mathOption1.setVisibility(View.VISIBLE);
            viewHolder.option1Text.setVisibility(View.GONE);

            viewHolder.mathOption2.setVisibility(View.VISIBLE);
            viewHolder.option2Text.setVisibility(View.GONE);

            viewHolder.mathOption3.setVisibility(View.VISIBLE);
            viewHolder.option3Text.setVisibility(View.GONE);

            viewHolder.mathOption4.setVisibility(View.VISIBLE);
            viewHolder.option4Text.setVisibility(View.GONE);

            // In formula mode the raw question and option strings go straight to setDisplayText,
            // without the Html.fromHtml step used for plain questions.
            viewHolder.mathQuestion.setDisplayText(question.getQuestion());
            viewHolder.mathOption1.setDisplayText(option1);

            viewHolder.mathOption2.setDisplayText(option2);
            viewHolder.mathOption3.setDisplayText(option3);
            viewHolder.mathOption4.setDisplayText(option4);

        } else {
            //normal questions
            viewHolder.mathQuestion.setVisibility(View.GONE);
            viewHolder.questionText.setVisibility(View.VISIBLE);

            viewHolder.mathOption1.setVisibility(View.GONE);
            viewHolder.option1Text.setVisibility(View.VISIBLE);

            viewHolder.mathOption2.setVisibility(View.GONE);
            viewHolder.option2Text.setVisibility(View.VISIBLE);

            viewHolder.mathOption3.setVisibility(View.GONE);
            viewHolder.option3Text.setVisibility(View.VISIBLE);

            viewHolder.mathOption4.setVisibility(View.GONE);
            viewHolder.option4Text.setVisibility(View.VISIBLE);


            // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the one-argument
            // fromHtml, which is deprecated from API 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                //setting question
                viewHolder.questionText.setText(Html.fromHtml(questions.get(position).getQuestion(), Html.FROM_HTML_MODE_COMPACT));

                // setting options
                //option1
                viewHolder.option1Text.setText(Html.fromHtml(option1, Html.FROM_HTML_MODE_COMPACT));

                // option2
                viewHolder.option2Text.setText(Html.fromHtml(option2,Html.FROM_HTML_MODE_COMPACT));

                // option3
                viewHolder.option3Text.setText(Html.fromHtml(option3,Html.FROM_HTML_MODE_COMPACT));

                // option4
                viewHolder.option4Text.setText(Html.fromHtml(option4,Html.FROM_HTML_MODE_COMPACT));
            } else {
                //setting question
                viewHolder.questionText.setText(Html.fromHtml(questions.get(position).getQuestion()));

                // setting options
                //option1
                viewHolder.option1Text.setText(Html.fromHtml(option1));

                // option2
                viewHolder.option2Text.setText(Html.fromHtml(option2));

                // option3
                viewHolder.option3Text.setText(Html.fromHtml(option3));

                // option4
                viewHolder.option4Text.setText(Html.fromHtml(option4));
            }
        }


        // load image if available
        if (question.getImage() != null && question.getImage().length() > 0) {
            // Null and empty names both take the else branch; visibility is set in both branches
            // because the holder may come from a row that had an image.
            viewHolder.questionImage.setVisibility(View.VISIBLE);

            // The image name is appended to the question upload path, and the null callback means
            // load failures are not reported here.
            Picasso.get()
                    .load("https://media.example/my/uploads/question/" + question.getImage())
                    .into(viewHolder.questionImage, null);
        } else {
            viewHolder.questionImage.setVisibility(View.GONE);
        }

        //setting the correct answer
        String answer = question.getAnswer();
        // The answer is matched by exact string equality against each option text, in order. The
        // first match is highlighted. If nothing matches, colours are left as they were and no
        // option opens related answers.
        viewHolder.option1Text.setOnClickListener(null);
        // These resets matter for recycled rows, since a row that earlier matched option 3 would
        // otherwise still open related answers from option 3.
        viewHolder.option2Text.setOnClickListener(null);
        viewHolder.option3Text.setOnClickListener(null);
        viewHolder.option4Text.setOnClickListener(null);
        viewHolder.mathOption1.setOnClickListener(null);
        viewHolder.mathOption2.setOnClickListener(null);
        viewHolder.mathOption3.setOnClickListener(null);
        viewHolder.mathOption4.setOnClickListener(null);
        // Example: answer "Paris" with options "Rome", "Paris", "Oslo", "Lima" fails this test and
        // takes the option2 branch. There option2Text and mathOption2 turn #1ba89f, the rest turn
        // black, and only those two views get listeners.
        if (option1.equals(answer)) {

            //for normal questions
            viewHolder.option1Text.setTextColor(Color.parseColor("#1ba89f"));
            viewHolder.option2Text.setTextColor(Color.BLACK);
            viewHolder.option3Text.setTextColor(Color.BLACK);
            viewHolder.option4Text.setTextColor(Color.BLACK);


            //text colors for formula questions
            viewHolder.mathOption1.setTextColor(Color.parseColor("#1ba89f"));
            viewHolder.mathOption2.setTextColor(Color.BLACK);
            viewHolder.mathOption3.setTextColor(Color.BLACK);
            viewHolder.mathOption4.setTextColor(Color.BLACK);

            //opening related answer screen
            viewHolder.option1Text.setOnClickListener(new RelatedAnswersClickListener(this, answer));
            viewHolder.mathOption1.setOnClickListener(new MathOption1AnswerListener(this, answer));

        } else if (option2.equals(answer)) {

            //for normal questions
            viewHolder.option1Text.setTextColor(Color.BLACK);
            viewHolder.option2Text.setTextColor(Color.parseColor("#1ba89f"));
            viewHolder.option3Text.setTextColor(Color.BLACK);
            viewHolder.option4Text.setTextColor(Color.BLACK);


            //text color for formula question
            viewHolder.mathOption1.setTextColor(Color.BLACK);
            viewHolder.mathOption2.setTextColor(Color.parseColor("#1ba89f"));
            viewHolder.mathOption3.setTextColor(Color.BLACK);
            viewHolder.mathOption4.setTextColor(Color.BLACK);

            // Option 2 uses its own classes, Option2AnswerListener and MathOption2AnswerListener,
            // which both open related answers with the same answer string.
            viewHolder.option2Text.setOnClickListener(new Option2AnswerListener(this, answer));
            viewHolder.mathOption2.setOnClickListener(new MathOption2AnswerListener(this, answer));
        } else if (option3.equals(answer)) {
            //for normal questions
            viewHolder.option1Text.setTextColor(Color.BLACK);
            viewHolder.option2Text.setTextColor(Color.BLACK);
            viewHolder.option3Text.setTextColor(Color.parseColor("#1ba89f"));
            viewHolder.option4Text.setTextColor(Color.BLACK);

            //text colors for formula question
            viewHolder.mathOption1.setTextColor(Color.BLACK);
            viewHolder.mathOption2.setTextColor(Color.BLACK);
            viewHolder.mathOption3.setTextColor(Color.parseColor("#1ba89f"));
            viewHolder.mathOption4.setTextColor(Color.BLACK);

            viewHolder.option3Text.setOnClickListener(new Option3AnswerListener(this, answer));
            viewHolder.mathOption3.setOnClickListener(new MathOption3AnswerListener(this, answer));
        } else if (option4.equals(answer)) {
            //for normal questions

            viewHolder.option1Text.setTextColor(Color.BLACK);
            viewHolder.option2Text.setTextColor(Color.BLACK);
            viewHolder.option3Text.setTextColor(Color.BLACK);
            viewHolder.option4Text.setTextColor(Color.parseColor("#1ba89f"));

            //text colors for formula question

            viewHolder.mathOption1.setTextColor(Color.BLACK);
            viewHolder.mathOption2.setTextColor(Color.BLACK);
            viewHolder.mathOption3.setTextColor(Color.BLACK);
            viewHolder.mathOption4.setTextColor(Color.parseColor("#1ba89f"));

            // Only the matching branch attaches listeners, so the three other options keep the
            // null listeners set above.
            viewHolder.option4Text.setOnClickListener(new Option4AnswerListener(this, answer));
            viewHolder.mathOption4.setOnClickListener(new MathOption4AnswerListener(this, answer));
        }
        // The more button gets a QuestionMenuListener built with this question and the button
        // itself.
        viewHolder.moreButton.setOnClickListener(new QuestionMenuListener(this, question, viewHolder.moreButton));

    }

    @Override
    public int getItemCount() {
        // Row count follows the list size; after changing questions, notify the adapter so
        // RecyclerView re-reads it.
        return questions.size();
    }


    /**
     * Holds every view a row needs, looked up once when the holder is created and reused across
     * binds.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNo, questionText, option1Text, option2Text, option3Text, option4Text;
        public ImageView questionImage;
        public ImageButton moreButton;
        /**
         * The math views are the formula counterparts of questionText and the four option
         * TextViews.
         */
        public MathView mathQuestion, mathOption1, mathOption2, mathOption3, mathOption4;
        public ImageButton bookmarkButton;

        public QuestionViewHolder(View itemView) {
            super(itemView);

            questionNo = itemView.findViewById(R.id.question_no);
            questionText = itemView.findViewById(R.id.question);
            mathQuestion = itemView.findViewById(R.id.mathQuestion);
            option1Text = itemView.findViewById(R.id.option1);
            option2Text = itemView.findViewById(R.id.option2);
            option3Text = itemView.findViewById(R.id.option3);
            option4Text = itemView.findViewById(R.id.option4);
            questionImage = itemView.findViewById(R.id.qnImage);
            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);
            mathOption1 = itemView.findViewById(R.id.mathOption1);
            mathOption2 = itemView.findViewById(R.id.mathOption2);
            mathOption3 = itemView.findViewById(R.id.mathOption3);
            mathOption4 = itemView.findViewById(R.id.mathOption4);

        }
    }
}
