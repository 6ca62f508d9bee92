/*
 * Lists subjects with a name and a Picasso-loaded icon, using the same cgb_sub_item layout as
 * SubjectGridAdapter. Each bind attaches a SubjectClickListener that holds this adapter. On a tap,
 * the listener stores the subject in selectedSub, selectedSubId and selectedSubName. It then opens
 * VideosSub_2 or Videos through context, adding type only for the first.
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

public class SubjectListAdapter extends RecyclerView.Adapter {
    public ArrayList<SubjectsResult> subjects;
    public Context context;
    /**
     * Filled by SubjectClickListener on each tap and read back by it to build the intent.
     */
    public int selectedSub, selectedSubId;
    public String selectedSubName;
    /**
     * Fixed at construction, and logged and forwarded by the click listener.
     */
    public int type;

    public class SubjectListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView iconImage;

        public SubjectListViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.sub_name);
            iconImage = itemView.findViewById(R.id.icon);
            RelativeLayout rltLay = itemView.findViewById(R.id.inner_lay);
        }
    }

    public SubjectListAdapter(ArrayList<SubjectsResult> subjects, Context context, int type) {
        this.subjects = subjects;
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view ids looked up in SubjectListViewHolder must exist in this layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cgb_sub_item, parent, false);
        return new SubjectListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SubjectListViewHolder holder = (SubjectListViewHolder) viewHolder;
        SubjectsResult subject = subjects.get(position);
        holder.nameText.setText(subjects.get(position).getSub_name());
        // The image name is appended to a fixed base URL with no encoding. A null name becomes the
        // text "null" in the path.
        Picasso.get().load("https://media.example/my/uploads/subject/crop/"+subjects.get(position).getImage()).into(holder.iconImage, null);

        // Replacing the listener on each bind keeps the captured subject tied to the current row
        // after recycling.
        holder.itemView.setOnClickListener(new SubjectClickListener(this, subject));
    }

    @Override
    public int getItemCount() {
        // Throws if subjects is null, since there is no guard.
        return subjects.size();
    }
}
