/*
 * Shows a list of SubjectsResult as RecyclerView rows inflated from new_sub_item, loading each
 * icon with Picasso and rendering each name as HTML. Each bind attaches a fresh
 * SubjectClickListener that reads context, courseId and subjectType back from this adapter.
 * SubjectsCallback replaces the public subjects list and then calls notifyDataSetChanged to
 * redraw.
 */
package app.subjects;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SubjectsAdapter extends RecyclerView.Adapter {

    public Context context;
    public final int courseId;
    public String subjectType;
    /**
     * Must not be null, since getItemCount calls size on it; SubjectsCallback swaps in a new list
     * instead of editing this one.
     */
    public List<SubjectsResult> subjects;

    public SubjectsAdapter(ArrayList<SubjectsResult> subjects, Context context, int courseId, String subjectType){
        this.subjects = subjects;
        this.context = context;
        this.courseId = courseId;
        this.subjectType = subjectType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SubjectViewHolder subjectViewHolder = (SubjectViewHolder) holder;
        final SubjectsResult result = subjects.get(position);

        // The image address is a fixed upload prefix plus the subject's icon file name, and no
        // load callback is given.
        Picasso.get()
                .load("https://course-server.example/my/uploads/subject/crop/"+result.getIcon())
                .into(subjectViewHolder.icon, null);

        // API 24 and later use the overload that takes flags, and older devices use the
        // one-argument form, so markup in the name shows as styled text on both.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            subjectViewHolder.subjectName.setText(Html.fromHtml(result.getSub_name(), Html.FROM_HTML_MODE_COMPACT));
        }
        else
            subjectViewHolder.subjectName.setText(Html.fromHtml(result.getSub_name()));

        // A new listener is built on every bind so that a recycled row opens the subject now bound
        // to it, not the one it showed before.
        subjectViewHolder.itemView.setOnClickListener(new SubjectClickListener(this, result));
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    /**
     * Looks up the icon and name views once per inflated row so later binds reuse them.
     */
    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView subjectName;

        public SubjectViewHolder(View view){
            super(view);
            icon = view.findViewById(R.id.icon);
            subjectName = view.findViewById(R.id.sub_name);
        }

    }

}
