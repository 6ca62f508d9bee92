/*
 * Binds subjects to cgb_sub_item rows in a RecyclerView: the name goes into a TextView and Picasso
 * fetches the icon by appending the subject's icon file name to a fixed remote path. Tapping a row
 * hands the bound SubjectsResult to SubjectAdapterClickListener, which records the subject in this
 * adapter's public fields and opens either Capsule_2 or Capsule_3.
 */
package app.subject.capsule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder>{
    public ArrayList<SubjectsResult> subjects;
    public Context context;
    /**
     * Written by SubjectAdapterClickListener on every tap and read back by it at once to build the
     * intent.
     */
    public int subId, subType;
    public String subName;
    /**
     * Forwarded by the click listener only when it opens Capsule_2.
     */
    public int type;


    public SubjectAdapter(ArrayList<SubjectsResult> subjects, Context context, int type) {
        this.subjects = subjects;
        this.context = context;
        this.type = type;
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cgb_sub_item, parent, false);
        return new SubjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {
        SubjectsResult result = subjects.get(position);

        holder.subNameView.setText(result.getSub_name());
        Picasso.get().load("https://media.example/my/uploads/subject/crop/" + result.getIcon()).into(holder.iconView, null);

        // The listener holds the result object, not the position, so it opens the subject that was
        // bound here.
        holder.itemView.setOnClickListener(new SubjectAdapterClickListener(this, result));

    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView subNameView;
        public ImageView iconView;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            subNameView = itemView.findViewById(R.id.sub_name);
            iconView = itemView.findViewById(R.id.icon);
            RelativeLayout innerLayout = itemView.findViewById(R.id.inner_lay);
        }
    }
}
