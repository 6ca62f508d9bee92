/*
 * List adapter for an institute's achievements. It inflates one item layout per row and fills the
 * photo, name, exam and rank from the list at that position. Each row gets an
 * AchievementClickListener, which writes the clicked entry into this adapter's public fields
 * before opening the detail screen.
 */
package app.institute.achievements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.InstituteAchievements;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.AchievementHolder>{

    /**
     * Replaced wholesale by the profile callback, which then calls notifyDataSetChanged.
     */
    public ArrayList<InstituteAchievements> achievements;
    public Context context;
    /**
     * Scratch fields set by the click listener just before it builds its Intent; they hold the
     * last clicked entry, not the bound one.
     */
    public int achievementId;
    public String achievementName, achievementPhoto, achievementExam, achievementRank;

    public class AchievementHolder extends RecyclerView.ViewHolder{
        public TextView nameView,rankView,examView;
        public ImageView imageView;

        public AchievementHolder(View view)
        {
            super(view);
            nameView = view.findViewById(R.id.name);
            examView = view.findViewById(R.id.exam);
            rankView = view.findViewById(R.id.rank);
            imageView = view.findViewById(R.id.image);
        }
    }

    public AchievementAdapter(ArrayList<InstituteAchievements> achievements, Context context) {
        this.achievements = achievements;
        this.context = context;
    }

    @Override
    public AchievementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.insti_achievements_item, parent, false);
        return new AchievementHolder(view);
    }

    @Override
    public void onBindViewHolder(AchievementHolder holder, int position) {

        // The local name shadows the list field, so this.achievements is needed to reach the list.
        final InstituteAchievements achievements = this.achievements.get(position);
        // load the achievement photo from the server into the item
        Picasso.get().load("https://media.example/my/uploads/achievements/crop/"+achievements.getPhoto()).into(holder.imageView, null);
        // The rank is shown with a prefix, for example a rank of 3 becomes "Rank: 3".
        holder.rankView.setText("Rank: "+achievements.getRank());
        holder.examView.setText(achievements.getExam());
        holder.nameView.setText(achievements.getName());
        holder.itemView.setOnClickListener(new AchievementClickListener(this,position,achievements));
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

}
