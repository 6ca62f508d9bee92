/*
 * RecyclerView adapter for subject search results, built like the capsule adapter: the same
 * capsule_search_item layout, HTML-parsed heading and description, and a fixed image, but its rows
 * open Subjects_4 through SubjectClickListener. The list is held by reference, so whoever appends
 * to it must call a notify method.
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

public class SubjectSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed on through SubjectClickListener to start the subject screen.
     */
    public Context context;
    public List<Search_Result> results;

    public SubjectSearchAdapter(List<Search_Result> results, Context context) {
        this.context = context;
        this.results = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.capsule_search_item, parent, false);
        return new SubjectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder viewHolder = (SubjectViewHolder) holder;

        Search_Result item = results.get(position);
        // The mode-flag overload of Html.fromHtml needs API 24; older versions fall back to the
        // legacy call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            viewHolder.title.setText(Html.fromHtml(item.getHeading(), Html.FROM_HTML_MODE_COMPACT));
            viewHolder.subtitle.setText(Html.fromHtml(item.getDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            viewHolder.title.setText(Html.fromHtml(item.getHeading()));
            viewHolder.subtitle.setText(Html.fromHtml(item.getDescription()));
        }
        // Setting the image on every bind keeps recycled rows consistent.
        viewHolder.image.setImageResource(R.drawable.sub_img2);
        // Each bind creates a handler for the current item, so reused holders never open an
        // earlier row's result.
        holder.itemView.setOnClickListener(new SubjectClickListener(this,item));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;
        public ImageView image;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image1);
            title = itemView.findViewById(R.id.text1);
            subtitle = itemView.findViewById(R.id.text2);
        }
    }
}
