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
 * RecyclerView adapter for displaying subjects.
 * Binds SubjectsResult data to new_sub_item.xml layout.
 */
public class SubjectGridAdapter extends RecyclerView.Adapter<SubjectGridAdapter.SubjectGridViewHolder> {
    public ArrayList<SubjectsResult> subjects;
    public Context context;

    public boolean isLdc;

    public boolean isTopic;
    public String pscType;
    public String subjectType;
    /**
     * subType, subId and subName are filled in by SubjectOpenListener when a row is tapped, not by
     * the constructor.
     */
    public int subType, level, type, subId, examType;
    public String subName;

    /**
     * ViewHolder class representing a single subject item view.
     */
    public class SubjectGridViewHolder extends RecyclerView.ViewHolder {
        public TextView subNameText;
        public ImageView iconImage;

        /**
         * Constructor for SubjectGridViewHolder.
         * Initializes the views for a single subject item.
         *
         * @param itemView The root view of the item layout
         */
        public SubjectGridViewHolder(@NonNull View itemView) {
            super(itemView);

            subNameText = itemView.findViewById(R.id.sub_name);
            iconImage = itemView.findViewById(R.id.icon);
            // The inner layout is looked up but never stored or used.
            RelativeLayout layout = itemView.findViewById(R.id.inner_lay);
        }
    }

    /**
     * Constructor for SubjectGridAdapter.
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
    public SubjectGridAdapter(ArrayList<SubjectsResult> subjects, Context context, int level, int type, boolean isTopic, boolean isLdc, String pscType, String subjectType, int examType) {
        this.subjects = subjects;
        this.context = context;
        this.level = level;
        this.type = type;
        this.isLdc = isLdc;
        this.pscType = pscType;
        this.isTopic = isTopic;
        this.subjectType = subjectType;
        this.examType = examType;
    }

    @NonNull
    @Override
    public SubjectGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the parent's context so that rows pick up the list's theme.
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View listItem = layoutInflater.inflate(R.layout.new_sub_item, parent, false);
        return new SubjectGridViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectGridViewHolder holder, int position) {

        SubjectsResult subject = subjects.get(position);

        holder.subNameText.setText(subjects.get(position).getSub_name());
        // Unlike SubjectAdapter, the folder choice checks isLdc first. Without isLdc the folder is
        // always "subject", whatever examType is. With isLdc, examType 1 gives "preliminary" and
        // any other value gives "ldc".
        Picasso.get()
                .load("https://uploads.example/my/uploads/" + (isLdc ? (examType == 1 ? "preliminary" : "ldc") : "subject") + "/crop/" + subject.getIcon())
                .into(holder.iconImage, null);


        // A new listener per bind ties the click to the subject bound now, not to an earlier one
        // on a recycled view.
        holder.itemView.setOnClickListener(new SubjectOpenListener(this, subject));
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }


}
