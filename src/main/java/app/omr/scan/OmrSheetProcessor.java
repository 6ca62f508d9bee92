/*
 * Grades a photographed answer sheet in two stages. doInBackground turns the bitmap into an OpenCV
 * Mat and looks for the sheet's corners. onPostExecute then runs on the UI thread: it straightens
 * the image, reads the answer and student ID bubbles, grades 100 question rows against the
 * supplied questions and draws marks onto the sheet bitmap. It also fills the eight ID digit views
 * and passes a PhysicalOMRDataModel to the callback. The sourceMat and corners fields carry the
 * first stage's output to the second, and the resultData entries are changed in place. Missing
 * corners or a failed straighten call onOmrFailed; an unsupported image size shows a dialog and
 * calls neither callback method.
 */
package app.omr.scan;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.omr.detect.BubbleDetector;
import app.omr.exception.UnsupportedImageSizeException;
import app.omr.render.OmrMarkRenderer;
import app.vision.cv.loader.OpenCvLoader;
import exam.omr.ui.OmrResultAdapter;

import com.alsavia.career.Model.PhysicalOMRDataModel;
import com.alsavia.career.Model.PracticeResult;
import com.alsavia.career.Model.QuestionBaseModel;
import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.Model.TExamQuestResult;
import com.alsavia.career.OMR.object.OMRSheet;
import com.alsavia.career.OMR.object.OMRSheetBlock;
import com.alsavia.career.OMR.object.OMRSheetCorners;
import com.alsavia.career.R;

import java.util.ArrayList;


import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Point;

/**
 * Async task where OMR sheet is processed
 */
public class OmrSheetProcessor extends AsyncTask<Void, Void, Boolean> {

    static {
        // The scan needs OpenCV's native library loaded
        OpenCvLoader.isLoaded();
    }

    /**
     * Built from omrSheet in the constructor; it finds the corners, straightens the image and
     * reads the bubbles.
     */
    public final BubbleDetector answerReader;
    public final ImageView omrImage;
    public final OmrResultCallback callback;
    public final Bitmap bitmap;
    public final LinearLayout bubbleLayout;
    public final LinearLayout studentIdLayout;
    public final OMRSheet omrSheet;
    public Context context;
    /**
     * Answer bubbles indexed [question][option]; a value of 1 means the bubble was read as filled.
     */
    public byte[][] answers;
    /**
     * ID bubbles indexed [digit value][ID position], the reverse order of answers, with 1 for a
     * filled bubble.
     */
    public byte[][] idAnswers;
    /**
     * Unstraightened image from doInBackground. onPostExecute declares a local of the same name
     * for the straightened image, so this field keeps the raw one.
     */
    public Mat sourceMat;
    /**
     * Left null when no corners are found, which sends onPostExecute to onOmrFailed.
     */
    public OMRSheetCorners corners;
    public final TextView studentIdDigit1;
    public final TextView studentIdDigit2;
    public final TextView studentIdDigit3;
    public final TextView studentIdDigit4;
    public final TextView studentIdDigit5;
    public final TextView studentIdDigit6;
    public final TextView studentIdDigit7;
    public final TextView studentIdDigit8;
    /**
     * Exam questions followed by practice questions; the list index is the question number on the
     * sheet.
     */
    public ArrayList<QuestionBaseModel> questions;
    /**
     * Per-question result entries, updated in place during grading and also wrapped by the
     * returned result.
     */
    public ArrayList<ResultData_Model> resultData;
    public OmrResultAdapter resultsAdapter;

    /**
     * Must be called on the UI thread, since it adds a new ImageView to bubbleLayout and looks up
     * the eight ID TextViews in studentIdLayout. The two question lists are copied into one list
     * with the exam list first, so a practice question's sheet number is offset by the size of the
     * exam list.
     */
    public OmrSheetProcessor(Context context, OmrResultCallback callback, Bitmap bitmap, OMRSheet omrSheet, LinearLayout studentIdLayout, LinearLayout bubbleLayout, ArrayList<ResultData_Model> resultData, ArrayList<TExamQuestResult> questions, ArrayList<PracticeResult> questions2, OmrResultAdapter resultsAdapter) {

        this.callback = callback;
        this.context = context;
        this.omrSheet = omrSheet;
        this.bitmap = bitmap;
        this.bubbleLayout = bubbleLayout;
        this.studentIdLayout = studentIdLayout;
        this.resultData = resultData;
        this.questions = new ArrayList<>();
        this.questions.addAll(questions);
        this.questions.addAll(questions2);

        this.resultsAdapter =resultsAdapter;

        answerReader = new BubbleDetector(omrSheet);
        omrImage = new ImageView(context);
        omrImage.setAdjustViewBounds(true);
        bubbleLayout.addView(omrImage);

        studentIdDigit1 = studentIdLayout.findViewById(R.id.studentId1);
        studentIdDigit2 = studentIdLayout.findViewById(R.id.studentId2);
        studentIdDigit3 = studentIdLayout.findViewById(R.id.studentId3);
        studentIdDigit4 = studentIdLayout.findViewById(R.id.studentId4);
        studentIdDigit5 = studentIdLayout.findViewById(R.id.studentId5);
        studentIdDigit6 = studentIdLayout.findViewById(R.id.studentId6);
        studentIdDigit7 = studentIdLayout.findViewById(R.id.studentId7);
        studentIdDigit8 = studentIdLayout.findViewById(R.id.studentId8);

        RecyclerView omrResultRV = studentIdLayout.findViewById(R.id.omrResultRV);
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        // A fresh Mat for each run; it stays in the field for onPostExecute.
        sourceMat = new Mat();

        Utils.bitmapToMat(bitmap, sourceMat);

        corners = answerReader.findCornersForOmr(sourceMat);
        // Always true; success is judged later from corners, not from this value.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        // The loaded flag is ignored; a null corners result means the sheet was not found.
        if (corners != null) {

            // The raw mat, its size, the block layout and the corners are stored on the sheet
            // first, because straightenImage receives only the sheet.
            omrSheet.setMatOMRSheet(sourceMat);
            omrSheet.setWidth(sourceMat.width());
            omrSheet.setHeight(sourceMat.height());
            omrSheet.setOmrSheetBlock();
            omrSheet.setOmrSheetCorners(corners);

            /**
             * this version handle only 4 corners omr sheet where all 4 corners have to be identify
             */
            Mat sourceMat = answerReader.straightenImage(omrSheet);


            // This checks the straightened local mat just made.
            if (sourceMat == null) {
                callback.onOmrFailed();
                return;
            }
            // From here the straightened image replaces the raw one on the sheet. Its ARGB_8888
            // bitmap copy becomes the surface for every mark drawn below and the image shown at
            // the end.
            omrSheet.setMatOMRSheet(sourceMat);
            Bitmap omrSheetBitmap = Bitmap.createBitmap(sourceMat.width(), sourceMat.height(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(sourceMat, omrSheetBitmap);
            omrSheet.setBmpOMRSheet(omrSheetBitmap);

            try {
                // Will throw UnsupportedImageSizeException in case of size error
                answers = answerReader.detectAnswers(sourceMat);
                // ID digits are read only after the answers. If either call throws, the catch
                // returns before grading and no callback method runs.
                idAnswers = answerReader.detectIdDigits(sourceMat);

            } catch (UnsupportedImageSizeException e) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setMessage("The Camera resolution " + sourceMat.height() + "x" + this.sourceMat.width() + " is not supported by OMR Checker.\nPlease take screenshot and send a mail to omr.support@mail.example");
                // The listener's click does nothing, so Ok only closes the dialog.
                alertDialogBuilder.setNeutralButton("Ok", new ResultDialogListener(this));
                alertDialogBuilder.show();
                return;
            }

            /**
             * Draw image for MCQ answer
             */

            OmrMarkRenderer renderer = new OmrMarkRenderer(omrSheet);
            // These locals mirror the fields for the grading loop; the lists are the same objects,
            // so changes reach the fields.
            byte[][] answers = this.answers;
            ArrayList<ResultData_Model> resultData = this.resultData;
            ArrayList<QuestionBaseModel> questions = this.questions;

            // The result holds the same resultData list, so the status and selection changes made
            // below are seen through it; its counts rise through the increment calls.
            PhysicalOMRDataModel result = new PhysicalOMRDataModel(0, 0,resultData, "");

            // Exactly 100 rows are graded whatever the sizes of questions and resultData, so
            // answers needs at least 100 rows of renderer.optionsPerQuestion columns.
            for (int question = 0; question < 100; question++) {

                // The number of filled bubbles in the row decides between single-answer grading
                // and multi-mark handling, and it also picks the paint.
                int markedAnswers = 0;
                for (int option = 0; option < renderer.optionsPerQuestion; option++) {
                    if (answers[question][option] == 1) {
                        markedAnswers++;
                    }
                }

                // Each new Canvas draws into the same sheet bitmap, so marks from all rows build
                // up on it.
                Canvas canvas = new Canvas(renderer.omrSheet.getBmpOMRSheet());
                // Each existing entry is reset to selection "null" and status 2 before its options
                // are checked. Status 2 stays for a row with no filled bubble; 1 marks a correct
                // single answer and 0 a wrong or multiple one.
                if (resultData.size() > question) {
                    resultData.get(question).setSelected("null");
                    resultData.get(question).setQ_status(2);
                }

                for (int option = 0; option < renderer.optionsPerQuestion; option++) {
                    // bounding box of the bubble for this question and option
                    OMRSheetBlock omrSheetBlock = renderer.omrSheet.getOmrSheetBlock();
                    // Rows fill one block before moving on: if questionsPerBlock were 25, question
                    // 27 would be block 1, row 2. Centre X adds the option step, one gap plus one
                    // block width per block, and the first-block offset. Top adds a per-row step
                    // of row gap plus circle height, a vertical step per block, and the
                    // first-block offset.
                    int block = question / renderer.questionsPerBlock;
                    int row = question % renderer.questionsPerBlock;
                    double centerX = omrSheetBlock.getxDistanceBetweenCircles() * option
                            + (omrSheetBlock.getxDistanceBetweenBlock() * block + (omrSheetBlock.getBlockWidth() * block + omrSheetBlock.getxFirstBlockOffset()));
                    double top = omrSheetBlock.getyDistanceBetweenRows() * row
                            + (omrSheetBlock.getyDistanceBetweenCircles() * row + (block * omrSheetBlock.getyDistanceBetweenBlock() + omrSheetBlock.getyFirstBlockOffset()));
                    double halfWidth = renderer.omrSheet.getWidthOfBoundingSquareForCircle() / 2;
                    // The box spans the bounding square around the circle centre, inset 3 pixels
                    // on the left and 2 on the right, and is one circle height tall.
                    Point topLeft = new Point(centerX - halfWidth + 3.0, top);
                    Point bottomRight = new Point(centerX + halfWidth - 2.0, top + omrSheetBlock.getyDistanceBetweenCircles());

                    // A row is graded only when a question exists at that index; resultData must
                    // then also have an entry at that index.
                    if (answers[question][option] == 1 && questions.size() > question) {
                        resultData.get(question).setQ_status(2);
                        String selectedAnswer = "";
                        // Only the first four options map to option texts; any later option leaves
                        // the selection empty.
                        switch (option) {
                            case 0:
                                selectedAnswer = questions.get(question).getOptions().getOption1();
                                break;
                            case 1:
                                selectedAnswer = questions.get(question).getOptions().getOption2();
                                break;
                            case 2:
                                selectedAnswer = questions.get(question).getOptions().getOption3();
                                break;
                            case 3:
                                selectedAnswer = questions.get(question).getOptions().getOption4();
                                break;
                        }

                        QuestionBaseModel curQuestionBase = questions.get(question);

                        // The chosen option's text is compared with the question's answer string.
                        // For example, a row with only option 1 filled is correct when
                        // getOption2() equals getAnswer().
                        if (markedAnswers == 1) {
                            //user marks a single option
                            result.incrementAttendCount();
                            resultData.get(question).setSelected(selectedAnswer);
                            if (!selectedAnswer.equals(curQuestionBase.getAnswer())) {
                                resultData.get(question).setQ_status(0);
                            } else {
                                resultData.get(question).setQ_status(1);
                                result.incrementCorrectCount();
                            }
                        }/**
                         * Question Marked more than once
                         */
                        else {
                            // The first filled option of a multi-marked row counts one attempt and
                            // replaces the "null" placeholder. Each later one is appended after
                            // "##@", so filled options 0 and 2 store the option1 text, then "##@",
                            // then the option3 text.
                            if (resultData.get(question).getSelected().isEmpty() || resultData.get(question).getSelected().equals("null")) {
                                result.incrementAttendCount();
                                resultData.get(question).setSelected(selectedAnswer);
                            } else {
                                resultData.get(question).setSelected(resultData.get(question).getSelected().concat("##@" + selectedAnswer));
                            }
                            /**
                             * Question Marked More than Once gets the same status as a wrong answer
                             */
                            resultData.get(question).setQ_status(0);
                        }

                    } else {
                        // Unfilled bubbles are neither graded nor drawn.
                        continue;
                    }

                    Rect bubbleRect = new Rect((int) topLeft.x, (int) topLeft.y, (int) bottomRight.x, (int) bottomRight.y);
                    // Every filled bubble in a singly marked row gets the single-mark paint; those
                    // in a multi-marked row get the other paint.
                    canvas.drawRect(bubbleRect, markedAnswers == 1 ? renderer.singleMarkPaint : renderer.multiMarkPaint);
                }
            }
            /**
             * Draw image for Student ID
             */
            Paint correctMarkPaint = new Paint();
            // Green boxes the filled bubble of an ID column with exactly one mark; red boxes every
            // filled bubble of a column with two or more.
            correctMarkPaint.setStyle(Paint.Style.STROKE);
            correctMarkPaint.setColor(Color.GREEN);
            correctMarkPaint.setStrokeWidth(2);

            Paint wrongMarkPaint = new Paint();
            wrongMarkPaint.setStyle(Paint.Style.STROKE);
            wrongMarkPaint.setColor(Color.RED);
            wrongMarkPaint.setStrokeWidth(2);

            byte[][] idAnswers = this.idAnswers;
            // Eight ID positions with ten values each; idAnswers is read as [value][position], so
            // it needs at least ten rows of eight columns.
            for (int question = 0; question < 8; question++) {

                int markedAnswers = 0;
                for (int option = 0; option < 10; option++) {
                    if (idAnswers[option][question] == 1) {
                        markedAnswers++;
                    }
                }

                Canvas canvas = new Canvas(omrSheet.getBmpOMRSheet());
                for (int option = 0; option < 10; option++) {
                    // bounding box of the bubble for this digit and value
                    OMRSheetBlock omrSheetBlock = omrSheet.getOmrSheetBlock();
                    int xDistanceBetweenIdCircles = omrSheetBlock.getxDistanceBetweenIdCircles();
                    int yDistanceBetweenIdCircles = omrSheetBlock.getyDistanceBetweenIdCircles();
                    // Position picks the column and value the row. Position 2, value 5 gives
                    // centre X = 2 × xDistanceBetweenIdCircles + xIdFirstBlockOffset and top = 5 ×
                    // yDistanceBetweenIdCircles + yIdFirstBlockOffset.
                    double centerX = xDistanceBetweenIdCircles * question + omrSheetBlock.getxIdFirstBlockOffset();
                    double top = option * yDistanceBetweenIdCircles + omrSheetBlock.getyIdFirstBlockOffset();
                    double halfWidth = omrSheet.getWidthOfBoundingSquareForCircle() / 2;
                    Point topLeft = new Point(centerX - halfWidth + 3.0, top);
                    Point bottomRight = new Point(centerX + halfWidth - 2.0, top + yDistanceBetweenIdCircles);

                    if (idAnswers[option][question] == 1) {
                        Rect bubbleRect = new Rect((int) topLeft.x, (int) topLeft.y, (int) bottomRight.x, (int) bottomRight.y);
                        Paint paint = markedAnswers == 1 ? correctMarkPaint : wrongMarkPaint;
                        canvas.drawRect(bubbleRect, paint);
                    }
                }
            }

            //draw image for student Id answer
            omrImage.setImageBitmap(omrSheet.getBmpOMRSheet());
            // The adapter receives the whole answer matrix plus the combined question count, after
            // all drawing is done.
            resultsAdapter.setAnswers(answers, questions.size());
            studentIdLayout.setVisibility(View.VISIBLE);

            // estimateStudentId returns comma-separated positions, with "_" for a position it
            // could not read; the split must yield at least eight parts. A "_" clears the digit
            // view and gives it a red border; any other part is shown with a green border.
            String studentId = answerReader.estimateStudentId(idAnswers);
            String[] studentIdArr = studentId.split(",");
            for (int i = 0; i < 8; i++) {

                switch (i) {
                    case 0:
                        if (studentIdArr[i].equals("_")) {
                            studentIdDigit1.setText("");
                            studentIdDigit1.setBackgroundResource(R.drawable.red_border);
                        } else {
                            studentIdDigit1.setText(studentIdArr[i]);
                            studentIdDigit1.setBackgroundResource(R.drawable.green_border);
                        }
                        break;
                    case 1:
                        if (studentIdArr[i].equals("_")) {
                            studentIdDigit2.setText("");
                            studentIdDigit2.setBackgroundResource(R.drawable.red_border);
                        } else {
                            studentIdDigit2.setText(studentIdArr[i]);
                            studentIdDigit2.setBackgroundResource(R.drawable.green_border);
                        }
                        break;
                    case 2:
                        if (studentIdArr[i].equals("_")) {
                            studentIdDigit3.setText("");
                            studentIdDigit3.setBackgroundResource(R.drawable.red_border);
                        } else {
                            studentIdDigit3.setText(studentIdArr[i]);
                            studentIdDigit3.setBackgroundResource(R.drawable.green_border);
                        }
                        break;
                    case 3:
                        if (studentIdArr[i].equals("_")) {
                            studentIdDigit4.setText("");
                            studentIdDigit4.setBackgroundResource(R.drawable.red_border);
                        } else {
                            studentIdDigit4.setText(studentIdArr[i]);
                            studentIdDigit4.setBackgroundResource(R.drawable.green_border);
                        }
                        break;
                    case 4:
                        if (studentIdArr[i].equals("_")) {
                            studentIdDigit5.setText("");
                            studentIdDigit5.setBackgroundResource(R.drawable.red_border);
                        } else {
                            studentIdDigit5.setText(studentIdArr[i]);
                            studentIdDigit5.setBackgroundResource(R.drawable.green_border);
                        }
                        break;
                    case 5:
                        if (studentIdArr[i].equals("_")) {
                            studentIdDigit6.setText("");
                            studentIdDigit6.setBackgroundResource(R.drawable.red_border);
                        } else {
                            studentIdDigit6.setText(studentIdArr[i]);
                            studentIdDigit6.setBackgroundResource(R.drawable.green_border);
                        }
                        break;
                    case 6:
                        if (studentIdArr[i].equals("_")) {
                            studentIdDigit7.setText("");
                            studentIdDigit7.setBackgroundResource(R.drawable.red_border);
                        } else {
                            studentIdDigit7.setText(studentIdArr[i]);
                            studentIdDigit7.setBackgroundResource(R.drawable.green_border);
                        }
                        break;
                    case 7:
                        if (studentIdArr[i].equals("_")) {
                            studentIdDigit8.setText("");
                            studentIdDigit8.setBackgroundResource(R.drawable.red_border);
                        } else {
                            studentIdDigit8.setText(studentIdArr[i]);
                            studentIdDigit8.setBackgroundResource(R.drawable.green_border);
                        }
                        break;
                }

            }
            // Parts are joined with no separator and any "_" kept, so "1,2,_,4,5,6,7,8" becomes
            // "12_45678".
            result.setStudentId(TextUtils.join("", studentIdArr));
            callback.onOmrProcessed(result);

        } else {
            callback.onOmrFailed();
        }

    }

    /**
     * onOmrProcessed runs once after a full grade; onOmrFailed runs when no corners are found or
     * straightening returns null.
     */
    public interface OmrResultCallback {

        void onOmrProcessed(PhysicalOMRDataModel result);

        void onOmrFailed();
    }
}
