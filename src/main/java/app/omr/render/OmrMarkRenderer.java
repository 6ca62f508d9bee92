/*
 * Reads the options per question and the questions per block from the sheet once, in the
 * constructor, so later changes to the sheet are not seen. It also builds the two box paints once
 * for reuse. The static helper needs no instance and only reads the bitmap it is given.
 */
package app.omr.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.alsavia.career.OMR.object.OMRSheet;

/**
 * Draws what was read on the sheet image: a green box round a single mark, a red box round each
 * mark of a question marked more than once.
 */
public class OmrMarkRenderer {
    public final OMRSheet omrSheet;
    public final int optionsPerQuestion;
    public final int questionsPerBlock;
    public final Paint singleMarkPaint;
    public final Paint multiMarkPaint;

    public OmrMarkRenderer(OMRSheet omrSheet) {
        this.omrSheet = omrSheet;
        this.optionsPerQuestion = omrSheet.getOptionsPerQuestions();
        this.questionsPerBlock = omrSheet.getQuestionsPerBlock();
        // The two paints differ only in colour: stroke style at width 2 px, so boxes are outlined,
        // not filled.
        singleMarkPaint = new Paint();
        singleMarkPaint.setStyle(Paint.Style.STROKE);
        singleMarkPaint.setColor(Color.GREEN);
        singleMarkPaint.setStrokeWidth(2);
        multiMarkPaint = new Paint();
        multiMarkPaint.setStyle(Paint.Style.STROKE);
        multiMarkPaint.setColor(Color.RED);
        multiMarkPaint.setStrokeWidth(2);
    }

    /**
     * A copy of the image with each colour scaled by contrast and shifted by brightness (the
     * brightness slider: contrast 0.0 to 2.0, 1.0 leaves the image as it is).
     */
    public static Bitmap changeBitmapContrastBrightness(Bitmap bmp, float contrast, float brightness) {
        // Each colour channel becomes contrast times the input plus brightness, clamped to 0 to
        // 255, while alpha is kept; with contrast 1.5 and brightness -20, a red of 100 becomes
        // 130.
        ColorMatrix cm = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0});
        // A new bitmap of the same size and config; the source is not changed.
        Bitmap ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        Canvas canvas = new Canvas(ret);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // Drawing the whole source at 0,0 through the filter sets every pixel of the copy.
        canvas.drawBitmap(bmp, 0, 0, paint);
        return ret;
    }
}
