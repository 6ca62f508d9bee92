/*
 * Gson fills it from subject lists, and Android's Parcel carries it between screens. writeToParcel
 * writes the two ids and then the five strings in a fixed order. The private constructor, reached
 * through CREATOR, reads them back in exactly that order. All four picture names travel with it,
 * so the receiving screen can read whichever one it needs.
 */
package com.alsavia.career.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One subject (or sub-subject) in a subject list. It is Parcelable because today's topics pass
 * lists of subjects to the next screen with putParcelableArrayListExtra("subjects", ...).
 */
public class SubjectsResult implements Parcelable {
    /**
     * Identifies this subject, and is 0 when the reply lacks the key.
     */
    @SerializedName("sub_id")
    private int sub_id;

    /**
     * The parent subject id.
     */
    @SerializedName("sub")
    private int sub;

    @SerializedName("sub_name")
    private String sub_name;

    /**
     * icon, image, images and sub_image are file names of the subject picture; different lists
     * read different ones.
     */
    @SerializedName("icon")
    private String icon;

    @SerializedName("image")
    private String image;

    @SerializedName("images")
    private String images;

    @SerializedName("sub_image")
    private String sub_image;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private SubjectsResult(Parcel in) {
        sub_id = in.readInt();
        sub = in.readInt();
        sub_name = in.readString();
        icon = in.readString();
        image = in.readString();
        images = in.readString();
        sub_image = in.readString();
    }

    /**
     * Must keep this exact public static name, since Android looks it up to rebuild the objects.
     */
    public static final Creator<SubjectsResult> CREATOR = new Creator<SubjectsResult>() {
        @Override
        public SubjectsResult createFromParcel(Parcel in) {
            return new SubjectsResult(in);
        }

        @Override
        public SubjectsResult[] newArray(int size) {
            return new SubjectsResult[size];
        }
    };

    /**
     * Returns 0 because there are no file descriptors inside.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two ints, then five strings. A new field must go in the same slot here and in the
        // constructor, or every value after it lands in the wrong field.
        dest.writeInt(sub_id);
        dest.writeInt(sub);
        dest.writeString(sub_name);
        dest.writeString(icon);
        dest.writeString(image);
        dest.writeString(images);
        dest.writeString(sub_image);
    }

    public int getSub_id() {
        return sub_id;
    }

    public int getSub() {
        return sub;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getImages() {
        return images;
    }

    public String getSub_image() {
        return sub_image;
    }
}
