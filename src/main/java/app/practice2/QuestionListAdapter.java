/*
 * Binds each question and its four options into a row, choosing per question between HTML text
 * views and MathView formula views. It also shows an optional image, sets the bookmark icon and
 * colours the option whose text equals the answer. That option's text and formula views get
 * listeners that open related answers. The bookmark and more buttons get listeners that receive
 * this adapter and the question, plus the position for bookmarks. Because rows are recycled, every
 * bind resets visibility and option listeners, and colours are reset whenever one option matches
 * the answer.
 */
package app.practice2;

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

import com.alsavia.career.Model.Pq_Questions_Result;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.ui.BookmarkManager;
import katex.hourglass.in.mathlib.MathView;

public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.QuestionViewHolder> {

    /**
     * Shared with QuestionsResponseCallback, which appends loaded questions to this list and then
     * calls notifyDataSetChanged.
     */
    public ArrayList<Pq_Questions_Result> questions;


    public Context context;

    public int examId;
    public BookmarkManager state = new BookmarkManager();

    public QuestionListAdapter(ArrayList<Pq_Questions_Result> questionList, Context context, int selectedId) {

        this.questions=questionList;
        this.context=context;
        this.examId=selectedId;


    }


    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pq_qstns_item, parent, false);
        QuestionViewHolder holder = new QuestionViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {


        Pq_Questions_Result question = questions.get(position);

        // Shows a 1-based display number, not the question id: position 0 shows 1, position 4
        // shows 5.
        holder.questionNoView.setText(String.valueOf((position + 1)));


        int questionId = question.getId();

        // The options object must be non-null, and each option reached in the answer comparison
        // below must be non-null, because equals is called on it.
        String optionOne = question.getPqOptions().getOption1();
        String optionTwo = question.getPqOptions().getOption2();
        String optionThree = question.getPqOptions().getOption3();
        String optionFour = question.getPqOptions().getOption4();

        // The listener gets the position captured at this bind, so it refers to this slot until
        // the row is bound again.
        holder.bookmarkButton.setOnClickListener(new BookmarkClickListener2(this, questionId, question, position));

        // Only status 1 selects bookmark_24; every other value, including 0, selects
        // bookmark_first_24.
        if (question.getBookmark_status() == 1) {
            holder.bookmarkButton.setImageResource(R.drawable.bookmark_24);
        } else {
            holder.bookmarkButton.setImageResource(R.drawable.bookmark_first_24);
        }

        // Formula status 1 switches the question and all four options to MathView and hides their
        // TextViews; any other value does the reverse. Both branches set every visibility, so a
        // recycled row never shows both kinds at once.
        if (question.getFormula_status() == 1) {
            holder.questionMath.setVisibility(View.VISIBLE);
            holder.questionView.setVisibility(View.GONE);

            holder.option1Math.setVisibility(View.VISIBLE);
            holder.option1View.setVisibility(View.GONE);


            holder.option2Math.setVisibility(View.VISIBLE);
            holder.option2View.setVisibility(View.GONE);

            holder.option3Math.setVisibility(View.VISIBLE);
            holder.option3View.setVisibility(View.GONE);

            holder.option4Math.setVisibility(View.VISIBLE);
            holder.option4View.setVisibility(View.GONE);

            // Formula text goes to MathView as is, without the HTML parsing used in the other
            // branch.
            holder.questionMath.setDisplayText(question.getQuestion());
            holder.option1Math.setDisplayText(optionOne);
            holder.option2Math.setDisplayText(optionTwo);
            holder.option3Math.setDisplayText(optionThree);
            holder.option4Math.setDisplayText(optionFour);


        } else {

            holder.questionMath.setVisibility(View.GONE);
            holder.questionView.setVisibility(View.VISIBLE);

            holder.option1Math.setVisibility(View.GONE);
            holder.option1View.setVisibility(View.VISIBLE);

            holder.option2Math.setVisibility(View.GONE);
            holder.option2View.setVisibility(View.VISIBLE);

            holder.option3Math.setVisibility(View.GONE);
            holder.option3View.setVisibility(View.VISIBLE);

            holder.option4Math.setVisibility(View.GONE);
            holder.option4View.setVisibility(View.VISIBLE);


            // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the one-argument
            // fromHtml, which the platform deprecates from that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.questionView.setText(Html.fromHtml(questions.get(position).getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                holder.option1View.setText(Html.fromHtml(optionOne, Html.FROM_HTML_MODE_COMPACT));
                holder.option2View.setText(Html.fromHtml(optionTwo, Html.FROM_HTML_MODE_COMPACT));
                holder.option3View.setText(Html.fromHtml(optionThree, Html.FROM_HTML_MODE_COMPACT));
                holder.option4View.setText(Html.fromHtml(optionFour, Html.FROM_HTML_MODE_COMPACT));


            } else {
                holder.questionView.setText(Html.fromHtml(questions.get(position).getQuestion()));
                holder.option1View.setText(Html.fromHtml(optionOne));
                holder.option2View.setText(Html.fromHtml(optionTwo));
                holder.option3View.setText(Html.fromHtml(optionThree));
                holder.option4View.setText(Html.fromHtml(optionFour));
            }

        }
        // A null or zero-length name hides the view, so a recycled row does not keep an earlier
        // question's picture.
        if (question.getImage() != null && question.getImage().length() > 0) {
            holder.questionImage.setVisibility(View.VISIBLE);
            // The image name is appended to a fixed upload path; the null callback ignores load
            // failures.
            Picasso.get().load("https://coursehub.example/my/uploads/question/" + question.getImage()).into(holder.questionImage, null);
        } else {
            holder.questionImage.setVisibility(View.GONE);
        }


        // The answer holds the text of the correct option, so matching is exact string equality;
        // any difference in whitespace or markup means no option matches.
        String answer = question.getAnswer();


        // Highlight the correct option and let it open the related answers
        holder.option1View.setOnClickListener(null);
        holder.option1Math.setOnClickListener(null);
        holder.option2View.setOnClickListener(null);
        holder.option2Math.setOnClickListener(null);
        holder.option3View.setOnClickListener(null);
        holder.option3Math.setOnClickListener(null);
        holder.option4View.setOnClickListener(null);
        holder.option4Math.setOnClickListener(null);
        // Options are tried in order and the first match wins, so if two options both equal the
        // answer only the earlier one is highlighted. When none matches, this bind sets no colours
        // and attaches no option listener.
        if (optionOne.equals(answer)) {
            // Both the TextView and the MathView of an option are coloured, because which one is
            // visible depends on the formula status.
            holder.option1View.setTextColor(Color.parseColor("#1ba89f"));
            holder.option1Math.setTextColor(Color.parseColor("#1ba89f"));
            holder.option2View.setTextColor(Color.BLACK);
            holder.option3View.setTextColor(Color.BLACK);
            holder.option4View.setTextColor(Color.BLACK);
            holder.option2Math.setTextColor(Color.BLACK);
            holder.option3Math.setTextColor(Color.BLACK);
            holder.option4Math.setTextColor(Color.BLACK);
            // Only the correct option gets a listener; listeners set on other options in earlier
            // binds are cleared above.
            holder.option1View.setOnClickListener(new RelatedAnswersTextListener(this, answer));
            holder.option1Math.setOnClickListener(new RelatedAnswersOptionListener(this, answer));
        } else if (optionTwo.equals(answer)) {
            holder.option2View.setTextColor(Color.parseColor("#1ba89f"));
            holder.option2Math.setTextColor(Color.parseColor("#1ba89f"));
            holder.option1View.setTextColor(Color.BLACK);
            holder.option3View.setTextColor(Color.BLACK);
            holder.option4View.setTextColor(Color.BLACK);
            holder.option1Math.setTextColor(Color.BLACK);
            holder.option3Math.setTextColor(Color.BLACK);
            holder.option4Math.setTextColor(Color.BLACK);
            holder.option2View.setOnClickListener(new RelatedAnswersMoreListener(this, answer));
            holder.option2Math.setOnClickListener(new RelatedAnswersButtonListener(this, answer));
        } else if (optionThree.equals(answer)) {
            holder.option3View.setTextColor(Color.parseColor("#1ba89f"));
            holder.option3Math.setTextColor(Color.parseColor("#1ba89f"));
            holder.option2View.setTextColor(Color.BLACK);
            holder.option1View.setTextColor(Color.BLACK);
            holder.option4View.setTextColor(Color.BLACK);
            holder.option1Math.setTextColor(Color.BLACK);
            holder.option2Math.setTextColor(Color.BLACK);
            holder.option4Math.setTextColor(Color.BLACK);
            holder.option3View.setOnClickListener(new RelatedAnswersViewListener(this, answer));
            // RelatedAnswerClickListener starts RelatedAnswers from the adapter's context with
            // this answer as the "answer" extra.
            holder.option3Math.setOnClickListener(new RelatedAnswerClickListener(this, answer));
        } else if (optionFour.equals(answer)) {
            holder.option4View.setTextColor(Color.parseColor("#1ba89f"));
            holder.option4Math.setTextColor(Color.parseColor("#1ba89f"));
            holder.option2View.setTextColor(Color.BLACK);
            holder.option3View.setTextColor(Color.BLACK);
            holder.option1View.setTextColor(Color.BLACK);
            holder.option1Math.setTextColor(Color.BLACK);
            holder.option2Math.setTextColor(Color.BLACK);
            holder.option3Math.setTextColor(Color.BLACK);
            // RelatedAnswerClickListenerTwo and RelatedAnswerClickListenerThree do the same as
            // RelatedAnswerClickListener: each starts RelatedAnswers with the answer text.
            holder.option4View.setOnClickListener(new RelatedAnswerClickListenerTwo(this, answer));
            holder.option4Math.setOnClickListener(new RelatedAnswerClickListenerThree(this, answer));
        }

        // The listener gets the question and the button itself, and is built anew on each bind so
        // it follows the row's current question.
        holder.moreButton.setOnClickListener(new QuestionMoreMenuListener(this, question, holder.moreButton));


    }

    @Override
    public int getItemCount() {
        // Reads the shared list each time, so items appended by QuestionsResponseCallback are
        // counted once notifyDataSetChanged runs.
        return questions.size();
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView questionNoView;
        public TextView questionView;
        public TextView option1View;

        public TextView option2View;

        public TextView option3View;

        public TextView option4View;

        public ImageButton moreButton;

        public ImageButton bookmarkButton;

        public MathView questionMath;
        public MathView option1Math;

        public MathView option2Math;

        public MathView option3Math;

        public MathView option4Math;
        public ImageView questionImage;


        /**
         * All fourteen views are looked up once; onBindViewHolder uses each one, so every id must
         * exist in pq_qstns_item or that field stays null.
         */
        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);

            questionNoView = itemView.findViewById(R.id.question_no);
            questionView = itemView.findViewById(R.id.question);
            option1View = itemView.findViewById(R.id.option1);
            option2View = itemView.findViewById(R.id.option2);
            option3View = itemView.findViewById(R.id.option3);
            option4View = itemView.findViewById(R.id.option4);
            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);
            questionMath = itemView.findViewById(R.id.mathQuestion);
            questionImage = itemView.findViewById(R.id.qnImage);
            option1Math = itemView.findViewById(R.id.mathOption1);
            option2Math = itemView.findViewById(R.id.mathOption2);
            option3Math = itemView.findViewById(R.id.mathOption3);
            option4Math = itemView.findViewById(R.id.mathOption4);

        }

    }
}
