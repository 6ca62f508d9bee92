/*
 * Shows one book passed in the launching intent and forwards it to the ordering screen. onCreate
 * reads the BookModel under "book" and the "userName" string, fills the name, sale price, MRP and
 * description views, and loads the cover into the image view with Picasso. onClickBuyNow passes
 * the same two extras on to OrderBook.
 */
package com.alsavia.career.Home.QR;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.BookModel;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

public class BookDetails extends BaseActivity{

    public BookModel book;
    public String userName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_details);
        // The launcher must put a serializable BookModel under "book", because every view below is
        // filled from it.
        book = (BookModel) getIntent().getSerializableExtra("book");
        userName = getIntent().getStringExtra("userName");
        TextView name = findViewById(R.id.name);
        TextView price = findViewById(R.id.priceTV);
        TextView mrp = findViewById(R.id.mrpTV);
        ImageView imageView = findViewById(R.id.image);
        TextView description = findViewById(R.id.descriptionTV);
        name.setText(book.getName());
        price.setText("₹"+book.getSaleAmount());
        mrp.setText("₹"+book.getMrp());
        description.setText(book.getDescription());
        // Passing null as the callback means load success or failure is not reported.
        Picasso.get().load("https://books.example/my/uploads/publications/crop/"+book.getImage()).into(imageView,null);
    }

    public void onClickBack(View view){
        finish();
    }

    public void onClickBuyNow(View view){
        Intent intent = new Intent(BookDetails.this, OrderBook.class);
        intent.putExtra("book",book);
        intent.putExtra("userName",userName);
        startActivity(intent);
        // Finishing after starting OrderBook means back from the order screen skips this page.
        finish();
    }
}
