/*
 * Binds update-history rows in a RecyclerView. Each row shows the update's title and date, and the
 * name of its first feature as the content line. When the feature list is null or empty, the
 * content text is not set, so a recycled row keeps whatever text it last showed. Tapping a row
 * opens the details screen through UpdateClickListener with the bound model. The updates list is
 * public and shared with UpdateHistoryLoader, which appends new pages to it and then notifies this
 * adapter.
 */
package app.updatehistory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.WhatsNewModel;
import com.alsavia.career.R;

import java.util.List;

public class WhatsNewAdapter extends RecyclerView.Adapter {


    public Context context;
    public List<WhatsNewModel> updates;

    public WhatsNewAdapter(Context context, List<WhatsNewModel> updates) {
        this.context = context;
        this.updates = updates;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = app.base.view.util.LayoutHelper.inflate(parent, R.layout.whats_new_item, parent, false);

        return new WhatsNewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WhatsNewHolder VH = (WhatsNewHolder) holder;

        WhatsNewModel update = updates.get(position);

        VH.titleView.setText(update.getTitle());

        // Only the first feature is shown; for example, an update with three features displays
        // just the name at index 0.
        if (update.getFeatures() != null && update.getFeatures().size() > 0) {
            VH.contentView.setText(update.getFeatures().get(0).getName());
        }

        VH.dateView.setText(update.getDate());

        // A new listener holding this row's model is attached on each bind, replacing any listener
        // left by a recycled holder.
        VH.itemView.setOnClickListener(new UpdateClickListener(this, update));
    }

    @Override
    public int getItemCount() {
        return updates.size();
    }

    public class WhatsNewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, contentView, dateView;

        public WhatsNewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            contentView = itemView.findViewById(R.id.content);
            dateView = itemView.findViewById(R.id.dateTV);
        }
    }
}
