/*
 * Previews the first picked picture beside two lists: transition themes and the tracks described
 * in the music.json asset. Choosing a theme stores it on MainApp. Choosing a track plays its asset
 * file, and at most one MediaPlayer is alive at a time. That player is released when another track
 * is chosen or the screen is destroyed. Typing in the search box narrows the track list through
 * MusicAdapter's filter.
 */
package com.pribelio.juangker.activity;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.a.a.g;

import com.google.gson.Gson;
import com.pribelio.juangker.MainApp;
import com.pribelio.juangker.R;
import com.pribelio.juangker.adapters.MovieThemeAdapter;
import com.pribelio.juangker.adapters.MusicAdapter;
import com.pribelio.juangker.model.MusicAsset;
import com.pribelio.juangker.model.MusicTrack;
import com.pribelio.juangker.theme.TransitionGroup;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Previews the picked pictures with a transition theme and a music track from the assets.
 */
public class PreviewActivity extends Activity implements MusicAdapter.OnMusicSelectedListener {

    private MovieThemeAdapter themeAdapter;
    /**
     * Null when nothing is playing; releasePlayer is the only place that frees it.
     */
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        // Never empty when started from the picker, whose Next refuses an empty list; the first
        // pick's artist field holds its file path.
        ArrayList<MusicTrack> images = getIntent().getParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES);
        g.u(this).s(new File(images.get(0).getArtist())).j(findViewById(R.id.preview_image));

        themeAdapter = new MovieThemeAdapter(this);
        RecyclerView themeList = findViewById(R.id.theme_list);
        themeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        themeList.setAdapter(themeAdapter);

        final MusicAdapter musicAdapter = new MusicAdapter(this, this);
        // Try-with-resources closes the asset stream even when parsing fails; a missing or
        // unreadable asset becomes an IllegalStateException that stops onCreate.
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("music.json"))) {
            musicAdapter.setItems(Arrays.asList(new Gson().fromJson(reader, MusicAsset[].class)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        RecyclerView musicList = findViewById(R.id.music_list);
        musicList.setLayoutManager(new LinearLayoutManager(this));
        musicList.setAdapter(musicAdapter);

        ((EditText) findViewById(R.id.search_music)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke; the filtered list arrives later, not before this method
                // returns.
                musicAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Stores the theme on the app and rebinds the list so the highlight moves to it.
     */
    public void setMovieTheme(TransitionGroup theme) {
        MainApp.getInstance().selectedTheme = theme;
        themeAdapter.notifyDataSetChanged();
    }

    /**
     * Plays the track's asset, releasing the player of the track played before.
     */
    @Override
    public void onMusicSelected(MusicAsset music) {
        // Releasing first means a failed open below still leaves no earlier track playing.
        releasePlayer();
        // openFd gives a descriptor plus offset and length because an asset may sit inside a
        // larger file. The descriptor is closed after prepare, which MediaPlayer allows once
        // setDataSource has returned.
        try (AssetFileDescriptor fd = getAssets().openFd(music.getAssetMusic())) {
            player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.prepare();
            player.start();
        } catch (IOException e) {
            // Failures are only logged; a player created before the failure stays in the field
            // until the next release.
            Log.e("music", "cannot play " + music.getAssetMusic(), e);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super so no sound outlives the screen.
        releasePlayer();
        super.onDestroy();
    }
}
