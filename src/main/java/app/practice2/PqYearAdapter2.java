/*
 * Lists exam years, each row showing the year as text and an icon loaded with Picasso. Binding
 * attaches a PqYearClickListener, which stores the chosen year id in pqyearId. It then opens the
 * subject screen with the exam id, exam name and subject id this adapter was built with. pqyearId
 * is thus shared, mutable state written by the listeners.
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

import com.alsavia.career.Model.Pq_Year_Result;
import com.alsavia.career.R;

import java.util.ArrayList;

public class PqYearAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    public ArrayList<Pq_Year_Result> years;
    public Context context;
    /**
     * pqyearId is left null by the constructor and set on the first row click.
     */
    public String pqexamId, pqexam, subId, pqyearId;

    public PqYearAdapter2(ArrayList<Pq_Year_Result> years, Context context, String pqexamId, String pqexam, String subId){
        this.years = years;
        this.context = context;
        this.pqexamId = pqexamId;
        this.pqexam = pqexam;
        this.subId = subId;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_questions_item,parent,false);
        return new PqYearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because only PqYearViewHolder is created in onCreateViewHolder.
        PqYearViewHolder viewHolder = (PqYearViewHolder) holder;
        Pq_Year_Result year = years.get(position);

        // The icon name is appended to the year upload path, and with a null callback load
        // failures are not reported here.
        Picasso.get()
                .load("https://media.example/my/uploads/pq_year/crop/" + year.getIcon())
                .into(viewHolder.iconImage, null);

        String pqYear = String.valueOf(year.getPqyear());
        viewHolder.nameText.setText(pqYear);
        // Each bind replaces the row's listener, so a recycled row opens the year now shown in it.
        viewHolder.itemView.setOnClickListener(
                new PqYearClickListener(this,year)
        );
    }

    @Override
    public int getItemCount() {
        return years.size();
    }


    public class PqYearViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;
        public ImageView iconImage;

        public PqYearViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.txtName);
            iconImage = itemView.findViewById(R.id.icon);
        }
    }
}
