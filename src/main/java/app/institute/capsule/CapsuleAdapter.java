/*
 * Lists capsule results in a RecyclerView with the capsule_3_item layout, each row showing a fixed
 * drawable, the result's heading and its description. A tap goes through FileClickListener, which
 * reads items and context from this adapter and writes the tapped result's file name and heading
 * into fileName and heading. Because items is public, the response callback swaps in a whole new
 * list and calls notifyDataSetChanged to redraw.
 */
package app.institute.capsule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.MyInsti_CapsuleResult;
import com.alsavia.career.R;

import java.util.ArrayList;

public class CapsuleAdapter extends RecyclerView.Adapter {
    public ArrayList<MyInsti_CapsuleResult> items;
    public Context context;
    public String fileName, heading;

    public CapsuleAdapter(Context context, ArrayList<MyInsti_CapsuleResult> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.capsule_3_item, parent, false);
        return new CapsuleAdapter.CapsuleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CapsuleViewHolder viewHolder = (CapsuleViewHolder) holder;
        // Every row gets the same sub_img1 drawable, whatever the result holds.
        viewHolder.image.setImageResource(R.drawable.sub_img1);
        viewHolder.headingView.setText(items.get(position).getHeading());
        viewHolder.descriptionView.setText(items.get(position).getDescription());

        // Each bind installs a fresh listener for the current position, so a recycled row never
        // opens the item it showed before.
        viewHolder.itemView.setOnClickListener(new FileClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CapsuleViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView headingView, descriptionView;

        public CapsuleViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image1);
            headingView = itemView.findViewById(R.id.text1);
            descriptionView = itemView.findViewById(R.id.text2);
        }
    }
}
