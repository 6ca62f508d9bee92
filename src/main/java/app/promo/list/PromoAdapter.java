/*
 * Lists promos in a RecyclerView. Each row shows a heading and a thumbnail, which Picasso loads
 * from a fixed upload path plus the promo's thumbnail name. Tapping a row opens the video player
 * through PromoClickListener, which reads the context stored here to start the activity.
 */
package app.promo.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.PromoResult;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PromoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied, so the caller's later changes show only after a notify call
     * on this adapter.
     */
    public ArrayList<PromoResult> promos;
    public Context context;

    public PromoAdapter(ArrayList<PromoResult> promos, Context context) {
        this.promos = promos;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return promos.size();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_item, parent,false);
        return new PromoViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {

        // The cast holds because onCreateViewHolder creates only PromoViewHolder instances.
        PromoViewHolder viewHolder= (PromoViewHolder) holder;
        PromoResult promo= promos.get(position);

        // load the thumbnail into the image view
        Picasso.get().load("https://videos.example/my/uploads/videos/"+promo.getThumbnail()).into(viewHolder.thumbnail, null);
        viewHolder.headingText.setText(promo.getHeading());
        // A new listener on every bind, so a recycled row opens the promo now bound to it rather
        // than an earlier one.
        viewHolder.itemView.setOnClickListener(new PromoClickListener(this,promo));
    }






    /**
     * Inner class; it caches the heading and image views so binding skips repeated lookups.
     */
    public class PromoViewHolder extends RecyclerView.ViewHolder{

        public TextView headingText;
        public ImageView thumbnail;


        public PromoViewHolder(View view) {
            super(view);

            // bind views
            headingText=view.findViewById(R.id.heading);
            thumbnail=view.findViewById(R.id.image);

        }
    }


}
