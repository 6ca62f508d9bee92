/*
 * Opens a live class link with an ACTION_VIEW intent through the adapter's context when the row's
 * status area is tapped.
 */
package app.liveclass;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alsavia.career.Model.LiveClassResult;

public class JoinLiveClickListener implements View.OnClickListener {
    public final LiveClassAdapter adapter;
    public final LiveClassResult result;

    @Override
    public void onClick(View v) {
        String link = this.result.getLink();
        // A null link makes the tap do nothing; any other string is parsed as a URI as it stands.
        if (link != null) {
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(link)));
        }
    }

    public JoinLiveClickListener(LiveClassAdapter adapter, LiveClassResult result) {
        this.adapter = adapter;
        this.result = result;
    }
}
