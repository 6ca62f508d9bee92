/*
 * RecyclerView adapter for mixed search results. Each row shows an icon and one of two forms:
 * plain text views holding the heading and description parsed from HTML, or, when formula_status
 * is 1, two MathView widgets holding the raw heading and description. Clicking a row hands its
 * type and result to SearchResultClickListener, which picks the screen or dialog. The fragment
 * appends to the shared results list and notifies.
 */
package app.question.results;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Search_Result;
import com.alsavia.career.R;

import java.util.List;

import katex.hourglass.in.mathlib.MathView;

public class SearchAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Search_Result> results;
    /**
     * Used by SearchResultClickListener to start screens and build dialogs, and here to read the
     * primary colour.
     */
    public Context context;

    public SearchAllAdapter(List<Search_Result> results, Context context) {
        this.context = context;
        this.results = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_all_item, parent, false);
        return new SearchAllViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchAllViewHolder viewHolder = (SearchAllViewHolder) holder;

        Search_Result item = results.get(position);

        viewHolder.icon.setImageResource(R.drawable.sub_img1);

        // API 24 and up parse with the compact mode flag; earlier releases use the one-argument
        // Html.fromHtml.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            viewHolder.subName.setText(Html.fromHtml(item.getHeading(), Html.FROM_HTML_MODE_COMPACT));
            viewHolder.description.setText(Html.fromHtml(item.getDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            viewHolder.subName.setText(Html.fromHtml(item.getHeading()));
            viewHolder.description.setText(Html.fromHtml(item.getDescription()));
        }

        // Both branches set the visibility of all four views because holders are recycled; without
        // that, a row that earlier showed math could keep its MathViews when bound to plain text.
        if (item.getFormula_status() == 1) {
            viewHolder.questionView.setVisibility(View.VISIBLE);
            viewHolder.answerView.setVisibility(View.VISIBLE);
            viewHolder.subName.setVisibility(View.GONE);
            viewHolder.description.setVisibility(View.GONE);
            // The MathViews receive the raw heading and description, not the HTML-parsed text.
            viewHolder.questionView.setDisplayText(item.getHeading());
            viewHolder.answerView.setDisplayText(item.getDescription());


            // Only the answer view gets the primary colour as its background.
            viewHolder.answerView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            viewHolder.questionView.setVisibility(View.GONE);
            viewHolder.answerView.setVisibility(View.GONE);
            viewHolder.subName.setVisibility(View.VISIBLE);
            viewHolder.description.setVisibility(View.VISIBLE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                viewHolder.subName.setText(Html.fromHtml(item.getHeading(), Html.FROM_HTML_MODE_COMPACT));
                viewHolder.description.setText(Html.fromHtml(item.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                viewHolder.subName.setText(Html.fromHtml(item.getHeading()));
                viewHolder.description.setText(Html.fromHtml(item.getDescription()));
            }

        }

        int type = item.getType();
        // The type is read at bind time and stored in the listener, which branches on it when the
        // row is tapped.
        holder.itemView.setOnClickListener(new SearchResultClickListener(this, type, item));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public class SearchAllViewHolder extends RecyclerView.ViewHolder {
        public MathView questionView;
        public MathView answerView;
        public TextView subName;
        public ImageView icon;
        public TextView description;

        public SearchAllViewHolder(View itemView) {
            super(itemView);
            subName = itemView.findViewById(R.id.sub_name);
            icon = itemView.findViewById(R.id.icon);
            description = itemView.findViewById(R.id.description);
            questionView = itemView.findViewById(R.id.mathQuestion);
            answerView = itemView.findViewById(R.id.mathAnswer);

        }
    }
}
