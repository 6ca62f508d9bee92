/*
 * Opens News_2 for one tapped news row, passing id, title, description, image and author as extras
 * after storing them in NewsAdapter's public fields.
 */
package app.brivivia;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.Home.News.News_2;
import com.alsavia.career.Model.HomeNews;

public class NewsClickListener implements View.OnClickListener{

    /**
     * Holds both the row position and the bound item; the extras come from items.get(position),
     * while news is only used for logging.
     */
    public final NewsAdapter adapter;
    public final int position;
    public final HomeNews news;


    public NewsClickListener(NewsAdapter adapter, int position, HomeNews news) {
        this.adapter = adapter;
        this.position = position;
        this.news = news;
    }


    @Override
    public void onClick(View view) {
        // Runs before the fields are updated, so it shows the previously tapped item, or nulls on
        // the first tap.
        Log.e("adapter", "onClick: heading: "+adapter.title+"   des: "+adapter.description);
        adapter.id = adapter.items.get(position).getId();
        adapter.title = adapter.items.get(position).getTitle();
        adapter.description = adapter.items.get(position).getDescription();
        adapter.author = adapter.items.get(position).getAuthor();
        adapter.image = adapter.items.get(position).getImage();
        Log.e("TAG", "news: image name: "+news.getImage());

        Intent intent = new Intent(adapter.context, News_2.class);
        intent.putExtra("id",adapter.id);
        intent.putExtra("title",adapter.title);
        intent.putExtra("description",adapter.description);
        intent.putExtra("image",adapter.image);
        intent.putExtra("author",adapter.author);
        adapter.context.startActivity(intent);
        Log.e("TAG", "onClick: ok");
    }

}
