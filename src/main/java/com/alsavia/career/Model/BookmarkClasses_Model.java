/*
 * Has getters only, so each row keeps the values it was built with.
 */
package com.alsavia.career.Model;

/**
 * Built fully through its constructor. The images are drawable resource ids; id is kept but never
 * read.
 */
public class BookmarkClasses_Model {
    private int id;
    /**
     * Passed straight through; nothing here checks that the value names a real drawable.
     */
    private int image1;
    private String text1;
    private int image2;

    public BookmarkClasses_Model(int id, int image1, String text1, int image2) {
        this.id = id;
        this.image1 = image1;
        this.text1 = text1;
        this.image2 = image2;
    }

    public int getImage1() {
        return image1;
    }

    public String getText1() {
        return text1;
    }

    public int getImage2() {
        return image2;
    }
}
