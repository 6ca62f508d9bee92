/*
 * Opens the news detail screen for the tapped row, passing id, title, description, image and
 * author as intent extras. It first copies those values into the adapter's shared fields and then
 * reads the extras from there.
 */
package app.institute.news;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.Home.SideMenu.MyInstitute.News.Myinsti_News2;

public class NewsClickListener implements View.OnClickListener {

    public final NewsAdapter adapter;
    public final int position;

    public NewsClickListener(NewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Runs before the fields are updated, so it prints the previously tapped item's values, or
        // null on the first tap.
        Log.e("adapter", "onClick: heading: " + adapter.title + "   des: " + adapter.description);
        // Each get(position) reads the adapter's current list, so the index must still be in range
        // when the tap happens.
        adapter.newsId = adapter.items.get(position).getId();
        adapter.title = adapter.items.get(position).getTitle();
        adapter.description = adapter.items.get(position).getDescription();
        adapter.author = adapter.items.get(position).getAuthor();
        adapter.image = adapter.items.get(position).getImage();
        Intent intent = new Intent(adapter.context, Myinsti_News2.class);
        intent.putExtra("id", adapter.newsId);
        intent.putExtra("title", adapter.title);
        intent.putExtra("description", adapter.description);
        intent.putExtra("image", adapter.image);
        intent.putExtra("author", adapter.author);
        adapter.context.startActivity(intent);
        Log.e("TAG", "onClick: ok");
    }
}
