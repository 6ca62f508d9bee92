/*
 * Holds an id, int image and icon values, a label and a color string for one grid cell. It has no
 * serialization annotations, and every field has both a getter and a setter.
 */
package com.alsavia.career.Model;

public class GridViewModel {

    private int id;
    private int images;
    private String labels;
    private String color;
    private int icons;

    /**
     * Arguments go id, images, labels, color, icons; images and icons are both ints, so passing
     * them swapped compiles without error.
     */
    public GridViewModel(int id, int images, String labels, String color, int icons) {
        this.id = id;
        this.images = images;
        this.labels = labels;
        this.color = color;
        this.icons = icons;
    }

    public String getColor() {
        return color;
    }

    public int getIcons() {
        return icons;
    }

    public int getId() {
        return id;
    }

    public int getImages() {
        return images;
    }

    public String getLabels() {
        return labels;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIcons(int icons) {
        this.icons = icons;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(int images) {
        this.images = images;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }
}
