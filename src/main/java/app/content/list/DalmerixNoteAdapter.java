/*
 * Binds DALMERIXResult rows in one of two modes fixed at construction. In notes mode a row shows
 * only a title, and a tap opens the note. Otherwise a row shows a question and answer as HTML or
 * math, with an optional image, bookmark toggle, overflow menu and hint. Each bind builds new
 * listeners holding this adapter. Those listeners reach back into results, context, helper,
 * listener and classId. results is shared state: BookmarkClickListener edits entries in place and
 * DalmerixResponseCallback appends to it.
 */
package app.content.list;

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

import com.alsavia.career.Model.DALMERIXResult;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

/**
 * One adapter for two modes: dalmerixNotes shows titles that open notes, otherwise question and
 * answer rows with image, bookmark, menu and hint.
 */
public class DalmerixNoteAdapter extends RecyclerView.Adapter<DalmerixNoteAdapter.DalmerixNoteViewHolder> {
    /**
     * Backing list, read by position in every bind; listeners and the response callback change it
     * directly, then call a notify method.
     */
    public final ArrayList<DALMERIXResult> results;
    public final Context context;
    /**
     * A new BookmarkManager per adapter. BookmarkClickListener calls it together with listener and
     * classId.
     */
    public final BookmarkManager helper;
    public final BookmarkManager.BookmarkListener listener;
    public final int classId;
    /**
     * Chooses both the inflated layout and the binding branch for every row.
     */
    public final boolean dalmerixNotes;
    public class DalmerixNoteViewHolder extends RecyclerView.ViewHolder {
        public TextView questionView, answerView;
        public ImageButton moreButton, bookmarkButton;
        public MathView questionMath, answerMath;
        public ImageView imageView;
        public RelativeLayout hintLayout;
        /**
         * findViewById returns null for an id the inflated layout lacks, so in notes mode only
         * questionView and itemView are relied upon.
         */
        public DalmerixNoteViewHolder(View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.text1);
            answerView = itemView.findViewById(R.id.text2);
            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);
            questionMath = itemView.findViewById(R.id.mathQuestion);
            answerMath = itemView.findViewById(R.id.mathAnswer);
            imageView = itemView.findViewById(R.id.qnImage);
            hintLayout = itemView.findViewById(R.id.hintLyt);

        }
    }
    public DalmerixNoteAdapter(ArrayList<DALMERIXResult> dalmerixResults, Context context,
                            BookmarkManager.BookmarkListener listener, int cls, boolean dalmerixNotes) {
        results = dalmerixResults;
        this.context = context;
        this.helper = new BookmarkManager();
        this.listener = listener;
        this.classId = cls;
        this.dalmerixNotes = dalmerixNotes;
    }
    @NonNull
    @Override
    public DalmerixNoteAdapter.DalmerixNoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // The layout depends on dalmerixNotes; views missing from dalmerix_note_item are never touched
        // in that mode.
        if (dalmerixNotes) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dalmerix_note_item, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_ans_4_item, parent, false);
        }
        return new DalmerixNoteAdapter.DalmerixNoteViewHolder(v);
    }

    /**
     * Every view that one row hides or shows is set both ways, because holders are recycled and
     * may carry a previous row's visibility.
     */
    @Override
    public void onBindViewHolder(@NonNull DalmerixNoteAdapter.DalmerixNoteViewHolder holder, int position) {
        DALMERIXResult dalmerixResult = results.get(position);
        if (dalmerixNotes) {
            holder.questionView.setText(dalmerixResult.getTitle());
            holder.itemView.setOnClickListener(new DalmerixNoteClickListener(this, dalmerixResult));
        } else {
            // formula_status 1 renders question and answer through MathView and hides the
            // TextViews; any other value does the reverse and parses the text as HTML.
            if (dalmerixResult.getFormula_status() == 1){
                holder.questionMath.setVisibility(View.VISIBLE);
                holder.answerMath.setVisibility(View.VISIBLE);
                holder.questionView.setVisibility(View.GONE);
                holder.answerView.setVisibility(View.GONE);
                holder.questionMath.setDisplayText(dalmerixResult.getQuestion());
                holder.answerMath.setDisplayText(dalmerixResult.getAnswer());
                MathView mv = holder.answerMath;
                // Only the answer MathView gets the primary colour; the question keeps its
                // default.
                mv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                holder.questionMath.setVisibility(View.GONE);
                holder.answerMath.setVisibility(View.GONE);
                holder.questionView.setVisibility(View.VISIBLE);
                holder.answerView.setVisibility(View.VISIBLE);
                // The fromHtml overload with flags exists only from API 24, so older devices use
                // the single-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    holder.questionView.setText(Html.fromHtml(dalmerixResult.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                    holder.answerView.setText(Html.fromHtml(dalmerixResult.getAnswer(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    holder.questionView.setText(Html.fromHtml(dalmerixResult.getQuestion()));
                    holder.answerView.setText(Html.fromHtml(dalmerixResult.getAnswer()));
                }
            }
            // A null or empty image name hides the image. Otherwise Picasso loads the name
            // appended to the question upload path. Hiding is needed so a recycled row does not
            // keep an earlier picture.
            if (null != dalmerixResult.getImage() && dalmerixResult.getImage().length() > 0) {
                holder.imageView.setVisibility(View.VISIBLE);
                Picasso.get().load("https://media-host.example/my/uploads/question/" + dalmerixResult.getImage()).into(holder.imageView, null);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }
            // qid and answer come from the same results entry as dalmerixResult.
            int qid = results.get(position).getId();
            String answer = results.get(position).getAnswer();
            // ClickListener for Answer section
            holder.answerView.setOnClickListener(new RelatedAnswersClickListener(this, answer));
            // ClickListener for moreButton
            holder.moreButton.setOnClickListener(new MoreMenuClickListener(this, holder.moreButton, position));
            //ClickListener for bookmarkButton
            holder.bookmarkButton.setOnClickListener(new BookmarkClickListener(this, qid, dalmerixResult, position));
            // bookmark_status 1 shows bookmark_24, and anything else shows bookmark_first_24.
            // After BookmarkClickListener flips the status and calls notifyItemChanged, this is
            // where the icon swaps.
            if (dalmerixResult.getBookmark_status()==1) {
                holder.bookmarkButton.setImageResource(R.drawable.bookmark_24);
            } else {
                holder.bookmarkButton.setImageResource(R.drawable.bookmark_first_24);
            }
            //ClickListener for Answer section
            holder.answerView.setOnClickListener(new RelatedAnswersTextListener(this, answer));
            // The hint area shows only for a non-empty description. Its click listener is still
            // set below when it is hidden.
            if (dalmerixResult.getDescription() != null && dalmerixResult.getDescription().length() > 0) {
                holder.hintLayout.setVisibility(View.VISIBLE);
            } else {
                holder.hintLayout.setVisibility(View.GONE);
            }
            holder.hintLayout.setOnClickListener(new HintClickListener(this, dalmerixResult));
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
