/*
 * Shows each achievement as a RecyclerView card. onCreateViewHolder inflates achievements_item
 * into an AchievementViewHolder, and onBindViewHolder fills it from the list entry at that
 * position and attaches an AchievementClickListener. The constructor keeps the list reference it
 * is given, so items added to that same list appear after the adapter is notified.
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

public class AchievementAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<AchievementsResult> achievements;
    /**
     * Not set here; AchievementClickListener writes these on each click, so they hold the last
     * clicked item, not the one last bound.
     */
    public int id;
    public String name, exam, rank, photo;

    public class AchievementViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView examView;
        public TextView rankView;
        public CircleImageView imageView;


        /**
         * Looks up the four child views once per inflated card so that each later bind reuses them
         * without searching the layout.
         */
        public AchievementViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView  = itemView.findViewById(R.id.name);
            examView  = itemView.findViewById(R.id.exam);
            rankView  = itemView.findViewById(R.id.rank);
            imageView = itemView.findViewById(R.id.image);
        }
    }

    public AchievementAdapter(ArrayList<AchievementsResult> achievements, Context context) {
        this.achievements = achievements;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new AchievementViewHolder(
                LayoutInflater.from(parent.getContext())
                .inflate(R.layout.achievements_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only AchievementViewHolder instances.
        AchievementViewHolder h = (AchievementViewHolder) holder;
        AchievementsResult data = achievements.get(position);

        // Picasso loads the cropped image asynchronously by appending the photo value to a fixed
        // folder URL. The null callback means load success or failure is not reported.
        Picasso.get().load(
                "https://cdn.example/my/uploads/achievements/crop/" + data.getPhoto()
        ).into(h.imageView, null);

        // Prefixes the rank, so a rank of 5 reads "Rank: 5".
        h.rankView.setText("Rank: " + data.getRank());
        h.examView.setText(data.getExam());
        h.nameView.setText(data.getName());

        // A new listener is made on each bind and captures this bind's position; it reads the list
        // again at click time.
        h.itemView.setOnClickListener(new AchievementClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }
}
