/*
 * Opens the OMRBookPages screen for a tapped book, passing the book, its 1-based number and the
 * available count the adapter computed.
 */
package app.omr.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Model.BookModel;
import com.alsavia.career.OMR.OMRBooks.OMRBookPages;

public class BookClickListener implements View.OnClickListener {
    public final BookAdapter adapter;
    public final BookModel book;
    public final int position;
    public final int available;

    public BookClickListener(BookAdapter adapter, BookModel book, int position, int available) {
        this.adapter = adapter;
        this.book = book;
        this.position = position;
        this.available = available;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, OMRBookPages.class);
        // putExtra only accepts a BookModel that is Serializable or Parcelable.
        i.putExtra("book", book);
        i.putExtra("bookNum", position + 1);
        i.putExtra("available", available);
        adapter.context.startActivity(i);
    }
}
