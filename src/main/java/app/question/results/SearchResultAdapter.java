/*
 * Binds each Search_Result to a capsule_search_item row: it renders the heading and description as
 * HTML, shows a fixed image, and sets a click listener that opens the result's video.
 */
package app.question.results;

import android.content.Context;
import android.os.Build;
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

/**
 * Adapter for the search results list in Fragments.
 */
public class SearchResultAdapter extends RecyclerView.Adapter {

    /**
     * The same list the fragment appends each page to. getItemCount and binding read it directly,
     * so callers must notify after changing it.
     */
    public List<Search_Result> items;
    /**
     * Read by SearchItemClickListener to start the video activity.
     */
    public Context context;

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView headingText;
        public TextView descriptionText;

        public SearchViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.image1);
            headingText = v.findViewById(R.id.text1);
            descriptionText = v.findViewById(R.id.text2);
        }
    }

    public SearchResultAdapter(List<Search_Result> items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.capsule_search_item, parent, false);
        return new SearchViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchViewHolder svh = (SearchViewHolder) holder;
        Search_Result r = items.get(position);

        // The flag form of Html.fromHtml exists from Android N onward; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            svh.headingText.setText(Html.fromHtml(r.getHeading(), Html.FROM_HTML_MODE_COMPACT));
            svh.descriptionText.setText(Html.fromHtml(r.getDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            svh.headingText.setText(Html.fromHtml(r.getHeading()));
            svh.descriptionText.setText(Html.fromHtml(r.getDescription()));
        }
        svh.imageView.setImageResource(R.drawable.sub_img2);
        // A fresh listener on each bind ties a recycled row to the result now at its position.
        svh.itemView.setOnClickListener(new SearchItemClickListener(this, r));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
