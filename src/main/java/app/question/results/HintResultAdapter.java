/*
 * Binds search results to rows of question_ans_4_item for a RecyclerView, reading from the results
 * list that the owning fragment appends to. Each bind picks MathView or HTML text display by
 * formula_status, loads an optional image with Picasso, and shows a hint area that opens
 * HintDialog through AltHintListener. Because rows are recycled, every bind sets the visibility of
 * each view it may have changed, so no row keeps a previous item's state.
 */
package app.question.results;

import android.content.Context;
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

import com.alsavia.career.Model.Search_Result;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import katex.hourglass.in.mathlib.MathView;

public class HintResultAdapter extends RecyclerView.Adapter<HintResultAdapter.HintViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it, so callers must
     * call a notify method after changing it.
     */
    public List<Search_Result> results;

    /**
     * Used here for the answer background color, and passed to HintDialog by AltHintListener.
     */
    public Context context;

    @NonNull
    @Override
    public HintViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_ans_4_item, parent, false);
        return new HintViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HintViewHolder holder, int position) {

        Search_Result result = results.get(position);

        // The more and bookmark buttons are hidden on every row.
        holder.moreButton.setVisibility(View.GONE);
        holder.bookmarkButton.setVisibility(View.GONE);

        // formula_status 1 shows the MathViews and hides the text views; any other value does the
        // reverse, so a recycled row never shows both.
        if (result.getFormula_status() == 1) {

            holder.mathQuestion.setVisibility(View.VISIBLE);
            holder.mathAnswer.setVisibility(View.VISIBLE);

            holder.heading.setVisibility(View.GONE);
            holder.description.setVisibility(View.GONE);

            holder.mathQuestion.setDisplayText(result.getHeading());
            holder.mathAnswer.setDisplayText(result.getDescription());
            holder.mathAnswer.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {

            holder.mathQuestion.setVisibility(View.GONE);
            holder.mathAnswer.setVisibility(View.GONE);

            holder.heading.setVisibility(View.VISIBLE);
            holder.description.setVisibility(View.VISIBLE);
            // Html.fromHtml takes a flags argument from Android N on; earlier versions use the
            // one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

                holder.heading.setText(Html.fromHtml(result.getHeading(), Html.FROM_HTML_MODE_COMPACT));
                holder.description.setText(Html.fromHtml(result.getDescription(), Html.FROM_HTML_MODE_COMPACT));

            } else {

                holder.heading.setText(Html.fromHtml(result.getHeading()));
                holder.description.setText(Html.fromHtml(result.getDescription()));

            }
        }

        // Null or empty image names hide the image view; others are appended to a fixed upload URL
        // for Picasso.
        if (result.getImage() != null && result.getImage().length() > 0) {

            holder.image.setVisibility(View.VISIBLE);

            Picasso.get().load("https://media-host.example/my/uploads/question/" + result.getImage()).into(holder.image, null);

        } else {

            holder.image.setVisibility(View.GONE);
        }

        // The hint area appears only when qus_description is non-null and non-empty; the listener
        // is still attached either way.
        holder.hintLayout.setVisibility(result.getQus_description() != null && result.getQus_description().length() > 0 ? View.VISIBLE : View.GONE);

        holder.hintLayout.setOnClickListener(new AltHintListener(this, result));
    }

    public class HintViewHolder extends RecyclerView.ViewHolder {

        public TextView heading, description;

        public ImageButton moreButton, bookmarkButton;

        public MathView mathQuestion, mathAnswer;

        public ImageView image;

        public RelativeLayout hintLayout;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);

            heading = itemView.findViewById(R.id.text1);
            description = itemView.findViewById(R.id.text2);
            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);
            mathQuestion = itemView.findViewById(R.id.mathQuestion);
            mathAnswer = itemView.findViewById(R.id.mathAnswer);
            image = itemView.findViewById(R.id.qnImage);
            hintLayout = itemView.findViewById(R.id.hintLyt);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public HintResultAdapter(List<Search_Result> results, Context context) {
        this.context = context;
        this.results = results;
    }
}
