/*
 * Opens AchievementsView for a clicked card. onClick reads the item at the stored position from
 * the adapter's list and copies its id, name, exam, rank and photo into the adapter's shared
 * public fields. It then sends those fields as Intent extras and starts the screen through the
 * adapter's context.
 */
package app.achievements;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Achievements.AchievementsView;

/**
 * Item click listener for Achievement cards.
 * Collects data at the moment of click and passes it
 * to AchievementsView activity.
 */
public class AchievementClickListener implements View.OnClickListener {

    public final AchievementAdapter adapter;
    public final int position;

    public AchievementClickListener(AchievementAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AchievementAdapter a = adapter;
        int pos = position;

        a.id    = a.achievements.get(pos).getId();
        a.name  = a.achievements.get(pos).getName();
        a.exam  = a.achievements.get(pos).getExam();
        // The rank is sent as a String, so the receiving screen reads it as a string extra.
        a.rank  = String.valueOf(a.achievements.get(pos).getRank());
        a.photo = a.achievements.get(pos).getPhoto();

        Intent intent = new Intent(a.context, AchievementsView.class);
        intent.putExtra("id",    a.id);
        intent.putExtra("name",  a.name);
        intent.putExtra("exam",  a.exam);
        // The photo value travels under the key "image", not "photo".
        intent.putExtra("image", a.photo);
        intent.putExtra("rank",  a.rank);
        a.context.startActivity(intent);
    }
}
