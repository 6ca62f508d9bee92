/*
 * RecyclerView adapter listing districts, each row showing a district name and an icon loaded from
 * the media server. Besides the list it holds the year, exam and practice flag given at
 * construction, and selectedDistrict, which DistrictClickListener fills in on tap and reads back
 * when it builds the next screen's extras.
 */
package app.practice2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Pq_Districts_Result;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PqDistrictAdapter extends RecyclerView.Adapter {
    public ArrayList<Pq_Districts_Result> districts;
    public Context context;
    public String year;
    public String exam;
    public String selectedDistrict;
    /**
     * Decides where a district tap leads in DistrictClickListener: the exam-type dialog when true,
     * the previous-questions screen when false.
     */
    public boolean isPractice;

    public PqDistrictAdapter(ArrayList<Pq_Districts_Result> districts, Context c, String year, String exam, boolean isPractice) {
        this.districts = districts;
        this.context = c;
        this.year = year;
        this.exam = exam;
        this.isPractice = isPractice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_questions_item, parent, false);

        return new DistrictViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DistrictViewHolder districtViewHolder = (DistrictViewHolder) holder;
        Pq_Districts_Result mylist = districts.get(position);
        // The icon URL is the fixed district crop folder plus the item's icon file name; Picasso
        // loads it asynchronously with no completion callback.
        Picasso.get().load(new StringBuilder().append("https://media.example/uploads/pq_dist/crop/").append(mylist.getIcon()).toString()).into(districtViewHolder.icon, null);
        districtViewHolder.nameText.setText(mylist.getPqdist());

        // A fresh listener is attached on every bind, so a recycled row always acts on the
        // district it currently shows.
        districtViewHolder.itemView.setOnClickListener(new DistrictClickListener(this, mylist));
    }

    @Override
    public int getItemCount() {
        return districts.size();
    }

    public class DistrictViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView icon;

        public DistrictViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.txtName);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
