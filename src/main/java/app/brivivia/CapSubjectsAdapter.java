/*
 * Binds a list of SubjectsResult objects into RecyclerView rows inflated from cgb_sub_item, each
 * showing the subject name and an icon that Picasso loads from the cropped-subject upload folder.
 * Each bind attaches a new CapSubjectClickListener holding this adapter and that row's subject.
 * The listener writes subId, sub and subName back into this adapter and reads context and type
 * from it, so these public fields are state shared between the two classes.
 */
package app.brivivia;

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

public class CapSubjectsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Set by CapSubjectClickListener on tap; until the first tap they keep their default values.
     */
    public int subId;
    public int sub;
    public String subName;
    /**
     * Passed through unchanged as the "type" extra when a subject opens.
     */
    public int type;

    public ArrayList<SubjectsResult> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cgb_sub_item, parent, false);

        return new CapSubjectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CapSubjectViewHolder viewHolder = (CapSubjectViewHolder) holder;
        SubjectsResult subject = items.get(position);
        String path = "http://app-server.example/my/uploads/subject/crop/" + items.get(position).getIcon();
        viewHolder.nameView.setText(items.get(position).getSub_name());
        // Passing null as the callback means success or failure of the image load is not reported.
        Picasso.get().load(path).into(viewHolder.iconView, null);

        viewHolder.innerLayout.setOnClickListener(new CapSubjectClickListener(this, subject));
    }

    public CapSubjectsAdapter(ArrayList<SubjectsResult> items, Context context, int type) {
        this.items = items;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CapSubjectViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView iconView;
        public RelativeLayout innerLayout;

        public CapSubjectViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.sub_name);
            iconView = itemView.findViewById(R.id.icon);
            innerLayout = itemView.findViewById(R.id.inner_lay);
        }
    }


}
