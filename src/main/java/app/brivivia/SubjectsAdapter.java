/*
 * Binds SubjectsResult items into cgb_sub_item rows with the subject name and an icon that Picasso
 * loads from the cropped-subject upload folder. Each bind gives the row's inner layout a new
 * SubjectClickListener, which writes subId, sub and subName into this adapter and reads context
 * and type from it. These public fields are therefore state shared with that listener. It matches
 * CapSubjectsAdapter except for the listener class, whose launch also carries the icon name.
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

public class SubjectsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * These keep their defaults until a row is tapped; after that they hold the last tapped
     * subject.
     */
    public int subId;
    public int sub;
    public String subName;
    public int type;

    public ArrayList<SubjectsResult> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cgb_sub_item, parent, false);

        return new SubjectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SubjectViewHolder viewHolder = (SubjectViewHolder) holder;
        SubjectsResult subject = items.get(position);
        String path = "http://app-server.example/my/uploads/subject/crop/" + items.get(position).getIcon();
        viewHolder.nameView.setText(items.get(position).getSub_name());
        Picasso.get().load(path).into(viewHolder.iconView, null);

        // The listener is set on innerLayout rather than the whole item view, so taps outside that
        // layout are not handled.
        viewHolder.innerLayout.setOnClickListener(new SubjectClickListener(this, subject));
    }

    public SubjectsAdapter(ArrayList<SubjectsResult> items, Context context, int type) {
        this.items = items;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView iconView;
        public RelativeLayout innerLayout;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.sub_name);
            iconView = itemView.findViewById(R.id.icon);
            innerLayout = itemView.findViewById(R.id.inner_lay);
        }
    }


}
