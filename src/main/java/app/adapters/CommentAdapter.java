/*
 * Shows comments, each with an optional reply, in a RecyclerView. Every row shows the same student
 * name, institute name and two images, all built from the constructor's strings. Only the comment
 * text, reply text and times change from row to row. Times arrive as "yyyy-MM-dd HH:mm:ss" strings
 * and are shown as abbreviated relative spans, and bodies are rendered from HTML. The reply block
 * is hidden when the reply is null or empty.
 */
package app.adapters;

import android.os.Build;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Comment;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * This is a raw adapter, so onBindViewHolder must cast each holder to CommentViewHolder.
 */
public class CommentAdapter extends RecyclerView.Adapter {
    public List<Comment> comments;

    /**
     * These are set once and shared by every row, so each comment shows the same names and
     * pictures.
     */
    public String profileImageUrl,instituteImageUrl,instituteName,studentName;

    public CommentAdapter(List<Comment> comments, String profileImageUrl,String instituteImageUrl,String studentName,String instituteName) {
        this.comments = comments;
        this.profileImageUrl = profileImageUrl;
        this.instituteImageUrl = instituteImageUrl;
        this.studentName = studentName;
        this.instituteName = instituteName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder h = (CommentViewHolder) holder;
        Comment comment = comments.get(position);
        // Both images load again on every bind. With a null callback, Picasso gives no notice of
        // success or failure.
        Picasso.get().load("https://media.example/my/uploads/student_reg/"+profileImageUrl).into(h.profileImage, null);
        Picasso.get().load("http://media.example/my/uploads/institute/crop/"+instituteImageUrl).into(h.instituteIcon, null);
        h.nameText.setText(studentName);
        h.instituteNameText.setText(instituteName);
        // The pattern reads the string in the device's default time zone. A new formatter is made
        // for each bind.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both dates start as null. A missing or unparsable time therefore skips the setText below
        // and leaves that TextView as it was.
        Date commentDate = null, replyDate = null;
        // A comment time that fails to parse also leaves the reply time unset
        try {
            if (comment.getCommentTime() != null) {
                commentDate = format.parse(comment.getCommentTime());
            }
            if (comment.getReplyTime() != null) {
                replyDate = format.parse(comment.getReplyTime());
            }
        } catch (ParseException ignored) {
        }

        if (commentDate!=null){
            Date now = new Date();
            // A minimum resolution of 0 lets the span go down to seconds, and FORMAT_ABBREV_ALL
            // shortens the unit names. For example, a comment parsed as 3 hours before now reads
            // as an abbreviated "hours ago" string.
            CharSequence cMinAgo = DateUtils.getRelativeTimeSpanString(
                    commentDate.getTime(),
                    now.getTime(),
                    0L, DateUtils.FORMAT_ABBREV_ALL
            );
            h.timeText.setText(cMinAgo);
        }
        if (replyDate!=null){
            Date now = new Date();
            CharSequence cMinAgo = DateUtils.getRelativeTimeSpanString(
                    replyDate.getTime(),
                    now.getTime(),
                    0L, DateUtils.FORMAT_ABBREV_ALL
            );
            h.replyTimeText.setText(cMinAgo);
        }
        // The two-argument Html.fromHtml exists from API 24 (N). Older devices fall back to the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            h.commentText.setText(Html.fromHtml(comment.getComment(), Html.FROM_HTML_MODE_COMPACT));
            // The reply text is set only when a reply exists. When there is none, the block below
            // is hidden instead.
            if (comment.getReply() != null) {
                h.replyText.setText(Html.fromHtml(comment.getReply(), Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            h.commentText.setText(Html.fromHtml(comment.getComment()));
            if (comment.getReply() != null) {
                h.replyText.setText(Html.fromHtml(comment.getReply()));
            }
        }

        // An empty reply string also hides the block, even though its text was set above.
        if (comment.getReply() != null && comment.getReply().length() > 0) {
            h.replyLayout.setVisibility(View.VISIBLE);
        } else {
            h.replyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return comments != null ? comments.size() : 0;
    }

    /**
     * Looks up every row view once when the holder is created, so a bind only fills in content.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public ImageView profileImage, instituteIcon;
        public TextView nameText, commentText, instituteNameText, timeText, replyTimeText, replyText;
        public LinearLayout replyLayout;

        public CommentViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profileImg);

            instituteIcon = itemView.findViewById(R.id.instituteIcon);
            nameText = itemView.findViewById(R.id.name);
            commentText = itemView.findViewById(R.id.comment);
            instituteNameText = itemView.findViewById(R.id.instituteName);
            replyTimeText = itemView.findViewById(R.id.replyTime);
            replyText = itemView.findViewById(R.id.reply);
            timeText = itemView.findViewById(R.id.time);
            replyLayout = itemView.findViewById(R.id.replyLyt);
        }
    }
}
