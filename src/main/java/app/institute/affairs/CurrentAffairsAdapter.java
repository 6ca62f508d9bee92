/*
 * Shows current-affairs items in a RecyclerView, one current_affairs_item row per element of
 * items. Each bound row does three things: Picasso loads its picture from a fixed base URL plus
 * the item's image name, the row shows the item's heading and the fixed text "today", and it gets
 * an AffairClickListener for its position. The public id, heading, description and image fields
 * stay at their defaults (0 and null) until a row is tapped. The listener then fills them from the
 * tapped item, and it also reads items and context from here.
 */
package app.institute.affairs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.MyInstiResponse;
import com.alsavia.career.Model.MyInsti_CurrentAffair;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CurrentAffairsAdapter extends RecyclerView.Adapter {
    public ArrayList<MyInsti_CurrentAffair> items;
    public Context context;
    public String heading, description, image;
    public int id;

    public CurrentAffairsAdapter(ArrayList<MyInsti_CurrentAffair> items, Context context) {
        MyInstiResponse myInstiResponse = new MyInstiResponse();
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.current_affairs_item, parent, false);
        return new AffairViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AffairViewHolder viewHolder = (AffairViewHolder) holder;

        MyInsti_CurrentAffair currentAffair = items.get(position);
        String img_url = "https://media.example/uploads/current_affair/" + currentAffair.getImage();

        Picasso.get()
                .load(img_url)
                .into(viewHolder.imageView, null);
        viewHolder.headingView.setText(items.get(position).getHeading());
        viewHolder.timeView.setText("today");

        // A new listener is made at every bind and replaces the one on a recycled row, so a tap
        // uses the position that row was last bound to.
        viewHolder.itemView.setOnClickListener(new AffairClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AffairViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView headingView, timeView;

        public AffairViewHolder(@NonNull View itemView) {
            super(itemView);
            headingView = itemView.findViewById(R.id.nameTV);
            imageView = itemView.findViewById(R.id.imgTV);
            timeView = itemView.findViewById(R.id.timeView);
        }
    }
}
