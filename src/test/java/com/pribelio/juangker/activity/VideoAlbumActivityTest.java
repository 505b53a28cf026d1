/*
 * Runs the video list screen under Robolectric against a Movies folder seeded in setUp, then
 * checks the rows, the view intent from a row tap, deletion and sharing. Tests reach rows through
 * list() and row(). They click through tap(), which drains the main looper so that work posted by
 * a click has run before the asserts. first and second are kept so that intents and disk state can
 * be compared with what was seeded.
 */
package com.pribelio.juangker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribelio.juangker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;

@RunWith(RobolectricTestRunner.class)
public class VideoAlbumActivityTest {

    /**
     * Both videos get this modification time, so the date column can be checked against DateFormat
     * output for the same value.
     */
    private static final long DATE = 1700000000000L;

    private File first;
    private File second;
    private VideoAlbumActivity activity;

    /**
     * The Movies folder holds b.mp4 (61 s), a.mp4 (5 s) and a text file.
     */
    @Before
    public void setUp() throws IOException {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // The durations give the labels 00:05 and 01:01 checked later; notes.txt is expected not
        // to be listed, leaving two rows.
        first = video(movies, "a.mp4", "5000");
        second = video(movies, "b.mp4", "61000");
        new File(movies, "notes.txt").createNewFile();
        // setup() takes the activity through create, start and resume; idle() then lets work
        // posted during loading finish before any test reads the list.
        activity = Robolectric.buildActivity(VideoAlbumActivity.class).setup().get();
        idle();
    }

    private static File video(File folder, String name, String duration) throws IOException {
        File file = new File(folder, name);
        file.createNewFile();
        file.setLastModified(DATE);
        // Robolectric's retriever knows only metadata registered here by absolute path, so this
        // string is the duration the activity reads.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, duration);
        return file;
    }

    @Test
    public void listsVideosAndOpensOne() {
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("a.mp4", text(0, R.id.list_item_video_title));
        assertEquals("00:05", text(0, R.id.list_item_video_duration));
        assertEquals("01:01", text(1, R.id.list_item_video_duration));
        assertEquals(DateFormat.getDateInstance().format(DATE), text(1, R.id.list_item_video_date));

        tap(row(1, R.id.list_item_video_clicker));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(second), open.getData());
        assertEquals("video/*", open.getType());
    }

    @Test
    public void deletesAFileAndItsRowOnly() {
        // Removing b.mp4 first leaves its delete tap no file to remove; the count staying at 2
        // shows the row is then kept.
        second.delete();
        tap(row(1, R.id.delete_icon));
        assertEquals(2, list().getAdapter().getItemCount());

        // After a.mp4 is removed from disk and list, b.mp4 moves up to position 0.
        tap(row(0, R.id.delete_icon));
        assertFalse(first.exists());
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("b.mp4", text(0, R.id.list_item_video_title));
    }

    @Test
    public void sharesTheRowsFileAndNothingForARemovedRow() {
        tap(row(1, R.id.share_icon));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals(Uri.fromFile(second), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // The share view is taken before its row is deleted; both clicks bypass tap(), so no
        // looper idling happens between them.
        View removedShare = row(0, R.id.share_icon);
        row(0, R.id.delete_icon).performClick();
        removedShare.performClick();
        // The chooser was already taken above, so null means the stale share click started
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.video_list);
    }

    private View row(int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so
        // these helpers only reach rows that are laid out.
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) row(position, id)).getText().toString();
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        // Robolectric's main looper runs posted tasks only when idled; this runs every task due
        // now.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
