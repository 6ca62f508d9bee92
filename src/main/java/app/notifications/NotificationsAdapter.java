/*
 * Binds notification models to RecyclerView rows with two text lines, a title that is bold for
 * status 0 and an optional Picasso thumbnail. Each row's image base URL is chosen by notification
 * type, and that same base goes to a NotificationClickListener so the details screen builds image
 * addresses the same way. The network callback replaces the notifications field directly and then
 * calls notifyDataSetChanged.
 */
package app.notifications;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.NotificationModel;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter {
    /**
     * Public and replaced wholesale from outside; getItemCount reads its size, so it must not be
     * null.
     */
    public List<NotificationModel> notifications;
    public Context context;

    public NotificationsAdapter(Context context, List<NotificationModel> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.notifications_item, parent,false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        NotificationModel notification = notifications.get(position);

        //assign the notification texts to the textView
        viewHolder.title.setText(notification.getText1());
        viewHolder.subtitle.setText(notification.getText2());

        // set title bold when the notification status is 0
        int style = Typeface.NORMAL;
        if (notification.getStatus() == 0) {
            style = Typeface.BOLD;
        }
        // The style is set on every bind, NORMAL included, so a recycled row does not keep bold
        // text from an earlier status-0 item.
        viewHolder.title.setTypeface(null, style);

        //Assign url based on notification type
        String url = "";
        // Types not listed, for example 3, leave url empty, so the image name is loaded as it
        // stands and the click listener receives an empty base.
        switch (notification.getType()) {
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
                url = "https://media.example/uploads/institute/crop/";
                break;
            case 2:
                url = "https://media.example/uploads/news/";
                break;
            case 8:
                url = "https://media.example/uploads/videos/";
                break;
        }
        //check whether an image is present in notification
        if (notification.getImage() != null) {
            // Visibility is set in both branches because holders are recycled; the null callback
            // means Picasso load errors are not reported back here.
            viewHolder.thumbnail.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(url + notification.getImage())
                    .into(viewHolder.thumbnail, null);
        } else viewHolder.thumbnail.setVisibility(View.GONE);
        //Set click listener using the separate class
         viewHolder.itemView.setOnClickListener(
                 new NotificationClickListener(this, notification, url)
         );
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title, subtitle;

        public NotificationViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.notif_proimg);
            title = view.findViewById(R.id.notif_text1);
            subtitle = view.findViewById(R.id.notif_text2);
        }
    }
}
