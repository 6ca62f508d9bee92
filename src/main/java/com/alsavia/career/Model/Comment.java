/*
 * One comment with its reply and the two timestamps, all kept as strings from the reply.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

public class Comment {
    @SerializedName("comment")
    private String comment;

    @SerializedName("comment_time")
    private String commentTime;

    /**
     * Null when the reply has no "reply" key for this comment.
     */
    @SerializedName("reply")
    private String reply;

    @SerializedName("reply_time")
    private String replyTime;

    public String getComment() {
        return comment;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyTime() {
        return replyTime;
    }
}
