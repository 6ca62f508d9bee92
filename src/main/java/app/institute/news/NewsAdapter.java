/*
 * Shows institute news items in a RecyclerView, loading each item's cropped image with Picasso and
 * setting its title and author text. Clicks are handled by NewsClickListener. Before opening the
 * detail screen, that listener copies the tapped item's fields into this adapter's public fields,
 * so those fields hold the last tapped item.
 */
package app.institute.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.MyInsti_News;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    /**
     * Hold the most recently tapped item's values; NewsClickListener writes them, and they keep
     * their defaults (0 and null) until the first tap.
     */
    public int newsId;
    public String title,description,author,image;
    public Context context;
    public ArrayList<MyInsti_News> items;

    public NewsAdapter(ArrayList<MyInsti_News> list, Context context) {
        this.items = list;
        this.context = context;
    }

    @NonNull
    @Override
    public NewsAdapter.NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_news_item, parent, false);
        return new NewsAdapter.NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, final  int position) {
        final MyInsti_News mni = items.get(position);
        // The image file name is appended to a fixed uploads path; with a null Callback, a
        // successful or failed load is not reported back.
        Picasso.get().load("https://portal.example/my/uploads/institutes/news/crop/" + mni.getImage()).into(holder.image, null);
        holder.title.setText(items.get(position).getTitle());
        holder.author.setText(items.get(position).getAuthor());


        // The listener captures the position at bind time. If items is replaced or reordered
        // without a rebind, a tap reads whatever item now sits at that index.
        holder.itemView.setOnClickListener(new NewsClickListener(this,position));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the image and the two text views once per inflated row.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title, author;

        public NewsViewHolder( View view) {
            super(view);

            image = view.findViewById(R.id.images);
            title = view.findViewById(R.id.text1);
            author = view.findViewById(R.id.text2);

        }
    }

}
