/*
 * Lists institute notifications in a RecyclerView, one myinsti_notifications_item row each. Each
 * row shows a fixed drawable with the notification's title and message. The public items list can
 * be replaced from outside, and notifyDataSetChanged must follow so the rows update. Every row
 * gets a NotificationClickListener that knows only this adapter.
 */
package app.institute.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Myinsti_Notif_Result;
import com.alsavia.career.R;

import java.util.ArrayList;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {

    public Context context;
    /**
     * Must be non-null, because getItemCount calls size on it.
     */
    public ArrayList<Myinsti_Notif_Result> items;

    public NotificationsAdapter(ArrayList<Myinsti_Notif_Result> items, Context context) {
        this.items = items;
        this.context=context;
    }

    @NonNull
    @Override
    public NotificationsAdapter.NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_notifications_item, parent, false);

        return new NotificationsAdapter.NotificationViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull NotificationsAdapter.NotificationViewHolder holder, int position) {
        Myinsti_Notif_Result res = items.get(position);
        // The same icon is set on every bind, so every row, recycled or new, shows the same image.
        holder.image.setImageResource(R.drawable.notif_img2);
        holder.title.setText(items.get(position).getTitle());
        holder.message.setText(items.get(position).getMessage());


        // The listener gets only the adapter, so every row reacts the same way whatever its
        // position.
        holder.itemView.setOnClickListener(new NotificationClickListener(this));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the icon and both text views once per inflated row.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title, message;

        public NotificationViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.notif_proimg);
            title = view.findViewById(R.id.notif_text1);
            message = view.findViewById(R.id.notif_text2);

        }
    }



}
