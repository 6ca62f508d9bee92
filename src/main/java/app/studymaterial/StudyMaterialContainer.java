/*
 * Declares the empty StudyMaterialHost marker interface, which types the callback's host screen.
 */
package app.studymaterial;

public class StudyMaterialContainer {

    public interface StudyMaterialHost {
    }
}
