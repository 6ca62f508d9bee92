/*
 * Shows subjects as rows with a name and a Picasso-loaded image, and gives each row a
 * SubjectClickListener that opens the next screen. The id and level given at construction pass
 * unchanged to every click. The listener fills in subId with the subject last tapped.
 */
package app.practice2;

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

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.SubjectViewHolder> {


    /**
     * Read directly on each bind and count and not copied, so a caller that changes it must notify
     * the adapter.
     */
    public ArrayList<SubjectsResult> subjects;

    public Context context;

    /**
     * SubjectClickListener sends this and id as int extras.
     */
    public int level;
    public int id;
    public String subId;

    public SubjectListAdapter(ArrayList<SubjectsResult> subjects, Context context, int id, int level) {
        this.subjects = subjects;
        this.context = context;
        this.id = id;
        this.level = level;
    }


    @NonNull
    @Override
    public SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_sub_item, parent, false);

        return new SubjectViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull SubjectViewHolder holder, int position) {

        SubjectsResult subject = subjects.get(position);

        holder.titleView.setText(subjects.get(position).getSub_name());

        // The image file name is appended to a fixed crop upload path; with a null callback, load
        // failures are not reported.
        Picasso.get().load("https://coursehub.example/my/uploads/subject/crop/" + subjects.get(position).getSub_image()).into(holder.iconView, null);


        // A new listener on each bind makes a recycled row open its current subject.
        holder.itemView.setOnClickListener(new SubjectClickListener(this, subject));


    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView iconView;

        public SubjectViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.sub_name);
            iconView = itemView.findViewById(R.id.icon);

            RelativeLayout innerLay = itemView.findViewById(R.id.inner_lay);

        }
    }
}
