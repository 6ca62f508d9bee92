/*
 * Adapter that shows each rank list entry's rank and name, in list order, without sorting.
 */
package app.client.core.home.sidemenu.ranklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Ranklist_Model;
import com.alsavia.career.R;

import java.util.List;

/**
 * The whole rank list of an exam, in the order the server ranks it: rank and name.
 */
public class RankListAdapter extends RecyclerView.Adapter<RankListAdapter.ViewHolder> {

    /**
     * Public and reassignable; a new list needs notifyDataSetChanged to show.
     */
    public List<Ranklist_Model> rankList;

    public RankListAdapter(List<Ranklist_Model> rankList) {
        this.rankList = rankList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Ranklist_Model model = rankList.get(position);
        // String.valueOf is needed: setText with an int would be read as a string resource id and
        // throw if no such resource exists.
        holder.rank.setText(String.valueOf(model.getRank()));
        holder.name.setText(model.getName());
    }

    @Override
    public int getItemCount() {
        // rankList must not be null.
        return rankList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView rank, name;

        public ViewHolder(View view) {
            super(view);
            rank = view.findViewById(R.id.rank);
            name = view.findViewById(R.id.name);
        }
    }
}
