/*
 * Lists video classes with a thumbnail, a heading and a display date, and attaches a
 * ClassClickListener to each row. The stored date text is parsed as yyyy-MM-dd and shown as the
 * full month name and day in the device locale. For example, month 03 and day 05 display as "March
 * 5" in an English locale. Thumbnails load through Picasso from the videos upload path.
 */
package app.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Class_Model;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoClassAdapter extends RecyclerView.Adapter<VideoClassAdapter.VideoViewHolder> {
    public Context context;
    /**
     * The same list instance passed to the constructor; item count and binding both read it.
     */
    public List<Class_Model> videos;
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView, headingView;
        public ImageView thumbnail;
        public VideoViewHolder(View v){
            super(v);
            thumbnail = v.findViewById(R.id.image);
            TextView countDown = v.findViewById(R.id.countDown);
            dateView = v.findViewById(R.id.date);
            headingView = v.findViewById(R.id.heading);

        }
    }
    public VideoClassAdapter(Context c, ArrayList<Class_Model> videos) {
        context = c;
        this.videos = videos;
    }

    @NonNull
    @Override
    public VideoClassAdapter.VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_class_item, parent, false);
        return new VideoClassAdapter.VideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoClassAdapter.VideoViewHolder holder, int position) {
        Class_Model v = videos.get(position);
        // format writes the full month name and the day without a leading zero, with no year;
        // format2 reads the stored yyyy-MM-dd text.
        SimpleDateFormat format = new SimpleDateFormat("MMMM d", Locale.getDefault());
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // If the date is missing or does not parse, the exception is only logged and dateView
            // keeps whatever text a recycled row last showed.
            Date date = format2.parse(v.getDate());
            // A recycled row whose new date fails to parse keeps showing the previous row's date.
            holder.dateView.setText(format.format(date));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // Set on every bind, so the heading always matches the row.
        holder.headingView.setText(v.getHeading());
        // Picasso fetches asynchronously, and each bind issues a request for this row's thumbnail
        // into the holder's image view.
        Picasso.get().load("https://media-host.example/my/uploads/videos/" + videos.get(position).getThumb()).into(holder.thumbnail, null);
        // The listener gets the adapter and this row's model object.
        holder.itemView.setOnClickListener(new ClassClickListener(this, v));
    }
    @Override
    public int getItemCount() {
        // Read straight from the list, so the list must be non-null.
        return videos.size();
    }
}
