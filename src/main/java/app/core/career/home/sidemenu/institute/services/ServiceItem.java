/*
 * Immutable value for one tile: ServiceAdapter reads imageRes and title when binding and passes id
 * to open, which picks the screen.
 */
package app.core.career.home.sidemenu.institute.services;

/**
 * One tile of the institute services grid: its id (1 today's exams, 2 capsule, 3 classes,
 * 4 gallery, 5 notifications), background drawable and label.
 */
public class ServiceItem {
    public final int id;
    public final int imageRes;
    public final String title;

    public ServiceItem(int id, int imageRes, String title) {
        this.id = id;
        this.imageRes = imageRes;
        this.title = title;
    }
}
