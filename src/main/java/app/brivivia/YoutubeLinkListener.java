/*
 * When tapped, opens the home response's video link in the YouTube app, or shows a toast if the
 * link is null or empty.
 */
package app.brivivia;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.Model.HomeResponse;

public class YoutubeLinkListener implements View.OnClickListener {
    public final HomeResponse response;
    public final BriviVia home;

    public YoutubeLinkListener(BriviVia home, HomeResponse response) {
        this.home = home;
        this.response = response;
    }

    @Override
    public void onClick(View v) {


        // TextUtils.isEmpty is true for both null and "", so either one leads to the toast.
        if (!TextUtils.isEmpty(this.response.getAllkerala_link())) {
            Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.response.getAllkerala_link()));
            webIntent.addFlags(268435456);
            // Limits the view intent to the YouTube app, so the link isn't offered to a browser or
            // other handler.
            webIntent.setPackage("com.google.android.youtube");
            this.home.startActivity(webIntent);
            return;
        }
        Toast.makeText(this.home.getApplicationContext(), "Something wrong while loading the video", Toast.LENGTH_SHORT).show();

    }
}
