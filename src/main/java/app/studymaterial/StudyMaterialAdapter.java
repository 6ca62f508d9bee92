/*
 * Binds study-material rows in a RecyclerView. Each row shows a fixed notes icon with the
 * material's title and date, and its bookmark button is hidden. A tap on the row goes to
 * StudyFileClickListener and a tap on the more button to StudyMenuClickListener. Both listeners
 * receive this adapter and the row position, and they read the current materials list and context
 * only when clicked. fileName and heading hold the values of the file most recently opened through
 * the click listener.
 */
package app.studymaterial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.StudyMaterialModel;
import com.alsavia.career.R;

import java.util.List;

public class StudyMaterialAdapter extends RecyclerView.Adapter {

    /**
     * Both click listeners use this context to start activities.
     */
    public Context context;
    public List<StudyMaterialModel> materials;
    /**
     * Set by StudyFileClickListener just before it opens a file; it is not read during binding.
     */
    public String fileName;
    public String heading;

    public StudyMaterialAdapter(List<StudyMaterialModel> materials, Context context) {
        this.materials = materials;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = app.base.view.util.LayoutHelper.inflate(parent, R.layout.subjects_3_item, parent, false);

        return new StudyMaterialHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudyMaterialHolder VH = (StudyMaterialHolder) holder;

        VH.icon.setImageResource(R.drawable.notes_capsules);
        VH.titleView.setText(materials.get(position).getTitle());
        VH.dateView.setText(materials.get(position).getDate());

        int id = materials.get(position).getId();
        StudyMaterialModel m = materials.get(position);

        // New listeners are attached on every bind because holders are recycled, so a reused row
        // must not keep the previous position.
        VH.itemView.setOnClickListener(new StudyFileClickListener(this, position));
        // The bookmark button is hidden on every row, so only the more button appears.
        VH.bookmarkButton.setVisibility(View.GONE);
        VH.moreButton.setOnClickListener(new StudyMenuClickListener(this, position, VH.moreButton));
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    public class StudyMaterialHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView titleView, dateView;
        public ImageButton moreButton, bookmarkButton;

        public StudyMaterialHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.image1);
            titleView = itemView.findViewById(R.id.text1);
            dateView = itemView.findViewById(R.id.text2);
            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);
        }
    }
}
