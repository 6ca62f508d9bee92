/*
 * Describes one book as Gson parses it. Because it is Serializable, a BookModel can be passed
 * whole through a Bundle or Intent extra, and its fields are only ints and strings.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookModel implements Serializable {
    /**
     * bookId and id come from the separate keys "book_id" and "id".
     */
    @SerializedName("book_id")
    private int bookId;

    @SerializedName("id")
    private int id;

    @SerializedName("leaf_count")
    private int leaf_count;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    /**
     * The price fields are strings, so comparing them or summing them needs parsing.
     */
    @SerializedName("mrp")
    private String mrp;

    @SerializedName("sale_amount")
    private String saleAmount;

    public int getBookId() {
        return bookId;
    }

    public int getId() {
        return id;
    }

    public int getLeaf_count() {
        return leaf_count;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getMrp() {
        return mrp;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    /**
     * Declared after the getters but mapped the same way; a missing "status" reads 0.
     */
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}
