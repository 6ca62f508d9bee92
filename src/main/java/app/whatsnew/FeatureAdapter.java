/*
 * Adapter that shows each new feature's name as one row in the what's new list. It reads only the
 * name from each model, and it does nothing when a row is clicked.
 */
package app.whatsnew;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.NewFeatureModel;
import com.alsavia.career.R;

import java.util.List;

public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureHolder> {
    /**
     * The list is used as given; the row count and each bind read it directly.
     */
    public List<NewFeatureModel> features;

    public FeatureAdapter(List<NewFeatureModel> features) {
        this.features = features;
    }

    @NonNull
    @Override
    public FeatureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_feature_item, parent, false);
        return new FeatureHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureHolder holder, int position) {
        // Each bind reads the model at the requested position, so the position must be below the
        // list size.
        NewFeatureModel model = features.get(position);
        holder.nameView.setText(model.getName());
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    public class FeatureHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public FeatureHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
        }
    }
}
