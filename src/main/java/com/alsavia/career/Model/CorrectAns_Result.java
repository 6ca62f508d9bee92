/*
 * Holds one answered question as Gson decodes it from a JSON object: the question text, three
 * options, the correct answer, the option chosen, an explanation with images, and a set of integer
 * tallies. Each field is bound to a JSON key by @SerializedName, so a Java field can be renamed
 * freely, but changing an annotation string breaks the mapping. Fields whose key is missing keep
 * Java defaults, which is null for strings and 0 for ints.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

public class CorrectAns_Result {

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
    @SerializedName("selected")
    private String selected;
    @SerializedName("description")
    private String description;
    /**
     * Filled from the JSON key solution_image, so the getter name and the wire name differ.
     */
    @SerializedName("solution_image")
    private String hintImage;
    /**
     * count, correct, wrong and skip are plain ints, so a missing key reads as 0 and cannot be
     * told apart from a real 0.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("correct")
    private int correct;
    @SerializedName("wrong")
    private int wrong ;
    @SerializedName("skip")
    private int skip;
    @SerializedName("formula_status")
    private int formula_status ;
    @SerializedName("image")
    private String image;


    public String getAnswer() {
        return answer;
    }

    public int getCorrect() {
        return correct;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public int getFormula_status() {
        return formula_status;
    }

    public String getHintImage() {
        return hintImage;
    }

    public String getImage() {
        return image;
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

    public String getQuestion() {
        return question;
    }

    public String getSelected() {
        return selected;
    }

    public int getSkip() {
        return skip;
    }

    public int getWrong() {
        return wrong;
    }


    /**
     * Only the question, options, answer, selection and the four tallies have setters; this class
     * gives description, hintImage, formula_status and image no way to be set except decoding.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setCount(int count) {
        this.count = count;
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

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }
}
