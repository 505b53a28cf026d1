/*
 * Parcelable track record holding title, path and artist, plus a selected flag and a public
 * position index that starts at 0.
 */
package com.pribelio.juangker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicTrack implements Parcelable {

    private String title;
    private String artist;
    private String path;
    private boolean selected;
    public int position=0;

    public String getPath() {
        return path;
    }
    public String getArtist() {
        return artist;
    }

    public MusicTrack(String title, String path, String artist, String s_, String s1, String mTitle)  {

        this.title = title;
        this.path = path;
        this.artist = artist;

    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings go in as title, path, artist, so whatever reads the parcel must take them
        // back in that order; selected and position are not written into the parcel.
        dest.writeString(title);
        dest.writeString(path);
        dest.writeString(artist);
    }

    // Parcels are read back as ParceledTrack instances
    public static final Creator<ParceledTrack> CREATOR =
            new Creator<ParceledTrack>() {
                @Override
                public ParceledTrack createFromParcel(Parcel in) {
                    return new ParceledTrack(in);
                }

                @Override
                public ParceledTrack[] newArray(int size) {
                    return new ParceledTrack[size];
                }
            };
}
