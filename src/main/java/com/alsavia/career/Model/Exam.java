/*
 * Plain value object for one exam attempt, with counts of attended, missed, correct and wrong
 * questions, time figures, several identifiers and a physical flag. None of its fields carries a
 * serialization annotation, and it declares no setters, so its own API fills them only through the
 * constructor. The getters just return what was passed in.
 */
package com.alsavia.career.Model;

public class Exam {
    /**
     * Every time figure here is an int, while startTime and endTime are Strings; spentTime is
     * stored as given and is never derived from the two times.
     */
    private int id,time,attend_qs,miss_qs,correct_ans,wrong_ans,type,spentTime,districtId,instituteId;
    private String result,examId,examNewId,examName,startTime,endTime,studentId;
    private boolean isPhysical;

    /**
     * Parameter order does not follow the field declarations: result sits between wrong_ans and
     * type. examId, examNewId, examName, startTime and endTime come as five Strings in a row, so
     * swapping two of them still compiles but stores values in the wrong fields.
     */
    public Exam(int id, int time, int attend_qs, int miss_qs, int correct_ans, int wrong_ans, String result, int type,
                String examId, String examNewId, String examName, String startTime, String endTime, int spentTime, int districtId,
                int instituteId, boolean isPhysical, String studentId) {
        this.id = id;
        this.time = time;
        this.attend_qs = attend_qs;
        this.miss_qs = miss_qs;
        this.correct_ans = correct_ans;
        this.wrong_ans = wrong_ans;
        this.result = result;
        this.type = type;
        this.examId = examId;
        this.examNewId = examNewId;
        this.examName = examName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.spentTime = spentTime;
        this.districtId = districtId;
        this.instituteId = instituteId;
        this.isPhysical = isPhysical;
        this.studentId = studentId;
    }

    public int getAttend_qs() {
        return attend_qs;
    }

    public int getCorrect_ans() {
        return correct_ans;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamNewId() {
        return examNewId;
    }

    public int getId() {
        return id;
    }

    public int getInstituteId() {
        return instituteId;
    }

    public int getMiss_qs() {
        return miss_qs;
    }

    public String getResult() {
        return result;
    }

    public int getSpentTime() {
        return spentTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStudentId() {
        return studentId;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getWrong_ans() {
        return wrong_ans;
    }

    public boolean isPhysical() {
        return isPhysical;
    }
}
