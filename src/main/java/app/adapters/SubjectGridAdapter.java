/*
 * Shows subjects as rows inflated from cgb_sub_item. Each row has a name and an icon that Picasso
 * loads from a fixed base URL plus the subject's image name. Each bind attaches a
 * SubjectItemClickListener holding this adapter. On a tap it writes the subject into the selected
 * fields and starts the next screen using context and type. The context must therefore be able to
 * start activities.
 */
package app.adapters;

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

import java.util.ArrayList;

public class SubjectGridAdapter extends RecyclerView.Adapter {
    public ArrayList<SubjectsResult> subjects;
    public Context context;
    /**
     * Only SubjectItemClickListener writes these, on a tap. It reads them back straight away to
     * fill the intent extras.
     */
    public int selectedSub, selectedSubId;
    public String selectedSubName;
    /**
     * Forwarded as the "type" extra, but only when the tapped subject's sub flag is 1.
     */
    public int type;

    public class SubjectGridViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView iconImage;

        public SubjectGridViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.sub_name);
            iconImage = itemView.findViewById(R.id.icon);
            RelativeLayout rltLay = itemView.findViewById(R.id.inner_lay);
        }
    }

    public SubjectGridAdapter(ArrayList<SubjectsResult> subjects, Context context, int type) {
        this.subjects = subjects;
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout and view ids as SubjectListAdapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cgb_sub_item, parent, false);
        return new SubjectGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SubjectGridViewHolder holder = (SubjectGridViewHolder) viewHolder;
        SubjectsResult subject = subjects.get(position);
        holder.nameText.setText(subjects.get(position).getSub_name());
        Picasso.get().load("https://media.example/my/uploads/subject/crop/"+subjects.get(position).getImage()).into(holder.iconImage, null);

        // A new listener replaces the old one on a recycled view, so the captured subject always
        // matches this position.
        holder.itemView.setOnClickListener(new SubjectItemClickListener(this, subject));
    }

    @Override
    public int getItemCount() {
        // The list must not be null; there is no guard here, unlike CommentAdapter.
        return subjects.size();
    }
}
