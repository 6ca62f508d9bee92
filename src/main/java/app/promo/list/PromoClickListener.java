/*
 * Opens the VideoPlayer screen for one promo. Its id, video URL, heading, description and
 * thumbnail travel as intent extras under those string keys, which the player must read back. The
 * adapter's context starts the activity.
 */
package app.promo.list;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Videos.VideoPlayer;
import com.alsavia.career.Model.PromoResult;

public class PromoClickListener implements View.OnClickListener {
    public final PromoAdapter adapter;
    public final PromoResult promo;

    public PromoClickListener(PromoAdapter adapter, PromoResult promo) {
        this.adapter = adapter;
        this.promo = promo;
    }

    @Override
    public void onClick(View view) {
        Intent intent= new Intent(adapter.context, VideoPlayer.class);
        intent.putExtra("id",promo.getId());
        intent.putExtra("video_url",promo.getVideo_url());
        intent.putExtra("heading",promo.getHeading());
        intent.putExtra("description",promo.getDescription());
        intent.putExtra("thumbnail",promo.getThumbnail());
        adapter.context.startActivity(intent);
    }
}
