/*
 * Lists ClassItem entries in a RecyclerView with the myinsti_classes_item layout, setting each
 * row's image from imageRes and its text from title. The list and context come from the
 * constructor. items is public, and any change to it needs a notify call before the rows redraw.
 * Each bound row gets a ClassClickListener for its position, which uses this adapter's context to
 * start the next screen.
 */
package app.institute.classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.R;

import java.util.ArrayList;

public class ClassesAdapter extends RecyclerView.Adapter {

    public ArrayList<ClassItem> items;
    public Context context;

    public ClassesAdapter(ArrayList<ClassItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_classes_item, parent, false);
        return new ClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassViewHolder classViewHolder = (ClassViewHolder) holder;
        classViewHolder.image.setImageResource(items.get(position).imageRes);
        classViewHolder.title.setText(items.get(position).title);
        // Only positions 0 to 3 lead anywhere when tapped, so rows past the fourth are shown but
        // do nothing on a tap.
        classViewHolder.itemView.setOnClickListener(new ClassClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ClassViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public ClassViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image1);
            title = itemView.findViewById(R.id.text1);
        }
    }
}
