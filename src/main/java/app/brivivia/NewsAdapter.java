/*
 * Lists HomeNews items in RecyclerView rows from news_item, showing a Picasso-loaded image, the
 * title and the author. Each bind attaches a NewsClickListener holding the adapter, the position
 * and the item. On tap, that listener copies the item's id, title, description, author and image
 * into this adapter's public fields and reads context from here to start News_2, so those fields
 * act as shared state.
 */
package app.brivivia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.HomeNews;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    public Context context;
    public ArrayList<HomeNews> items;
    /**
     * Written only by NewsClickListener; they keep the values of the last tapped item until the
     * next tap.
     */
    public int id;
    public String title, description, author, image;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);

        return new NewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewsViewHolder viewHolder = (NewsViewHolder) holder;
        HomeNews news = items.get(position);
        // The item's image name is appended directly to the news upload folder path.
        String path = "http://app-server.example/my/uploads/news/"+news.getImage();
        Picasso.get().load(path).into(viewHolder.imageView, null);
        viewHolder.titleView.setText(items.get(position).getTitle());

        viewHolder.authorView.setText(items.get(position).getAuthor());



        // Both the position and the item are captured; the listener uses the position to read the
        // extras again from items.
        viewHolder.itemView.setOnClickListener(new NewsClickListener(this,position,news));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public NewsAdapter(ArrayList<HomeNews> items, Context context, String type) {
        this.items = items;
        this.context = context;


    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, authorView;
        public ImageView imageView;


        public NewsViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.images);
            titleView = itemView.findViewById(R.id.text1);
            authorView = itemView.findViewById(R.id.text2);


        }
    }


}
