/*
 * Turns each search result into a question_ans_4_item row for a RecyclerView, using the list
 * handed to its constructor. onBindViewHolder chooses MathView or HTML rendering from
 * formula_status, shows or hides the Picasso-loaded image, and wires the hint area to
 * PlainHintListener. Every bind resets each view whose visibility it controls, so recycled rows
 * start from a known state whichever item they held before.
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

public class PlainResultAdapter extends RecyclerView.Adapter<PlainResultAdapter.PlainViewHolder> {

    /**
     * The caller's list itself, not a copy; additions only appear after a notify call.
     */
    public List<Search_Result> results;

    /**
     * Supplies colors and becomes the dialog context in PlainHintListener.
     */
    public Context context;

    public class PlainViewHolder extends RecyclerView.ViewHolder {

        public TextView description, heading;

        public ImageButton moreButton, bookmarkButton;

        public MathView mathQuestion, mathAnswer;

        public ImageView image;

        public RelativeLayout hintLayout;

        public PlainViewHolder(@NonNull View itemView) {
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

    @NonNull
    @Override
    public PlainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_ans_4_item, parent, false);
        return new PlainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlainViewHolder holder, int position) {

        Search_Result result = results.get(position);

        // With formula_status 1, heading and description go to the MathViews and the text views
        // are hidden; otherwise the text views show HTML and the MathViews are hidden.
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
            // From Android N the compact HTML flag is passed; older releases fall back to the
            // flagless call.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

                holder.heading.setText(Html.fromHtml(result.getHeading(), Html.FROM_HTML_MODE_COMPACT));
                holder.description.setText(Html.fromHtml(result.getDescription(), Html.FROM_HTML_MODE_COMPACT));

            } else {

                holder.heading.setText(Html.fromHtml(result.getHeading()));
                holder.description.setText(Html.fromHtml(result.getDescription()));

            }
        }

        // Only a non-null, non-empty image name is loaded, appended to a fixed upload URL;
        // anything else hides the view.
        if (result.getImage() != null && result.getImage().length() > 0) {

            holder.image.setVisibility(View.VISIBLE);

            Picasso.get().load("https://media-host.example/my/uploads/question/" + result.getImage()).into(holder.image, null);

        } else {

            holder.image.setVisibility(View.GONE);
        }

        // A null or empty qus_description hides the hint area; a fresh listener bound to this
        // row's result is set regardless.
        holder.hintLayout.setVisibility(result.getQus_description() != null && result.getQus_description().length() > 0 ? View.VISIBLE : View.GONE);

        holder.hintLayout.setOnClickListener(new PlainHintListener(this, result));

        // More and bookmark are hidden on every bind, whatever the result holds.
        holder.moreButton.setVisibility(View.GONE);
        holder.bookmarkButton.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {

        return results.size();

    }

    public PlainResultAdapter(List<Search_Result> results, Context context) {
        this.results = results;
        this.context = context;
    }
}
