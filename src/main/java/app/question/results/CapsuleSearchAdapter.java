/*
 * RecyclerView adapter for capsule search results. Each row shows the heading and description
 * parsed from HTML, a fixed image, and a click handler that opens that result. The results list is
 * kept by reference; the owning fragment appends to it and then notifies the adapter.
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

public class CapsuleSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used by CapsuleClickListener to start the detail screen.
     */
    public Context context;
    public List<Search_Result> results;

    public CapsuleSearchAdapter(List<Search_Result> results, Context context) {
        this.context = context;
        this.results = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.capsule_search_item, parent, false);
        return new CapsuleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CapsuleViewHolder viewHolder = (CapsuleViewHolder) holder;

        Search_Result item = results.get(position);
        // Html.fromHtml with a mode flag exists from API 24 (N); older devices use the
        // single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            viewHolder.title.setText(Html.fromHtml(item.getHeading(), Html.FROM_HTML_MODE_COMPACT));
            viewHolder.subtitle.setText(Html.fromHtml(item.getDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            viewHolder.title.setText(Html.fromHtml(item.getHeading()));
            viewHolder.subtitle.setText(Html.fromHtml(item.getDescription()));
        }

        // The same drawable is set on every bind, so a reused holder never shows a stale image.
        viewHolder.image.setImageResource(R.drawable.sub_img2);

        // A new handler on every bind ties the click to the result now at this position.
        holder.itemView.setOnClickListener(new CapsuleClickListener(this,item));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public class CapsuleViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;
        public ImageView image;

        public CapsuleViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image1);
            title = itemView.findViewById(R.id.text1);
            subtitle = itemView.findViewById(R.id.text2);
        }
    }
}
