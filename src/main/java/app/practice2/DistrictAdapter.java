/*
 * Shows a list of districts, one row per entry with its name and an icon loaded by Picasso. Each
 * bind attaches a DistrictClickListener2, which writes the chosen district id back into this
 * adapter's pqdistId. That listener then starts the next screen with the year, exam, subject and
 * district ids held here. The adapter and its listeners therefore share pqdistId as mutable state.
 */
package app.practice2;

import com.squareup.picasso.Picasso;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Pq_Districts_Result;
import com.alsavia.career.R;

import java.util.ArrayList;

public class DistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Pq_Districts_Result> districts;
    public Context context;
    /**
     * pqdistId is not set by the constructor and stays null until a row is clicked.
     */
    public String pqyearId, pqexamId, subId, pqdistId;

    public DistrictAdapter(ArrayList<Pq_Districts_Result> districts, Context context, String pqyearId, String pqexamId, String subId) {
        this.districts = districts;
        this.context = context;
        this.pqyearId = pqyearId;
        this.pqexamId = pqexamId;
        this.subId = subId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_questions_item,parent,false);
        return new DistrictViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DistrictViewHolder.
        DistrictViewHolder viewHolder = (DistrictViewHolder) holder;
        Pq_Districts_Result district = districts.get(position);
        viewHolder.nameText.setText(district.getPqdist());

        // The icon file name is appended to the district upload path, and the null callback means
        // load errors are not reported here.
        Picasso.get()
                .load("https://media.example/my/uploads/pq_dist/crop/" + district.getIcon())
                .into(viewHolder.iconImage, null);

        // A new listener is set on each bind, replacing the one a recycled row held for its
        // previous district.
        viewHolder.itemView.setOnClickListener(new DistrictClickListener2(this, district));
    }

    @Override
    public int getItemCount() {
        return districts.size();
    }

    public class DistrictViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public ImageView iconImage;

        public DistrictViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtName);
            iconImage = itemView.findViewById(R.id.icon);
        }
    }
}
