/*
 * Shows bookmarked multiple-choice questions, each row with its number, question, four options, an
 * optional image, a bookmark button and a more menu. For each question, binding uses either the
 * MathView set or the plain TextView set, chosen by formula status, so exactly one view of each
 * pair is visible. The option whose text equals the answer is coloured, and only that option opens
 * the related-answers screen. The bookmark button removes the question through
 * QuestionBookmarkRemoveListener, which uses this adapter's requester and edits the questions list
 * held here.
 */
package app.bookmark.ui;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Bm_List_Result;
import com.alsavia.career.R;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

public class QuestionAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The bookmark remove listener of every row uses this to send the removal request.
     */
    public BookmarkRequester bookmarkRepository;
    /**
     * The caller's list is held as given; the remove listener deletes from it and then notifies
     * this adapter.
     */
    public ArrayList<Bm_List_Result> questions;
    /**
     * Passed as the type argument of each removal request.
     */
    public int type;
    public Context context;

    public QuestionAdapter2(ArrayList<Bm_List_Result> questions, Context context, int type) {
        this.bookmarkRepository = new BookmarkRequester();
        this.questions = questions;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pq_qstns_item, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        QuestionViewHolder qstnHolder = (QuestionViewHolder) holder;
        Bm_List_Result result = questions.get(position);

        // Rows are numbered from 1: position 0 shows 1 and position 4 shows 5.
        qstnHolder.questionNo.setText(String.valueOf(position + 1));
        int id = result.getId();
        String option1 = result.getOption1();
        String option2 = result.getOption2();
        String option3 = result.getOption3();
        String option4 = result.getAnswer();
        // Each option's text is compared with this to find the one to highlight.
        String correctAnswer = result.getAnswer();

        // The listener uses the bound position to look up the question object once. A later click
        // then finds its row by identity, even if rows before it were removed.
        qstnHolder.bookmarkButton.setOnClickListener(new QuestionBookmarkRemoveListener(this, id, position));
        qstnHolder.bookmarkButton.setImageResource(R.drawable.bookmark_24);

        // A formula status of 1 sends the question and options to the MathView widgets; any other
        // value uses the HTML text views. Both branches set the visibility of all ten views,
        // because a recycled holder may still carry another question's state.
        if (result.getFormula_status() == 1) {
            qstnHolder.mathQuestion.setVisibility(View.VISIBLE);
            qstnHolder.question.setVisibility(View.GONE);

            qstnHolder.mathOption1.setVisibility(View.VISIBLE);
            qstnHolder.option1.setVisibility(View.GONE);

            qstnHolder.mathOption2.setVisibility(View.VISIBLE);
            qstnHolder.option2.setVisibility(View.GONE);

            qstnHolder.mathOption3.setVisibility(View.VISIBLE);
            qstnHolder.option3.setVisibility(View.GONE);

            qstnHolder.mathOption4.setVisibility(View.VISIBLE);
            qstnHolder.option4.setVisibility(View.GONE);

            // MathView receives the raw strings; only the text branch parses HTML.
            qstnHolder.mathQuestion.setDisplayText(result.getQuestion());
            qstnHolder.mathOption1.setDisplayText(option1);
            qstnHolder.mathOption2.setDisplayText(option2);
            qstnHolder.mathOption3.setDisplayText(option3);
            qstnHolder.mathOption4.setDisplayText(option4);
        } else {
            qstnHolder.mathQuestion.setVisibility(View.GONE);
            qstnHolder.question.setVisibility(View.VISIBLE);

            qstnHolder.mathOption1.setVisibility(View.GONE);
            qstnHolder.option1.setVisibility(View.VISIBLE);

            qstnHolder.mathOption2.setVisibility(View.GONE);
            qstnHolder.option2.setVisibility(View.VISIBLE);

            qstnHolder.mathOption3.setVisibility(View.GONE);
            qstnHolder.option3.setVisibility(View.VISIBLE);

            qstnHolder.mathOption4.setVisibility(View.GONE);
            qstnHolder.option4.setVisibility(View.VISIBLE);

            // From API 24 the flags form of Html.fromHtml is used with compact mode; older
            // releases get the single-argument form, which API 24 deprecates.
            if (Build.VERSION.SDK_INT >= 24) {
                qstnHolder.question.setText(Html.fromHtml(result.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                qstnHolder.option1.setText(Html.fromHtml(option1, Html.FROM_HTML_MODE_COMPACT));
                qstnHolder.option2.setText(Html.fromHtml(option2, Html.FROM_HTML_MODE_COMPACT));
                qstnHolder.option3.setText(Html.fromHtml(option3, Html.FROM_HTML_MODE_COMPACT));
                qstnHolder.option4.setText(Html.fromHtml(option4, Html.FROM_HTML_MODE_COMPACT));
            } else {
                qstnHolder.question.setText(Html.fromHtml(result.getQuestion()));
                qstnHolder.option1.setText(Html.fromHtml(option1));
                qstnHolder.option2.setText(Html.fromHtml(option2));
                qstnHolder.option3.setText(Html.fromHtml(option3));
                qstnHolder.option4.setText(Html.fromHtml(option4));
            }
        }

        // image
        if (result.getImage() != null && result.getImage().length() > 0) {
            // The image is shown only when its name is non-null and non-empty, and Picasso loads
            // it from the fixed uploads path plus that name. Otherwise the view is hidden, so a
            // recycled row does not keep an old picture.
            qstnHolder.questionImage.setVisibility(View.VISIBLE);

            Picasso.get().load("https://media.example/my/uploads/question/" + result.getImage())
                    .into(qstnHolder.questionImage, null);
        } else {
            qstnHolder.questionImage.setVisibility(View.GONE);
        }

        // An option whose listener stays null does nothing when clicked, so only the option
        // matched below responds.
        qstnHolder.option1.setOnClickListener(null);
        qstnHolder.option2.setOnClickListener(null);
        qstnHolder.option3.setOnClickListener(null);
        qstnHolder.option4.setOnClickListener(null);
        qstnHolder.mathOption1.setOnClickListener(null);
        qstnHolder.mathOption2.setOnClickListener(null);
        qstnHolder.mathOption3.setOnClickListener(null);
        qstnHolder.mathOption4.setOnClickListener(null);

        // Options are compared in order 1 to 4, so only the first one equal to the answer is
        // highlighted. For example, if options 2 and 3 both equal it, option 2 turns green and
        // option 3 stays black. equals is called on the option, so each option reached must be
        // non-null.
        if (option1.equals(correctAnswer)) {
            // The matching option gets the highlight colour in both its text and math view. The
            // other three options are set to black in both views, which also clears a colour left
            // by an earlier bind of a recycled row.
            qstnHolder.option1.setTextColor(Color.parseColor("#1ba89f"));
            qstnHolder.mathOption1.setTextColor(Color.parseColor("#1ba89f"));

            qstnHolder.option2.setTextColor(Color.BLACK);
            qstnHolder.option3.setTextColor(Color.BLACK);
            qstnHolder.option4.setTextColor(Color.BLACK);

            qstnHolder.mathOption2.setTextColor(Color.BLACK);
            qstnHolder.mathOption3.setTextColor(Color.BLACK);
            qstnHolder.mathOption4.setTextColor(Color.BLACK);

            // Only the matched option gets a click listener. Listeners bound earlier on other
            // options of a recycled row are cleared before matching.
            qstnHolder.option1.setOnClickListener(new RelatedAnswersOption1TextListener(this, correctAnswer));
            qstnHolder.mathOption1.setOnClickListener(new RelatedAnswersOption1MathListener(this, correctAnswer));
        } else if (option2.equals(correctAnswer)) {
            qstnHolder.option2.setTextColor(Color.parseColor("#1ba89f"));
            qstnHolder.mathOption2.setTextColor(Color.parseColor("#1ba89f"));

            qstnHolder.option1.setTextColor(Color.BLACK);
            qstnHolder.option3.setTextColor(Color.BLACK);
            qstnHolder.option4.setTextColor(Color.BLACK);

            qstnHolder.mathOption1.setTextColor(Color.BLACK);
            qstnHolder.mathOption3.setTextColor(Color.BLACK);
            qstnHolder.mathOption4.setTextColor(Color.BLACK);

            qstnHolder.option2.setOnClickListener(new RelatedAnswersOption2TextListener(this, correctAnswer));
            qstnHolder.mathOption2.setOnClickListener(new RelatedAnswersOption2MathListener(this, correctAnswer));
        } else if (option3.equals(correctAnswer)) {
            qstnHolder.option3.setTextColor(Color.parseColor("#1ba89f"));
            qstnHolder.mathOption3.setTextColor(Color.parseColor("#1ba89f"));

            qstnHolder.option2.setTextColor(Color.BLACK);
            qstnHolder.option1.setTextColor(Color.BLACK);
            qstnHolder.option4.setTextColor(Color.BLACK);

            qstnHolder.mathOption1.setTextColor(Color.BLACK);
            qstnHolder.mathOption2.setTextColor(Color.BLACK);
            qstnHolder.mathOption4.setTextColor(Color.BLACK);

            qstnHolder.option3.setOnClickListener(new RelatedAnswersOption3TextListener(this, correctAnswer));
            qstnHolder.mathOption3.setOnClickListener(new RelatedAnswersOption3MathListener(this, correctAnswer));
        } else if (option4.equals(correctAnswer)) {
            qstnHolder.option4.setTextColor(Color.parseColor("#1ba89f"));
            qstnHolder.mathOption4.setTextColor(Color.parseColor("#1ba89f"));

            qstnHolder.option2.setTextColor(Color.BLACK);
            qstnHolder.option3.setTextColor(Color.BLACK);
            qstnHolder.option1.setTextColor(Color.BLACK);

            qstnHolder.mathOption1.setTextColor(Color.BLACK);
            qstnHolder.mathOption2.setTextColor(Color.BLACK);
            qstnHolder.mathOption3.setTextColor(Color.BLACK);

            qstnHolder.option4.setOnClickListener(new RelatedAnswersOption4TextListener(this, correctAnswer));
            qstnHolder.mathOption4.setOnClickListener(new RelatedAnswersOption4MathListener(this, correctAnswer));
        }

        // The more menu receives the question itself, so its menu acts on this row's id.
        qstnHolder.moreButton.setOnClickListener(new QuestionMoreMenuListener(this, result, qstnHolder.moreButton));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Holds both the plain view and the MathView for the question and for each option; binding
     * shows one view of each pair.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNo;
        public TextView question;
        public TextView option1;
        public TextView option2;
        public TextView option3;
        public TextView option4;
        public ImageButton moreButton;
        public ImageButton bookmarkButton;
        public MathView mathQuestion;
        public ImageView questionImage;
        public MathView mathOption1;
        public MathView mathOption2;
        public MathView mathOption3;
        public MathView mathOption4;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);

            questionNo = itemView.findViewById(R.id.question_no);
            question = itemView.findViewById(R.id.question);
            option1 = itemView.findViewById(R.id.option1);
            option2 = itemView.findViewById(R.id.option2);
            option3 = itemView.findViewById(R.id.option3);
            option4 = itemView.findViewById(R.id.option4);
            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);
            mathQuestion = itemView.findViewById(R.id.mathQuestion);
            questionImage = itemView.findViewById(R.id.qnImage);
            mathOption1 = itemView.findViewById(R.id.mathOption1);
            mathOption2 = itemView.findViewById(R.id.mathOption2);
            mathOption3 = itemView.findViewById(R.id.mathOption3);
            mathOption4 = itemView.findViewById(R.id.mathOption4);
        }
    }
}
