/*
 * Binds a list of bookmarked question results into RecyclerView rows, showing each question and
 * answer either as rendered math or as HTML-parsed text, depending on the item's formula status.
 * onCreateViewHolder inflates a row, the holder caches its child views, and onBindViewHolder fills
 * them from the list entry at the row position. Click handling for the bookmark button and the
 * hint area goes to separate listener objects that receive this adapter and the bound entry, so
 * they can reach its public fields such as the list and context.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Bm_List_Result;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

public class QuestionAdapter3 extends RecyclerView.Adapter<QuestionAdapter3.QuestionViewHolder> {

    public BookmarkRequester requester = new BookmarkRequester();
    /**
     * Held by reference, not copied, so code that changes this list must notify the adapter to
     * keep the row count and contents in step.
     */
    public ArrayList<Bm_List_Result> questions;
    public Context context;
    public boolean editable=false;
    public BookmarkRequester.BookmarkCallback listener;
    public int listType, subjectId;
    public String title;

    /**
     * Stores every argument as given; isBookmarked lands in editable, and listType, subjectId and
     * title are kept as public fields.
     */
    public QuestionAdapter3(ArrayList<Bm_List_Result> questions, Context context,int listType,int subjectId,BookmarkRequester.BookmarkCallback listener,boolean isBookmarked,String title)
    {
        this.questions = questions;
        this.context = context;
        this.listType=listType;
        this.subjectId=subjectId;
        this.listener=listener;
        this.editable=isBookmarked;
        this.title = title;
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById;
     * recycled rows reuse these references.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder
    {
        public TextView questionText,answerText;
        public ImageButton bookmarkButton;
        public MathView questionMath,answerMath;
        public ImageView questionImage;
        public RelativeLayout hintLayout;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.text1);
            answerText = itemView.findViewById(R.id.text2);
            ImageButton moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);
            questionMath = itemView.findViewById(R.id.mathQuestion);
            answerMath = itemView.findViewById(R.id.mathAnswer);
            questionImage = itemView.findViewById(R.id.qnImage);
            hintLayout = itemView.findViewById(R.id.hintLyt);
        }
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.question_ans_4_item,parent,false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {

        Bm_List_Result question = questions.get(position);

        // Reset on every bind so a recycled row starts from the bookmarked icon, whatever it
        // showed before.
        holder.bookmarkButton.setImageResource(R.drawable.bookmark_24);

        // Formula status 1 selects MathView rendering; any other value, including 0, falls back to
        // the plain text views. Both branches set all four visibilities because a recycled holder
        // may still carry the other branch's state.
        if(question.getFormula_status()==1)
        {
            holder.questionMath.setVisibility(View.VISIBLE);
            holder.answerMath.setVisibility(View.VISIBLE);
            holder.questionText.setVisibility(View.GONE);
            holder.answerText.setVisibility(View.GONE);

            holder.questionMath.setDisplayText(question.getQuestion());
            holder.answerMath.setDisplayText(question.getAnswer());

            // Only the math answer gets the primary colour here; the text answer keeps the colour
            // from its layout.
            holder.answerMath.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        else
        {
            holder.questionMath.setVisibility(View.GONE);
            holder.answerMath.setVisibility(View.GONE);
            holder.questionText.setVisibility(View.VISIBLE);
            holder.answerText.setVisibility(View.VISIBLE);

            // The Html.fromHtml overload with a mode flag exists only from API 24 (N), so older
            // devices use the single-argument form.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.questionText.setText(Html.fromHtml(question.getQuestion(),
                        Html.FROM_HTML_MODE_COMPACT));

                holder.answerText.setText(Html.fromHtml(question.getAnswer(),
                        Html.FROM_HTML_MODE_COMPACT));
            }

            else {
                holder.questionText.setText(Html.fromHtml(question.getQuestion()));
                holder.answerText.setText(Html.fromHtml(question.getAnswer()));
            }
        }

        // An image shows only when its name is non-null and non-empty; the name is appended to a
        // fixed upload path and Picasso loads it asynchronously with no completion callback. The
        // else branch hides the view so a recycled row does not keep an old image.
        if(question.getImage()!=null && question.getImage().length()>0) {
            holder.questionImage.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load("https://uploads.example/my/uploads/question/"+question.getImage())
                    .into(holder.questionImage, null);
        }
        else
            holder.questionImage.setVisibility(View.GONE);

        // A new listener is made on each bind, so it captures this row's entry rather than a
        // position that could shift later.
        holder.bookmarkButton.setOnClickListener(new BookmarkedQuestionRemoveListener(this,question));
        // The hint area is shown only when the entry has a non-empty description, but its click
        // listener below is attached either way.
        if(question.getDescription()!=null && question.getDescription().length()>0)
            holder.hintLayout.setVisibility(View.VISIBLE);
        else
            holder.hintLayout.setVisibility(View.GONE);

        holder.hintLayout.setOnClickListener(new BookmarkedQuestionHintListener(this,question));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
