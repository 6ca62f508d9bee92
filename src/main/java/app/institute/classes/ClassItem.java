/*
 * Holds the drawable resource id and title shown in one class row.
 */
package app.institute.classes;

public class ClassItem {
    public int imageRes;
    public String title;

    public ClassItem(int index, int imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
    }
}
