/*
 * Declares the empty QnaHost marker interface, which types the callback's receiving screen.
 */
package app.qna2;

public class QnaContainer {


    public interface QnaHost {
    }

}
