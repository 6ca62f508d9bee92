/*
 * RecyclerView adapter that shows course rows. Each bound row gets the course name, an image
 * fetched with Picasso when the course id is positive, and a new click handler tied to that
 * course. The course list is held by reference, so code that changes it must notify the adapter
 * itself, and clicks leave the adapter through the CourseItemListener stored here.
 */
package app.course;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.MainCourseModel;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MainCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MainCourseModel> courses;
    /**
     * Read directly by each CourseItemClickListener, so a null listener would throw on the first
     * tap.
     */
    public final CourseItemListener listener;

    public MainCourseAdapter(ArrayList<MainCourseModel> courseList, CourseItemListener listener, boolean isEnquiry) {
        this.courses = courseList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.premium_course_item, parent, false);
        return new CourseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder viewHolder = (CourseViewHolder) holder;

        MainCourseModel course = courses.get(position);


        viewHolder.name.setText(course.getName());

        // Rows with an id of zero or below get no image request; for the others, the image name
        // from the model is appended to a fixed base path.
        if (course.getId() > 0) {
            Picasso.get().load("https://media.example/my/uploads/ldc/crop/" + course.getImage())
                    .into(viewHolder.image, null);
        }

        // A new handler on every bind ties the click to the course now at this position, since
        // holders are reused.
        viewHolder.itemView.setOnClickListener(new CourseItemClickListener(this, course));

    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public TextView name, count;
        public ImageView image;
        public CourseViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.count);
            image = itemView.findViewById(R.id.image);
        }
    }

    public interface CourseItemListener {
        void onItemClick(MainCourseModel course);
    }
}
