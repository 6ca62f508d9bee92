// Stand-in for the KaTeX MathView (katex.hourglass.in.mathlib): a TextView that shows the TeX
// source it is given as plain text, without typesetting, so tests can read it back.
package katex.hourglass.in.mathlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The library's MathView is a WebView and typesets the text with KaTeX.
 */
public class MathView extends TextView {
    private String displayText;

    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayText(String text) {
        displayText = text;
        setText(text);
    }

    public String getDisplayText() {
        return displayText;
    }
}
