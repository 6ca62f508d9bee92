/*
 * Binds a list of GridViewModel entries to grid cards on the home screen. Each card shows its
 * entry's image, label, background colour and icon, and gets a HomeCardClickListener carrying its
 * position. The adapter also holds the home activity and the examType field that those listeners
 * read and write on each tap.
 */
package app.brivivia;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.Model.GridViewModel;
import com.alsavia.career.R;

import java.util.ArrayList;

public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.GridViewHolder> {
    public BriviVia home;
    /**
     * Shared by every HomeCardClickListener this adapter creates; stays 0 until a card sets it.
     */
    public int examType = 0;
    /**
     * The same list passed to the constructor; binding and getItemCount read it directly.
     */
    public ArrayList<GridViewModel> items;

    public class GridViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView iconView;
        public ImageButton iconButton;
        public TextView labelView;

        /**
         * Looks up the four card views once per holder, so rebinding a recycled holder reuses
         * them.
         */
        public GridViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.images);
            this.labelView = itemView.findViewById(R.id.labels);
            this.cardView = itemView.findViewById(R.id.rel_layout1);
            this.iconButton = itemView.findViewById(R.id.icon);
        }
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GridViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cgb_grid_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(GridViewHolder gridViewHolder, int position) {
        gridViewHolder.iconView.setImageResource(((GridViewModel) this.items.get(position)).getImages());
        gridViewHolder.labelView.setText(((GridViewModel) this.items.get(position)).getLabels());
        ((GridViewModel) this.items.get(position)).getId();
        // getColor must return a string Color.parseColor accepts, such as #RRGGBB; any other value
        // throws IllegalArgumentException during binding.
        gridViewHolder.cardView.setCardBackgroundColor(Color.parseColor(((GridViewModel) this.items.get(position)).getColor()));
        gridViewHolder.iconButton.setImageResource(((GridViewModel) this.items.get(position)).getIcons());
        // A new listener is made on each bind and captures the position at that moment; rebinding
        // a recycled holder replaces it.
        gridViewHolder.itemView.setOnClickListener(new HomeCardClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public HomeGridAdapter(ArrayList<GridViewModel> items, BriviVia context) {
        this.items = items;
        this.home = context;
    }
}
