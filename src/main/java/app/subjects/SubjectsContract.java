/*
 * Holds the SubjectsView type that SubjectsCallback casts to ExploreList.
 */
package app.subjects;

public class SubjectsContract {

    public interface SubjectsView {
    }
}
