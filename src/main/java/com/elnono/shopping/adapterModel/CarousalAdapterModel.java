/*
 * An immutable brand record that Android can write into a Parcel and rebuild. writeToParcel writes
 * the four strings in a fixed order, and CREATOR reads them back in that order into the
 * constructor. A null field comes back as null.
 */
package com.elnono.shopping.adapterModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A brand of the "browse by brands" grid; Parcelable so that the list travels as an extra.
 */
public class CarousalAdapterModel implements Parcelable {

    private final String id;
    private final String name;
    private final String image;
    /** "#RRGGBB", or null. */
    private final String dominantColor;

    public CarousalAdapterModel(String id, String name, String image, String dominantColor) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.dominantColor = dominantColor;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order must match the read order in createFromParcel, because a Parcel holds
        // no field names. A new field goes at the same place in both.
        out.writeString(id);
        out.writeString(name);
        out.writeString(image);
        out.writeString(dominantColor);
    }

    public static final Creator<CarousalAdapterModel> CREATOR = new Creator<CarousalAdapterModel>() {
        @Override
        public CarousalAdapterModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads fill id, name, image and
            // dominantColor in that order.
            return new CarousalAdapterModel(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public CarousalAdapterModel[] newArray(int size) {
            return new CarousalAdapterModel[size];
        }
    };
}
