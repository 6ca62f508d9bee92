/*
 * Click handler for one achievement row. It copies the entry at its stored position into the
 * adapter's fields, then starts AchievementsView with id, name, exam, image and rank extras, using
 * the adapter's context.
 */
package app.institute.achievements;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.Home.Achievements.AchievementsView;
import com.alsavia.career.Model.InstituteAchievements;

public class AchievementClickListener implements View.OnClickListener
{
    public final AchievementAdapter adapter;
    public final int position;
    public final InstituteAchievements achievements;
    public AchievementClickListener(AchievementAdapter adapter, int position, InstituteAchievements achievements) {
        this.adapter = adapter;
        this.position = position;
        this.achievements = achievements;
    }
    @Override
    public void onClick(View v) {
        // Values are read again from the adapter's current list at the stored position, so they
        // match whichever list the adapter holds when the click happens.
        adapter.achievementId = adapter.achievements.get(position).getId();
        adapter.achievementName = adapter.achievements.get(position).getName();
        adapter.achievementExam = adapter.achievements.get(position).getExam();
        // The rank is turned into a String, so the receiving screen must read the "rank" extra as
        // a String.
        adapter.achievementRank = String.valueOf(adapter.achievements.get(position).getRank());
        adapter.achievementPhoto = adapter.achievements.get(position).getPhoto();

        Log.e("TAG", "news: image name: " + achievements.getPhoto());
        Intent intent = new Intent(adapter.context, AchievementsView.class);
        intent.putExtra("id", adapter.achievementId);
        intent.putExtra("name", adapter.achievementName);
        intent.putExtra("exam", adapter.achievementExam);
        intent.putExtra("image", adapter.achievementPhoto);
        intent.putExtra("rank", adapter.achievementRank);
        adapter.context.startActivity(intent);
        Log.e("TAG", "onClick: ok");
    }
}
