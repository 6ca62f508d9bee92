/*
 * Shows a list of SubjectsResult items as rows of cgb_sub_item. Each row has the subject name and
 * an icon that Picasso loads from the uploads path plus the item's image name. Tapping a row
 * passes the bound subject to SubjectsAdapterClickListener. That listener records the subject in
 * this adapter's subjectId, subjectType and subjectName fields, then opens the next screen using
 * the adapter's context and type.
 */
package app.content;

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

public class SubjectsAdapter extends RecyclerView.Adapter<SubjectsAdapter.SubjectsAdapterViewHolder> {

    /**
     * Stored by reference, so changes the caller makes to the list appear only after a notify
     * call.
     */
    public ArrayList<SubjectsResult> subjects;
    public Context context;
    public int type;

    /**
     * Written only by the click listener, so they describe the last tapped subject rather than any
     * bound row.
     */
    public String subjectName;
    public int subjectType;
    public int subjectId;

    public SubjectsAdapter(ArrayList<SubjectsResult> subjects, Context context, int type) {
        this.subjects = subjects;
        this.context = context;
        this.type = type;
    }

    @Override
    public SubjectsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cgb_sub_item, parent, false);
        return new SubjectsAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubjectsAdapterViewHolder holder, int position) {

        SubjectsResult subject = subjects.get(position);

        holder.subjectName.setText(subjects.get(position).getSub_name());
        // Picasso loads in the background and replaces any earlier request on the same ImageView,
        // so a recycled row ends up with its own subject's icon.
        Picasso.get().load("https://lessons.example/my/uploads/subject/crop/" + subjects.get(position).getImages()).into(holder.subjectIcon, null);

        // The listener captures the SubjectsResult itself, not the position, so a tap uses the
        // subject this row was bound with.
        holder.itemView.setOnClickListener(new SubjectsAdapterClickListener(this,subject));

    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public class SubjectsAdapterViewHolder extends RecyclerView.ViewHolder {

        public ImageView subjectIcon;
        public TextView subjectName;

        public SubjectsAdapterViewHolder(@NonNull View view) {
            super(view);

            subjectName = view.findViewById(R.id.sub_name);
            subjectIcon = view.findViewById(R.id.icon);
            RelativeLayout mainLayout = view.findViewById(R.id.inner_lay);
        }
    }
}
