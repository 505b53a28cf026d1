/*
 * Gson-mapped music entry whose name and asset fields use the JSON keys music_name and
 * asset_music, with an enabled flag that starts as false.
 */
package com.pribelio.juangker.model;

import com.google.gson.annotations.SerializedName;

public class MusicAsset {

    @SerializedName("music_name")
    private String musicName;

    @SerializedName("asset_music")
    private String assetMusic;

    private Boolean enabled = false;

    public MusicAsset(String path, String musicName, String assetPath, String assetMusic, Boolean enabled, Boolean isOverlay) {
        this.musicName = musicName;
        this.assetMusic = assetMusic;
        this.enabled = enabled;
    }

    public String getAssetMusic() {
        return assetMusic;
    }

    public Boolean getEnabled() {
        // A null flag, which setEnabled(null) or the constructor can store, reads as false, so
        // callers may unbox the result without a null check.
        if (enabled == null) {
            return false;
        }
        return enabled;

    }

    public String getMusicName() {
        return musicName;
    }

    public void setAssetMusic(String assetMusic) {
        this.assetMusic = assetMusic;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
