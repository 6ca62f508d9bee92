/*
 * Shows exam categories in a RecyclerView, each row holding a name and an icon that Picasso loads
 * from a fixed upload path plus the model's icon name. Binding attaches an
 * ExamHistoryClickListener that carries this adapter and the row's model; that listener casts the
 * stored listener to the ExamHistory activity to start the details screen. The exams list is
 * public and can be replaced as a whole, which ExamHistoryTypesCallback does before notifying.
 */
package app.examhistory.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.ExamHistoryModel;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ExamHistoryAdapter extends RecyclerView.Adapter<ExamHistoryAdapter.ExamHistoryViewHolder> {

    public List<ExamHistoryModel> exams;
    public ExamHistoryItemListener listener;

    /**
     * Marker interface with no methods; it only gives the listener field its type.
     */
    public interface ExamHistoryItemListener{
    }

    /**
     * The Context argument is not stored. For clicks to work, the listener passed here must be the
     * ExamHistory activity.
     */
    public ExamHistoryAdapter(Context context,List<ExamHistoryModel> exams,ExamHistoryItemListener listener){
        this.exams=exams;
        this.listener=listener;
    }

    public class ExamHistoryViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameText;
        public ImageView icon;

        public ExamHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            icon=itemView.findViewById(R.id.icon);
            nameText = itemView.findViewById(R.id.nameTV);
        }
    }

    @NonNull
    @Override
    public ExamHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_history_item,parent,false);
        return new ExamHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamHistoryViewHolder holder, int position) {

        ExamHistoryModel model = exams.get(position);

        holder.nameText.setText(model.getExamName());

        Picasso.get()
                .load("https://uploads.example/my/uploads/exam_history/"+model.getIcon())
                .into(holder.icon, null);

        // A new listener on each bind captures this row's model, so the click opens the right exam
        // type.
        holder.itemView.setOnClickListener(new ExamHistoryClickListener(this,model));

    }

    @Override
    public int getItemCount() {
        return exams.size();
    }
}
