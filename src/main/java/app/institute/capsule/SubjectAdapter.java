/*
 * Lists subjects in a RecyclerView with the capsule_item layout, and each row shows only the
 * subject's name. Each bind attaches a SubjectClickListener that holds the subject object itself,
 * so a tap acts on the subject bound at that moment rather than looking up an index later. The
 * type given at construction stays fixed for this adapter, and the listener forwards it only on
 * its sub equals 1 path. subId, subType and subName keep their defaults until a row is tapped.
 */
package app.institute.capsule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.R;

import java.util.ArrayList;

public class SubjectAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<SubjectsResult> subjects;
    public int subType, subId, type;
    public String subName;

    public SubjectAdapter(ArrayList<SubjectsResult> subjects, Context context, int type) {
        this.subjects = subjects;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.capsule_item, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder viewHolder = (SubjectViewHolder) holder;
        viewHolder.title.setText(subjects.get(position).getSub_name());

        SubjectsResult subject = subjects.get(position);

        viewHolder.itemView.setOnClickListener(new SubjectClickListener(this, subject));

    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public SubjectViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.sub_name);
        }
    }
}
