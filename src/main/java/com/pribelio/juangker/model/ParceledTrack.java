/*
 * Rebuilds a MusicTrack from three strings read in turn from a Parcel, leaving its other three
 * fields null.
 */
package com.pribelio.juangker.model;

import android.os.Parcel;

/**
 * A MusicTrack read back from a Parcel: title, path and artist, in writeToParcel's order.
 */
public class ParceledTrack extends MusicTrack {

    public ParceledTrack(Parcel in) {
        super(in.readString(), in.readString(), in.readString(), null, null, null);
    }
}
