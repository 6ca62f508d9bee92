/*
 * Shows a list of questions with their answers, drawing each row either as math or as HTML text,
 * with an optional picture, a bookmark star, a hint area and a menu button. Each bind creates
 * fresh click listeners that hold this adapter and the row's position. Those listeners read the
 * adapter's public fields, and the bookmark listener also writes bookmarkType and changes the list
 * entry before asking for a redraw. The context must be able to start activities and, for bookmark
 * taps, implement BookmarkManager.BookmarkListener.
 */
package app.qna;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BookmarkManager;

import com.alsavia.career.Model.QnAResult;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

/**
 * RecyclerView adapter for displaying a list of questions and answers.
 * Supports both text and LaTeX formula rendering, bookmarking, and hint display.
 * Binds QnAResult data to question_ans_4_item.xml layout.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    public ArrayList<QnAResult> questions;
    public Context context;

    /**
     * type is sent with every bookmark request. bookmarkType stays 0 until BookmarkClickListener
     * copies a question's bookmark type into it on a tap.
     */
    public int type, bookmarkType;

    public String topicName;
    public String subjectName;
    public int subId;

    /**
     * Choose how BookmarkClickListener records a bookmark; the subject flag takes priority when
     * both are true.
     */
    public boolean useLdcBookmark, useSubjectBookmark;
    /**
     * One BookmarkManager per adapter, shared by all bookmark taps, including the remote paths
     * where it is handed to the status callback.
     */
    public BookmarkManager repository = new BookmarkManager();

    /**
     * ViewHolder class representing a single question item view.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public TextView answerText;
        public RelativeLayout hintLayout;
        public ImageView questionImage;

        public MathView questionMath;
        public MathView answerMath;

        public ImageButton moreButton;
        public ImageButton bookmarkButton;

        /**
         * Constructor for QuestionViewHolder.
         * Initializes all the views for a single question item.
         *
         * @param itemView The root view of the question item layout
         */
        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);

            questionText = itemView.findViewById(R.id.text1);
            answerText = itemView.findViewById(R.id.text2);

            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);
            questionMath = itemView.findViewById(R.id.mathQuestion);
            answerMath = itemView.findViewById(R.id.mathAnswer);
            questionImage = itemView.findViewById(R.id.qnImage);
            hintLayout = itemView.findViewById(R.id.hintLyt);
        }
    }

    /**
     * Constructor for QuestionAdapter.
     *
     * @param questions        List of questions and answers to display
     * @param context          Context for starting activities and accessing resources
     * @param type             Question type identifier
     * @param useSubjectBookmark Whether to use subject-specific bookmarking
     * @param bookmarkType     Not stored
     * @param useLdcBookmark   Whether to use LDC-specific bookmarking
     * @param subjectName      Subject name for bookmarking context
     * @param subId            Subject ID for bookmarking context
     * @param topicName        Topic name for bookmarking context
     */
    public QuestionAdapter(ArrayList<QnAResult> questions,
                           Context context, int type, boolean useSubjectBookmark, int bookmarkType,
                           boolean useLdcBookmark,
                           String subjectName, int subId,
                           String topicName) {
        this.questions = questions;
        this.context = context;
        this.type = type;
        this.useSubjectBookmark = useSubjectBookmark;
        this.useLdcBookmark = useLdcBookmark;
        this.subjectName = subjectName;
        this.subId = subId;
        this.topicName = topicName;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the layout params from the XML take effect.
        View listItem = layoutInflater.inflate(R.layout.question_ans_4_item, parent, false);
        return new QuestionViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {

        QnAResult result = questions.get(position);

        int formulaStatus = result.getFormula_status();
        // Formula status 1 selects the math views; any other value uses the text views. Both
        // branches set all four visibilities, because a recycled holder may still show the other
        // pair.
        if (formulaStatus == 1) {
            holder.questionMath.setVisibility(View.VISIBLE);
            holder.answerMath.setVisibility(View.VISIBLE);
            holder.questionText.setVisibility(View.GONE);
            holder.answerText.setVisibility(View.GONE);

            holder.questionMath.setDisplayText(result.getQuestion());
            holder.answerMath.setDisplayText(result.getAnswer());
            // Only the math answer gets a color here; the text answer keeps whatever color its
            // layout gives it.
            holder.answerMath.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            holder.questionMath.setVisibility(View.GONE);
            holder.answerMath.setVisibility(View.GONE);
            holder.questionText.setVisibility(View.VISIBLE);
            holder.answerText.setVisibility(View.VISIBLE);
            // From API 24, the flags form of Html.fromHtml is used so headings, lists, paragraphs,
            // list items, divs and blockquotes are separated by one line break rather than two.
            // Older versions use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.questionText.setText(Html.fromHtml(result.getQuestion(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH |
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV |
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE));


                holder.answerText.setText(Html.fromHtml(result.getAnswer(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH |
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV |
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE));

            } else {
                holder.questionText.setText(Html.fromHtml(result.getQuestion()));
                holder.answerText.setText(Html.fromHtml(result.getAnswer()));
            }
        }

        // A null or empty image name hides the picture, which matters because a recycled row may
        // still hold an earlier image. Otherwise the name is appended to a fixed upload path and
        // Picasso loads it with no callback.
        if (result.getImage() != null && result.getImage().length() > 0) {
            holder.questionImage.setVisibility(View.VISIBLE);
            Picasso picasso = Picasso.get();
            picasso.load("https://uploads.example/my/uploads/question/" + result.getImage())
                    .into(holder.questionImage, null);
        } else holder.questionImage.setVisibility(View.GONE);


        // Listeners are replaced on every bind, so each one carries the position this holder shows
        // now.
        holder.moreButton.setOnClickListener(new QuestionMenuListener(this, position, holder.moreButton));

        int id = result.getId();
        holder.bookmarkButton.setOnClickListener(new BookmarkClickListener(this, result, id, position));

        // Status 1 shows the orange star; 0 or any other value shows the outline. This is how the
        // toggle made in BookmarkClickListener becomes visible after notifyItemChanged.
        if (result.getBookmark_status() == 1) {
            holder.bookmarkButton.setImageResource(R.drawable.ic_star_orange_24dp);
        } else holder.bookmarkButton.setImageResource(R.drawable.ic_star_border_black_24dp);

        String answer = result.getAnswer();

        // The raw answer string, before HTML parsing, goes to the related-answers screen. In math
        // mode answerText is gone, so this tap only works on text rows.
        holder.answerText.setOnClickListener(new RelatedAnswersListener(this, answer));

        // The hint area shows only when the description is non-null and non-empty; its listener is
        // set either way.
        holder.hintLayout.setVisibility((result.getDescription() != null && result.getDescription().length() > 0) ? View.VISIBLE : View.GONE);

        holder.hintLayout.setOnClickListener(new HintClickListener(this, result));

    }

    @Override
    public int getItemCount() {
        // Counts the list held by reference, so changes made to it appear only after a notify
        // call.
        return questions.size();
    }

}
