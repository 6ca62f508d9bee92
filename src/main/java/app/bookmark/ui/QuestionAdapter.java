/*
 * Lists bookmarked questions with their answers in a RecyclerView and wires each row to its
 * actions. onBindViewHolder renders question and answer either as MathView formulas or as HTML
 * text, depending on the formula status, loads an optional question image with Picasso, and
 * attaches handlers for the more button, bookmark removal, related answers and the hint. Those
 * handlers read this adapter's package-level fields context, items, category and helper, so the
 * adapter is the state they share; RemoveQuestionClick edits items and notifies the removal
 * itself.
 */
package app.bookmark.ui;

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

import com.alsavia.career.Model.Bm_List_Result;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

public class QuestionAdapter extends RecyclerView.Adapter {

    /**
     * Used for colours, dialogs and starting activities; RemoveQuestionClick also casts it to
     * BookmarkRequester.BookmarkCallback, so the context given must implement that interface or
     * removal throws ClassCastException.
     */
    Context context;
    public ArrayList<Bm_List_Result> items;
    /**
     * Passed by RemoveQuestionClick as the first argument of saveBookmark.
     */
    int category;
    /**
     * One requester per adapter, shared by every row's removal handler.
     */
    BookmarkRequester helper = new BookmarkRequester();

    public QuestionAdapter(ArrayList<Bm_List_Result> items, Context context, int category) {
        this.items = items;
        this.context = context;
        this.category = category;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.question_ans_4_item, viewGroup, false);
        return new QuestionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        QuestionViewHolder holder = (QuestionViewHolder) viewHolder;

        Bm_List_Result bookmark = items.get(i);
        int id = bookmark.getId();

        // Each row is a bookmarked item, so the button is set to the bookmarked icon on every
        // bind, which keeps recycled holders from keeping an older icon.
        holder.bookmarkButton.setImageResource(R.drawable.bookmark_24);

        // Formula status 1 selects the MathView pair and hides the plain TextViews; any other
        // value shows HTML text. Both branches set all four visibilities because a recycled holder
        // may have shown the other kind of row.
        if (bookmark.getFormula_status() == 1) {

            holder.questionMath.setVisibility(View.VISIBLE);
            holder.answerMath.setVisibility(View.VISIBLE);
            holder.questionText.setVisibility(View.GONE);
            holder.answerText.setVisibility(View.GONE);

            holder.questionMath.setDisplayText(bookmark.getQuestion());
            holder.answerMath.setDisplayText(bookmark.getAnswer());
            holder.answerMath.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {

            holder.questionMath.setVisibility(View.GONE);
            holder.answerMath.setVisibility(View.GONE);
            holder.questionText.setVisibility(View.VISIBLE);
            holder.answerText.setVisibility(View.VISIBLE);

            // The Html.fromHtml overload with a mode flag exists from API 24 (N); older devices
            // use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.questionText.setText(Html.fromHtml(bookmark.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                holder.answerText.setText(Html.fromHtml(bookmark.getAnswer(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.questionText.setText(Html.fromHtml(bookmark.getQuestion()));
                holder.answerText.setText(Html.fromHtml(bookmark.getAnswer()));
            }
        }

        // A null or empty image name hides the image view, so a recycled row does not keep a
        // previous picture; otherwise the name is appended to the question uploads path and
        // Picasso loads it into the view.
        if (bookmark.getImage() != null && bookmark.getImage().length() > 0) {
            holder.questionImage.setVisibility(View.VISIBLE);
            String imageUrl = "https://media.example/my/uploads/question/"+bookmark.getImage();
            Picasso.get()
                    .load(imageUrl)
                    .into(holder.questionImage);
        } else {
            holder.questionImage.setVisibility(View.GONE);
        }

        // More Options
        ImageButton moreButton = holder.moreButton;
        moreButton.setOnClickListener(new QuestionMenuListener(this, moreButton, i));

        // Remove Item from bookmarks
        holder.bookmarkButton.setOnClickListener(new RemoveQuestionClick(this, bookmark, id));

        holder.bookmarkButton.setImageResource(R.drawable.bookmark_24);

        // Related Answers
        holder.answerText.setOnClickListener(new RelatedAnswersClick(this));

        // The hint row shows only for a non-null, non-empty description; tapping it opens
        // DescriptionClick's dialog.
        holder.hintLayout.setVisibility(bookmark.getDescription() != null && bookmark.getDescription().length() > 0 ? View.VISIBLE : View.GONE);
        holder.hintLayout.setOnClickListener(new DescriptionClick(this, bookmark));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once per inflated row so each bind can reuse them without
     * findViewById.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        TextView questionText, answerText;
        ImageButton moreButton, bookmarkButton;
        MathView questionMath, answerMath;
        ImageView questionImage;
        RelativeLayout hintLayout;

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
}
