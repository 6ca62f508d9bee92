/*
 * Shows a list of subjects in a RecyclerView, each row built from cgb_sub_item with the subject
 * name and an icon that Picasso loads from a remote path ending in the icon file name. Each row
 * gets a CapsuleSubjectClickListener holding the subject object itself, which writes the chosen
 * subject into this adapter's public fields and opens the next capsule screen.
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

public class CapsuleSubjectAdapter extends RecyclerView.Adapter<CapsuleSubjectAdapter.CapsuleSubjectViewHolder>{
    public ArrayList<SubjectsResult> subjects;
    public Context context;
    /**
     * Filled by CapsuleSubjectClickListener on each tap, so they hold the last tapped subject.
     */
    public int subId, subType;
    public String subName;
    /**
     * Not used for binding; the click listener forwards it as the type extra when opening
     * Capsule_2.
     */
    public int type;


    public CapsuleSubjectAdapter(ArrayList<SubjectsResult> subjects, Context context, int type) {
        this.subjects = subjects;
        this.context = context;
        this.type = type;
    }

    @Override
    public CapsuleSubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cgb_sub_item, parent, false);
        return new CapsuleSubjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CapsuleSubjectViewHolder holder, int position) {
        SubjectsResult result = subjects.get(position);

        holder.subNameView.setText(result.getSub_name());
        // Passing null as the callback means load success or failure is not reported back.
        Picasso.get().load("https://media.example/my/uploads/subject/crop/" + result.getIcon()).into(holder.iconView, null);

        holder.itemView.setOnClickListener(new CapsuleSubjectClickListener(this, result));

    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public class CapsuleSubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView subNameView;
        public ImageView iconView;

        public CapsuleSubjectViewHolder(View itemView) {
            super(itemView);
            subNameView = itemView.findViewById(R.id.sub_name);
            iconView = itemView.findViewById(R.id.icon);
            RelativeLayout innerLayout = itemView.findViewById(R.id.inner_lay);
        }
    }
}
