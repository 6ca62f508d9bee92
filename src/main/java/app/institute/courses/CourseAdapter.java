/*
 * List adapter for an institute's courses. It inflates one course item per row and shows the
 * course name, loading the icon from the server by file name. It has no click handling, and the
 * list is the only state.
 */
package app.institute.courses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.InstituteCourseDetails;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseHolder>{

    /**
     * Public so the profile callback can swap in the server's list before calling
     * notifyDataSetChanged.
     */
    public ArrayList<InstituteCourseDetails> courses;


    public class CourseHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public ImageView iconView;

        public CourseHolder(View view)
        {
            super(view);
            titleView = view.findViewById(R.id.text1);
            iconView = view.findViewById(R.id.images);
        }
    }

    /**
     * The context argument is accepted but not stored, because inflation uses the parent's
     * context.
     */
    public CourseAdapter(ArrayList<InstituteCourseDetails> courses, Context context)
    {
       this.courses = courses;
    }
    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_item, parent, false);
        return new CourseHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseHolder holder, int position) {

        InstituteCourseDetails details = courses.get(position);
        // load the course icon from the server into the item
        Picasso.get().load("https://media.example/my/uploads/course/crop/"+details.getIcon()).into(holder.iconView, null);

        // The same element as details is fetched again by position.
        holder.titleView.setText(courses.get(position).getCourse());
    }

    @Override
    public int getItemCount()
    {
      // The row count follows the list size, so an empty list shows no rows.
      return courses.size();
    }
}
