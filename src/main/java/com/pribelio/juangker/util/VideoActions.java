/*
 * Handles the share tap on a saved-video row by offering the file to a chooser of apps that accept
 * video.
 */
package com.pribelio.juangker.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pribelio.juangker.R;

import java.io.File;

/**
 * Actions on a saved video row besides open and delete. Every id here is in
 * list_item_published_video.
 */
public class VideoActions {

    /**
     * The row ids handled here: just the share icon.
     */
    public static final int[] clickableIds = {R.id.share_icon};

    /**
     * Sends the file through a chooser. A null file, whose row is gone, does nothing.
     */
    public static void handleClick(Context context, int id, File file) {
        if (file == null || id != R.id.share_icon) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        // The file is attached as a file Uri under EXTRA_STREAM.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_video)));
    }
}
