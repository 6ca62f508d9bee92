/*
 * Gson fills it from a list reply, and Android's Parcel carries it between screens. writeToParcel
 * writes id, title, date and file in that order, and the private constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.alsavia.career.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One study material (a PDF file). It is Parcelable because today's topics pass a list of them to
 * StudyMaterials with putParcelableArrayListExtra("materials", ...).
 */
public class StudyMaterialModel implements Parcelable {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("date")
    private String date;

    /**
     * The file name of the PDF.
     */
    @SerializedName("file")
    private String file;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private StudyMaterialModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        date = in.readString();
        file = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<StudyMaterialModel> CREATOR = new Creator<StudyMaterialModel>() {
        @Override
        public StudyMaterialModel createFromParcel(Parcel in) {
            return new StudyMaterialModel(in);
        }

        @Override
        public StudyMaterialModel[] newArray(int size) {
            return new StudyMaterialModel[size];
        }
    };

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added here and in the constructor at the same position; a mismatch
        // shifts every later read.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(date);
        dest.writeString(file);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getFile() {
        return file;
    }
}
