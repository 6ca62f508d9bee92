/*
 * Shows a fixed list of six bookmarked class documents and does not touch the network or shared
 * preferences. onCreate builds the entries in memory and hands them to a BookmarkClassesAdapter on
 * a vertical RecyclerView. Each entry has an id, a thumbnail drawable, a file name and a bookmark
 * icon.
 */
package com.alsavia.career.Home.SideMenu.Bookmark;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.BookmarkClasses_Model;
import com.alsavia.career.R;

import app.bookmark.ui.BookmarkClassesAdapter;

import java.util.ArrayList;

public class BookmarkClasses extends BaseActivity {
    /**
     * Finishes the activity, returning to the screen below it in the back stack.
     */
    public void onClickBookmark(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_bookmark_classes);
        RecyclerView bookmarkclassesRV = findViewById(R.id.bookmarkclassesRV);
        bookmarkclassesRV.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ArrayList<BookmarkClasses_Model> list = new ArrayList<>();
        // Ids run from 1 to 6 in order, and the thumbnail for id 6 reuses the drawable of id 2, so
        // those two rows show the same image.
        list.add(new BookmarkClasses_Model(1, R.drawable.notif_img1, "The President of India.pdf", R.drawable.bookmark_24));
        list.add(new BookmarkClasses_Model(2, R.drawable.notif_img2, "Dapibus Consequat.pdf", R.drawable.bookmark_24));
        list.add(new BookmarkClasses_Model(3, R.drawable.notif_img3, "Aligram purus justo.pdf", R.drawable.bookmark_24));
        list.add(new BookmarkClasses_Model(4, R.drawable.notif_img4, "Finibus quis est vitae.pdf", R.drawable.bookmark_24));
        list.add(new BookmarkClasses_Model(5, R.drawable.notif_img5, "Facilis in Blandi.pdf", R.drawable.bookmark_24));
        list.add(new BookmarkClasses_Model(6, R.drawable.notif_img2, "Curabiture at mauris.pdf", R.drawable.bookmark_24));
        bookmarkclassesRV.setAdapter(new BookmarkClassesAdapter(list));
    }
}
