/*
 * Lists the .mp4 files in the public Movies folder. Each file is packed into a ClipRange whose
 * fields are reused for path, file name, duration and date, as clipOf sets them. The list goes to
 * VideoAlbumAdapter. openVideo hands a chosen path to whatever app plays video.
 */
package com.pribelio.juangker.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelio.juangker.R;
import com.pribelio.juangker.adapters.VideoAlbumAdapter;
import com.pribelio.juangker.model.ClipRange;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The saved videos: the .mp4 files of the public Movies folder.
 */
public class VideoAlbumActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_album);

        ArrayList<ClipRange> videos = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, which leaves the list
        // empty.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                // The suffix test is case-sensitive, so CLIP.MP4 is not listed.
                if (file.isFile() && file.getName().endsWith(".mp4")) {
                    videos.add(clipOf(file));
                }
            }
        }
        RecyclerView videoList = findViewById(R.id.video_list);
        videoList.setLayoutManager(new LinearLayoutManager(this));
        videoList.setAdapter(new VideoAlbumAdapter(this, videos));
    }

    /**
     * name is the path, note the file name, endTime the duration in ms and startTime the date.
     */
    private ClipRange clipOf(File file) {
        ClipRange clip = new ClipRange();
        clip.name = file.getAbsolutePath();
        clip.note = file.getName();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(clip.name);
        // Only the duration is read, and the retriever is released straight after.
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            retriever.release();
        } catch (IOException e) {
            Log.e("video", "cannot release the retriever", e);
        }
        // The duration comes as milliseconds in text, e.g. "61500" becomes 61500L; no value gives
        // 0.
        clip.endTime = duration == null ? 0 : Long.parseLong(duration);
        // Milliseconds since the epoch, or 0 when the date is unknown.
        clip.startTime = file.lastModified();
        return clip;
    }

    public void openVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "video/*");
        startActivity(intent);
    }
}
