/*
 * Named list of MusicTrack objects; the list given to the constructor is stored and handed out by
 * getTracks, so addTrack and callers share it.
 */
package com.pribelio.juangker.model;

import java.util.ArrayList;

public class Playlist {

    private ArrayList<MusicTrack> tracks;
    private String name;

    public Playlist(String name, String image, ArrayList<MusicTrack> tracks) {

        this.name = name;

        this.tracks = tracks;

    }

    public void addTrack(MusicTrack track){
        tracks.add(track);

    }

    public ArrayList<MusicTrack> getTracks() {
        return tracks;
    }

    public String getName() {
        return name;
    }
}
