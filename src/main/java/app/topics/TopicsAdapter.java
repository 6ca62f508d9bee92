/*
 * Shows TopicModel tiles from topic_item, each with its name and a circle drawable picked by row
 * position, and attaches a TopicClickListener on every bind. TopicsCallback replaces the public
 * topics list and calls notifyDataSetChanged. The listener field is only read by
 * TopicClickListener, which casts it to MainTodayTask.
 */
package app.topics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.TopicModel;
import com.alsavia.career.R;

import java.util.ArrayList;
import java.util.List;

public class TopicsAdapter extends RecyclerView.Adapter {

    public List<TopicModel> topics;
    /**
     * Must be a MainTodayTask at click time, because TopicClickListener casts it to that.
     */
    public TopicsAdapterListener listener;

    public TopicsAdapter(ArrayList<TopicModel> topics, TopicsAdapterListener listener){
        this.topics = topics;
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_item, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TopicViewHolder topicHolder = (TopicViewHolder) holder;
        final TopicModel topic = topics.get(position);

        topicHolder.nameText.setText(topic.getName());

        int bgColor;
        // A negative id, such as the exam-history entry with id -1, shows a refresh icon instead
        // of a coloured circle.
        if(topic.getId() < 0){
            bgColor = R.drawable.ic_baseline_refresh_36;
        } else {
            // Cycles through nine drawables by position: position 10 gives 10%9 = 1, light red,
            // and positions 8 and 17 fall to dark blue. The colour follows the row, not the topic,
            // so filtering shifts colours.
            switch (position%9) {
                case 0: bgColor = R.drawable.circle_light_green; break;
                case 1: bgColor = R.drawable.circle_light_red; break;
                case 2: bgColor = R.drawable.circle_light_black; break;
                case 3: bgColor = R.drawable.circlei_orange; break;
                case 4: bgColor = R.drawable.blue_circle; break;
                case 5: bgColor = R.drawable.green_circle1; break;
                case 6: bgColor = R.drawable.audio_category_bg4_circle; break;
                case 7: bgColor = R.drawable.audio_category_bg1_circle; break;
                default: bgColor = R.drawable.circle_dark_blue;
            }
        }


        // bgColor holds a drawable resource id and is shown as the tile image.
        topicHolder.icon.setImageResource(bgColor);

        topicHolder.itemView.setOnClickListener(new TopicClickListener(this, topic));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView nameText;

        public TopicViewHolder(View view){
            super(view);
            icon = view.findViewById(R.id.icon);
            nameText = view.findViewById(R.id.nameTV);
        }

    }

    /**
     * Declares no methods; it only types the listener field.
     */
    public interface TopicsAdapterListener {
    }
}
