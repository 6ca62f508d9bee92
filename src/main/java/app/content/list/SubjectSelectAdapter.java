/*
 * Lists subjects with a name and an icon, the same way SubjectAdapter does, but hands taps to
 * SubjectSelectListener. In notes mode every row shows materials_48. Otherwise Picasso loads the
 * subject's icon name from the cropped subject upload path. The listener records the tapped
 * subject in this adapter and reads classId, contentType and the notes flag when building its
 * intent.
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

public class SubjectSelectAdapter extends RecyclerView.Adapter<SubjectSelectAdapter.SubjectSelectViewHolder> {
    public ArrayList<SubjectsResult> subjects;
    public final Context context;
    /**
     * Unlike in SubjectAdapter these are not final. Code holding the adapter may change them after
     * construction, and the listener reads whatever values they have at tap time.
     */
    public int classId, contentType;
    public final boolean dalmerixNotes;
    /**
     * Hold the last tapped subject, set by SubjectSelectListener. They are 0 and null before the
     * first tap.
     */
    public int subjectType, subjectId;
    public String subjectName;
    public class SubjectSelectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;
        public SubjectSelectViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.sub_name);
            iconView = v.findViewById(R.id.icon);
            RelativeLayout layout = v.findViewById(R.id.inner_lay);
        }
    }
    public SubjectSelectAdapter(ArrayList<SubjectsResult> subjects, Context context, int classId,
                                int type, boolean dalmerixNotes) {
        this.subjects = subjects;
        this.context = context;
        this.classId = classId;
        this.contentType = type;
        this.dalmerixNotes = dalmerixNotes;
    }
    @NonNull
    @Override
    public SubjectSelectAdapter.SubjectSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item, parent, false);
        return new SubjectSelectViewHolder(v);
    }
    @Override
    public void onBindViewHolder(@NonNull SubjectSelectAdapter.SubjectSelectViewHolder holder, int position) {
        // The holder's name and icon are both set on every bind, so recycling never leaves stale
        // content.
        SubjectsResult subject = subjects.get(position);
        holder.nameView.setText(subjects.get(position).getSub_name());
        if (dalmerixNotes) {
            holder.iconView.setImageResource(R.drawable.materials_48);
        } else {
            Picasso.get()
                    .load("https://media-host.example/my/uploads/subject/crop/" + subject.getIcon())
                    .into(holder.iconView, null);
        }
        // A fresh listener per bind captures this row's subject object.
        holder.itemView.setOnClickListener(new SubjectSelectListener(this, subject));
    }
    @Override
    public int getItemCount() {
        return subjects.size();
    }
}
