/*
 * Flat record that Gson fills from one row, mixing ids, media fields and quiz fields in a single
 * object. Every field has a getter. Setters exist for all fields except type, image, hintImage and
 * formula_status, so only parsing fills those four.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

public class Bm_List_Result {
    /**
     * id_of_con and id come from separate keys, and neither is derived from the other.
     */
    @SerializedName("id_of_con")
    private int id_of_con;

    @SerializedName("id")
    private int id;

    @SerializedName("user_id")
    private int user_id;

    @SerializedName("course_id")
    private int course_id;

    @SerializedName("sub_id")
    private int sub_id;

    @SerializedName("type")
    private int type;

    @SerializedName("level_id")
    private int level_id;

    @SerializedName("bookmark_type")
    private int bookmark_type;

    /**
     * An int here, unlike the boolean status on the enclosing list reply.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("heading")
    private String heading;

    @SerializedName("image")
    private String image;

    @SerializedName("file_name")
    private String file_name;

    @SerializedName("video_url")
    private String video_url;


    /**
     * The JSON key "solution_image" is stored under the name hintImage, so the getter name does
     * not match the key.
     */
    @SerializedName("solution_image")
    private String hintImage;


    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("date")
    private String date;

    /**
     * This is an int flag with no meaning defined in this class, and it reads 0 when the key is
     * absent.
     */
    @SerializedName("formula_status")
    private int formula_status;

    @SerializedName("description")
    private String description;

    /**
     * The question, three options and the answer are separate strings, and nothing here checks
     * that the answer matches any option.
     */
    @SerializedName("question")
    private String question;

    @SerializedName("option1")
    private String option1;

    @SerializedName("option2")
    private String option2;

    @SerializedName("option3")
    private String option3;

    @SerializedName("answer")
    private String answer;

    /**
     * Kept as text here, while Class_Model reads the same "top_parent" key as an int.
     */
    @SerializedName("top_parent")
    private String top_parent;

    public int getId_of_con() {
        return id_of_con;
    }

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public int getType() {
        return type;
    }

    public int getLevel_id() {
        return level_id;
    }

    public int getBookmark_type() {
        return bookmark_type;
    }

    public int getStatus() {
        return status;
    }

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getHintImage() {
        return hintImage;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDate() {
        return date;
    }

    public int getFormula_status() {
        return formula_status;
    }

    public String getDescription() {
        return description;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getAnswer() {
        return answer;
    }

    public String getTop_parent() {
        return top_parent;
    }

    public void setId_of_con(int id_of_con) {
        this.id_of_con = id_of_con;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setBookmark_type(int bookmark_type) {
        this.bookmark_type = bookmark_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setTop_parent(String top_parent) {
        this.top_parent = top_parent;
    }
}
