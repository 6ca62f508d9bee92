/*
 * RecyclerView adapter listing years, each row showing the year as text and an icon from the media
 * server. It carries the exam id, subject id and practice flag given at construction, plus a
 * selectedYear field; taps are handled by YearClickListener, which receives the adapter and that
 * row's year.
 */
package app.practice2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Pq_Year_Result;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PqYearAdapter extends RecyclerView.Adapter {

    public ArrayList<Pq_Year_Result> years;
    public Context context;
    public String subjectId;
    public String examId;
    public String selectedYear;
    public boolean isPractice;

    public PqYearAdapter(ArrayList<Pq_Year_Result> years, Context c, String examId, String subId, boolean isPractice) {
        this.years = years;
        this.context = c;
        this.examId = examId;
        this.subjectId = subId;
        this.isPractice = isPractice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_questions_item, parent, false);

        return new YearViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        YearViewHolder yearViewHolder = (YearViewHolder) holder;
        Pq_Year_Result mylist = years.get(position);
        // String.valueOf yields text whatever type getPqyear returns; passing an int straight to
        // setText would be read as a string resource id.
        String year = String.valueOf(mylist.getPqyear());
        yearViewHolder.nameText.setText(year);
        // The icon URL is the pq_year crop folder plus the item's icon name.
        Picasso.get().load(new StringBuilder().append("https://media.example/uploads/pq_year/crop/").append(mylist.getIcon()).toString()).into(yearViewHolder.icon, null);

        // A new listener per bind keeps a recycled row tied to the year it now shows.
        yearViewHolder.itemView.setOnClickListener(new YearClickListener(this, mylist));
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    public class YearViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView icon;

        public YearViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.txtName);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
