/*
 * Keeps finished exams in a single SQLite table through one shared helper bound to the application
 * context. save turns every Exam field into a column and inserts a row, pending reads all rows
 * back into Exam objects keyed by their row id, and remove deletes one row by that id. A caller
 * that uploads is expected to read pending first and then remove only the row ids the server took,
 * so a failed upload leaves its row for the next attempt. All three instance methods synchronize
 * on the same helper, so an insert, a full read and a delete never interleave.
 */
package app.career.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alsavia.career.Model.Exam;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's one local exam store: finished exams that could not be submitted wait here (a SQLite
 * table, one row per exam) until JobSchedulerService uploads them and removes each one the server
 * accepted. Every screen that queues an exam offline (today's exam, practice, old exam, PSC and
 * physical/OMR exams) saves through {@link #get(Context)} and {@link #save(Exam)}.
 */
public class ExamRepository extends SQLiteOpenHelper {

    /**
     * Table name, shared by the schema in onCreate and by every query, insert and delete below.
     */
    public static final String TABLE = "pending_exam";
    /**
     * The one shared helper; replaced only when get sees a different application context.
     */
    private static ExamRepository instance;
    private static Context instanceContext;

    /**
     * Always holds the application context, never an Activity, so the cached helper cannot keep a
     * finished screen alive; within one process every call returns the same instance.
     */
    public static synchronized ExamRepository get(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instanceContext != app) {
            instance = new ExamRepository(app);
            instanceContext = app;
        }
        return instance;
    }

    private ExamRepository(Context context) {
        // Database file "exams.db" at schema version 1; the table is created by onCreate the first
        // time a database is opened.
        super(context, "exams.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // row_id is AUTOINCREMENT, so ids only grow and a removed exam's id is never handed to a
        // later one; pending relies on row_id order to mean oldest first.
        db.execSQL("CREATE TABLE " + TABLE + " (row_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER,"
                + " time INTEGER, attend_qs INTEGER, miss_qs INTEGER, correct_ans INTEGER, wrong_ans INTEGER,"
                + " result TEXT, type INTEGER, exam_id TEXT, exam_new_id TEXT, exam_name TEXT, start_time TEXT,"
                + " end_time TEXT, spent_time INTEGER, district_id INTEGER, institute_id INTEGER,"
                + " is_physical INTEGER, student_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Queues one finished exam for upload. */
    public synchronized void save(Exam exam) {
        ContentValues v = new ContentValues();
        v.put("user_id", exam.getId());
        v.put("time", exam.getTime());
        v.put("attend_qs", exam.getAttend_qs());
        v.put("miss_qs", exam.getMiss_qs());
        v.put("correct_ans", exam.getCorrect_ans());
        v.put("wrong_ans", exam.getWrong_ans());
        v.put("result", exam.getResult());
        v.put("type", exam.getType());
        v.put("exam_id", exam.getExamId());
        v.put("exam_new_id", exam.getExamNewId());
        v.put("exam_name", exam.getExamName());
        v.put("start_time", exam.getStartTime());
        v.put("end_time", exam.getEndTime());
        v.put("spent_time", exam.getSpentTime());
        v.put("district_id", exam.getDistrictId());
        v.put("institute_id", exam.getInstituteId());
        // SQLite has no boolean column type, so the flag is stored as 1 or 0 and pending turns it
        // back with == 1.
        v.put("is_physical", exam.isPhysical() ? 1 : 0);
        v.put("student_id", exam.getStudentId());
        // Each call adds a new row even for an exam already queued, so saving the same exam twice
        // queues it twice.
        getWritableDatabase().insert(TABLE, null, v);
    }

    /** The queued exams by row id, oldest first. */
    public synchronized Map<Long, Exam> pending() {
        // LinkedHashMap keeps the row_id order of the query below, so callers iterate oldest
        // first.
        Map<Long, Exam> out = new LinkedHashMap<>();
        // Sorting by "row_id" gives insertion order; try-with-resources closes the cursor even
        // when getColumnIndexOrThrow throws for a missing column.
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "row_id")) {
            while (c.moveToNext()) {
                // Arguments follow the Exam constructor's order, not the table's column order; a
                // column added to save must also be read here in the matching position.
                out.put(c.getLong(c.getColumnIndexOrThrow("row_id")), new Exam(
                        c.getInt(c.getColumnIndexOrThrow("user_id")), c.getInt(c.getColumnIndexOrThrow("time")),
                        c.getInt(c.getColumnIndexOrThrow("attend_qs")), c.getInt(c.getColumnIndexOrThrow("miss_qs")),
                        c.getInt(c.getColumnIndexOrThrow("correct_ans")), c.getInt(c.getColumnIndexOrThrow("wrong_ans")),
                        c.getString(c.getColumnIndexOrThrow("result")), c.getInt(c.getColumnIndexOrThrow("type")),
                        c.getString(c.getColumnIndexOrThrow("exam_id")), c.getString(c.getColumnIndexOrThrow("exam_new_id")),
                        c.getString(c.getColumnIndexOrThrow("exam_name")), c.getString(c.getColumnIndexOrThrow("start_time")),
                        c.getString(c.getColumnIndexOrThrow("end_time")), c.getInt(c.getColumnIndexOrThrow("spent_time")),
                        c.getInt(c.getColumnIndexOrThrow("district_id")), c.getInt(c.getColumnIndexOrThrow("institute_id")),
                        c.getInt(c.getColumnIndexOrThrow("is_physical")) == 1, c.getString(c.getColumnIndexOrThrow("student_id"))));
            }
        }
        // An empty table gives an empty map, never null.
        return out;
    }

    /** Removes one queued exam (after the server accepted it). */
    public synchronized void remove(long rowId) {
        // An id that is no longer in the table deletes nothing and raises no error, so removing
        // the same row twice is harmless.
        getWritableDatabase().delete(TABLE, "row_id = ?", new String[]{String.valueOf(rowId)});
    }
}
