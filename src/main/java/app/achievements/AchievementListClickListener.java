/*
 * Starts AchievementsView for a clicked list row. onClick looks up the row at the position
 * captured during binding and copies its id, name, exam, rank and photo into the
 * AchievementListAdapter's public fields. It then packs those fields into Intent extras and starts
 * the screen from the adapter's context.
 */
package app.achievements;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Achievements.AchievementsView;

/**
 * Item click listener for Achievement list cards.
 * Collects data at the moment of click and passes it
 * to AchievementsView activity.
 */
public class AchievementListClickListener implements View.OnClickListener {

    public final AchievementListAdapter adapter;
    public final int position;

    public AchievementListClickListener(AchievementListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AchievementListAdapter a = adapter;
        int pos = position;

        a.id    = a.achievements.get(pos).getId();
        a.name  = a.achievements.get(pos).getName();
        a.exam  = a.achievements.get(pos).getExam();
        // The rank goes into the Intent as a String, not a number.
        a.rank  = String.valueOf(a.achievements.get(pos).getRank());
        a.photo = a.achievements.get(pos).getPhoto();

        Intent intent = new Intent(a.context, AchievementsView.class);
        intent.putExtra("id",    a.id);
        intent.putExtra("name",  a.name);
        intent.putExtra("exam",  a.exam);
        // The photo value is sent under the key "image".
        intent.putExtra("image", a.photo);
        intent.putExtra("rank",  a.rank);
        a.context.startActivity(intent);
    }
}
