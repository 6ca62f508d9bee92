/*
 * Adapter that renders search results as question_ans_4_item rows for the list that the fragment
 * grows page by page. Each bind fills heading and description, then chooses MathView or HTML
 * display from formula_status, loads or hides the question image via Picasso, and connects the
 * hint area to a QuestionHintListener. All visibility-controlled views are set on every bind,
 * since RecyclerView reuses holders across items.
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

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {

    /**
     * Kept by reference; the fragment appends to this same list and then calls
     * notifyDataSetChanged.
     */
    public List<Search_Result> results;

    public Context context;

    public class ResultViewHolder extends RecyclerView.ViewHolder {

        public TextView heading, description;

        public ImageButton moreButton, bookmarkButton;

        public MathView mathQuestion, mathAnswer;

        public ImageView image;

        public RelativeLayout hintLayout;

        public ResultViewHolder(@NonNull View itemView) {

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
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_ans_4_item, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {

        Search_Result result = results.get(position);

        // Raw strings are set first; the non-formula branch replaces them with rendered HTML, and
        // the formula branch hides these views.
        holder.heading.setText(result.getHeading());
        holder.description.setText(result.getDescription());

        // formula_status 1 means math display in both MathViews; any other value shows HTML text
        // instead, and each branch hides the other pair.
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
            // The flag form of Html.fromHtml is used from Android N; older versions use the
            // single-argument call.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

                holder.heading.setText(Html.fromHtml(result.getHeading(), Html.FROM_HTML_MODE_COMPACT));
                holder.description.setText(Html.fromHtml(result.getDescription(), Html.FROM_HTML_MODE_COMPACT));

            } else {

                holder.heading.setText(Html.fromHtml(result.getHeading()));
                holder.description.setText(Html.fromHtml(result.getDescription()));

            }
        }

        // A missing or empty image name hides the image; otherwise Picasso loads the name appended
        // to a fixed upload URL.
        if (result.getImage() != null && result.getImage().length() > 0) {

            holder.image.setVisibility(View.VISIBLE);

            Picasso.get().load("https://media-host.example/my/uploads/question/" + result.getImage()).into(holder.image, null);

        } else {

            holder.image.setVisibility(View.GONE);
        }

        // The hint area is visible only for a non-null, non-empty qus_description, yet its click
        // listener is set on every bind.
        holder.hintLayout.setVisibility(result.getQus_description() != null && result.getQus_description().length() > 0 ? View.VISIBLE : View.GONE);

        holder.hintLayout.setOnClickListener(new QuestionHintListener(this, result));

        // These buttons are hidden for every row.
        holder.moreButton.setVisibility(View.GONE);
        holder.bookmarkButton.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {

        return results.size();

    }

    public ResultAdapter(List<Search_Result> results, Context context) {
        this.context = context;
        this.results = results;
    }
}
