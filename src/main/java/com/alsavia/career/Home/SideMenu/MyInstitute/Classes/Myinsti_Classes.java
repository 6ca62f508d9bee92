/*
 * Lists class items vertically from a fixed in-memory list built in onCreate. Nothing is loaded
 * from the network or from storage, and the only other action closes the screen.
 */
package com.alsavia.career.Home.SideMenu.MyInstitute.Classes;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.institute.classes.ClassItem;
import app.institute.classes.ClassesAdapter;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

import java.util.ArrayList;

public class Myinsti_Classes extends BaseActivity {

    public void onClickMyinstitute(View view) { finish(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__classes);

        RecyclerView recyclerView = findViewById(R.id.myinsti_classesRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        //dummy obj
        ArrayList<ClassItem> items = new ArrayList<ClassItem>();
        // Each ClassItem is built from an int id, a drawable resource and a string. The four items
        // use ids 1 to 4 and the drawables sub_img1 to sub_img4.
        items.add(new ClassItem(1, R.drawable.sub_img1, "gdvgdjdshbxh"));
        items.add(new ClassItem(2, R.drawable.sub_img2, "nkjsvsgvsv"));
        items.add(new ClassItem(3, R.drawable.sub_img3, "tyiuwhwre"));
        items.add(new ClassItem(4, R.drawable.sub_img4, "nnvxbbccsssd"));
        // The adapter is created only after the list is filled, so the first layout already has
        // all four items.
        ClassesAdapter adapter = new ClassesAdapter(items, this);
        recyclerView.setAdapter(adapter);
    }
}
