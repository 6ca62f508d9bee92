/*
 * Shows achievements as RecyclerView rows inflated from achievements_list_item. onBindViewHolder
 * fills each AchievementListViewHolder from the list entry at that position and attaches an
 * AchievementListClickListener. It differs from AchievementAdapter in that the rank appears as
 * bare text, without a prefix. The field is typed List, but the constructor only accepts an
 * ArrayList, and it stores that reference without copying.
 */
package app.achievements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.AchievementsResult;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AchievementListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AchievementsResult> achievements;
    /**
     * AchievementListClickListener fills these fields on each click, so they reflect the last
     * clicked row.
     */
    public int id;
    public String name, exam, rank, photo;

    public class AchievementListViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView examView;
        public TextView rankView;
        public CircleImageView imageView;


        /**
         * Finds the name, exam, rank and image views once, when the row is inflated, so binds
         * reuse them.
         */
        public AchievementListViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView  = itemView.findViewById(R.id.name);
            examView  = itemView.findViewById(R.id.exam);
            rankView  = itemView.findViewById(R.id.rank);
            imageView = itemView.findViewById(R.id.image);
        }
    }

    public AchievementListAdapter(Context context, ArrayList<AchievementsResult> achievements) {
        this.achievements = achievements;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new AchievementListViewHolder(
                LayoutInflater.from(parent.getContext())
                .inflate(R.layout.achievements_list_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe to cast because onCreateViewHolder creates only AchievementListViewHolder.
        AchievementListViewHolder h = (AchievementListViewHolder) holder;
        AchievementsResult data = achievements.get(position);

        // The image URL is the fixed crop folder plus the photo value. Picasso fetches it off the
        // main thread, and the null callback means load results are not reported.
        Picasso.get().load(
                "https://cdn.example/my/uploads/achievements/crop/" + data.getPhoto()
        ).into(h.imageView, null);

        // String.valueOf turns the rank into text, so a rank of 5 shows as "5".
        h.rankView.setText(String.valueOf(data.getRank()));
        h.examView.setText(data.getExam());
        h.nameView.setText(data.getName());

        // Each bind makes a fresh listener that holds this bind's position.
        h.itemView.setOnClickListener(new AchievementListClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }
}
