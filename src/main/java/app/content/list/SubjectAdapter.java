/*
 * Lists subjects with a name and an icon, and hands each tap to SubjectClickListener. In notes
 * mode every row gets the fixed materials_48 icon. Otherwise Picasso loads the subject's icon name
 * from the cropped subject upload path. classId, contentType and the notes flag are read by the
 * listener. The listener also writes the tapped subject into subjectId, subjectType and
 * subjectName before building its intent.
 */
package app.content.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {
    public ArrayList<SubjectsResult> subjects;
    public final Context context;
    /**
     * contentType is the constructor's type argument; SubjectClickListener forwards it as the
     * "type" extra.
     */
    public final int classId, contentType;
    public final boolean dalmerixNotes;
    /**
     * Hold the last tapped subject, set by SubjectClickListener. They are 0 and null until a row
     * is tapped.
     */
    public int subjectType, subjectId;
    public String subjectName;
    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;
        public SubjectViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.sub_name);
            iconView = v.findViewById(R.id.icon);
            RelativeLayout layout = v.findViewById(R.id.inner_lay);
        }
    }
    public SubjectAdapter(ArrayList<SubjectsResult> subjects, Context context, int classId,
                          int type, boolean dalmerixNotes) {
        this.subjects = subjects;
        this.context = context;
        this.classId = classId;
        this.contentType = type;
        this.dalmerixNotes = dalmerixNotes;
    }
    @NonNull
    @Override
    public SubjectAdapter.SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item, parent, false);
        return new SubjectAdapter.SubjectViewHolder(v);
    }
    @Override
    public void onBindViewHolder(@NonNull SubjectAdapter.SubjectViewHolder holder, int position) {
        // The holder's name and icon are both set on every bind, so a recycled row never keeps
        // another subject's values.
        SubjectsResult subject = subjects.get(position);
        holder.nameView.setText(subjects.get(position).getSub_name());
        if (dalmerixNotes) {
            holder.iconView.setImageResource(R.drawable.materials_48);
        } else {
            Picasso.get()
                    .load("https://media-host.example/my/uploads/subject/crop/" + subject.getIcon())
                    .into(holder.iconView, null);
        }
        // The listener holds the subject object itself, so a tap uses this row's values even if
        // the list changes later.
        holder.itemView.setOnClickListener(new SubjectClickListener(this, subject));
    }
    @Override
    public int getItemCount() {
        return subjects.size();
    }
}
