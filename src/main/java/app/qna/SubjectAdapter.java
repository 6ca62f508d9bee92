package app.qna;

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

/**
 * RecyclerView adapter for displaying a list of subjects.
 * Binds SubjectsResult data to new_sub_item.xml layout.
 */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {
    /**
     * The list is held by reference and not copied. Changes made by the caller show up on the next
     * bind but need a notify call to redraw.
     */
    public ArrayList<SubjectsResult> subjects;
    public Context context;

    public boolean isLdc;

    public String pscType;
    public boolean isTopic;
    public String subjectType;
    /**
     * subType, subId and subName are not set by the constructor. They are written by
     * SubjectClickListener on each tap.
     */
    public int subType, level, type, subId, examType;
    public String subName;

    /**
     * ViewHolder class representing a single subject item view.
     */
    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView subNameText;
        public ImageView iconImage;

        /**
         * Constructor for SubjectViewHolder.
         * Initializes the views for a single subject item.
         *
         * @param itemView The root view of the item layout
         */
        public SubjectViewHolder(@NonNull View itemView) {
            super(itemView);

            subNameText = itemView.findViewById(R.id.sub_name);
            iconImage = itemView.findViewById(R.id.icon);
            // The inner layout is looked up but never stored or used.
            RelativeLayout layout = itemView.findViewById(R.id.inner_lay);
        }
    }

    /**
     * Constructor for SubjectAdapter.
     *
     * @param subjects    List of subjects to display
     * @param context     Context for starting activities
     * @param level       Subject level identifier
     * @param type        Subject type identifier
     * @param isTopic     Whether this is for topics
     * @param isLdc       Whether this is LDC exam
     * @param pscType     PSC exam type
     * @param subjectType Subject category type
     * @param examType    Exam type identifier
     */
    public SubjectAdapter(ArrayList<SubjectsResult> subjects, Context context, int level, int type, boolean isTopic, boolean isLdc, String pscType, String subjectType, int examType) {
        this.subjects = subjects;
        this.context = context;
        this.level = level;
        this.type = type;

        this.isTopic = isTopic;
        this.isLdc = isLdc;
        this.pscType = pscType;
        this.subjectType = subjectType;
        this.examType = examType;
    }

    @NonNull
    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so the row is themed like the RecyclerView
        // and not like the stored context field.
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing false keeps the row from being attached here, because RecyclerView attaches it
        // itself.
        View listItem = layoutInflater.inflate(R.layout.new_sub_item, parent, false);
        return new SubjectViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectViewHolder holder, int position) {

        SubjectsResult subject = subjects.get(position);

        holder.subNameText.setText(subjects.get(position).getSub_name());

        // The icon folder depends only on examType: 1 maps to "preliminary", 2 to "ldc" and
        // anything else to "subject". For example, examType 2 with icon "a.png" loads
        // ".../ldc/crop/a.png".
        Picasso.get()
                .load("https://uploads.example/my/uploads/" + (examType == 1 ? "preliminary" : examType == 2 ? "ldc" : "subject") + "/crop/" + subject.getIcon())
                .into(holder.iconImage, null);

        // A new listener is made on every bind, so a recycled row always opens the subject now
        // bound to it.
        holder.itemView.setOnClickListener(new SubjectClickListener(this, subject));
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }
}
