/*
 * Exercises the picker under Robolectric against real image files laid out on the shadow external
 * storage. Each test starts the picker through Launch.startLauncher, so permissions are granted as
 * a user would grant them. Tests tap views and then idle the main looper so RecyclerViews lay out
 * again before the next lookup. Album titles, grid counts, check marks and the intent sent by Next
 * are compared with what the folder tree in setUp should produce.
 */
package com.pribelio.juangker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribelio.juangker.Launch;
import com.pribelio.juangker.R;
import com.pribelio.juangker.model.MusicTrack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Files.copy fails when a target exists, so setUp relies on each test starting with fresh external
 * storage.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    private Activity activity;

    /**
     * Albums on the storage: Beach (a.jpg, b.png), Alps (c.jpeg and a text file) and Alps/Old
     * (d.JPG), then the launcher started as a user starts it.
     */
    @Before
    public void setUp() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // b.png is created before a.jpg and d.JPG is upper case, so the tests also check sorting
        // and the lowercased extension match; notes.txt must be ignored.
        for (String name : new String[] {"Beach/b.png", "Beach/a.jpg", "Alps/c.jpeg", "Alps/notes.txt", "Alps/Old/d.JPG"}) {
            File file = new File(storage, name);
            file.getParentFile().mkdirs();
            // Any real picture will do; only the file names matter to the picker.
            Files.copy(Paths.get("src/main/res/drawable/love.png"), file.toPath());
        }
        activity = Launch.startLauncher(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsAlbumsAndSwitchesBetweenThem() {
        RecyclerView albums = activity.findViewById(R.id.album_list);
        // addAlbums appends Old, Alps, Beach, subfolders first; the name sort makes it Alps,
        // Beach, Old, and Alps, shown first, holds only c.jpeg.
        assertEquals(3, albums.getAdapter().getItemCount());
        assertEquals("Alps", ((TextView) card(0, R.id.title)).getText().toString());
        assertEquals("Beach", ((TextView) card(1, R.id.title)).getText().toString());
        assertEquals("Old", ((TextView) card(2, R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, card(0, R.id.current_arrow).getVisibility());
        assertEquals(View.GONE, card(1, R.id.current_arrow).getVisibility());
        assertEquals(1, grid().getAdapter().getItemCount());

        tap(card(1, R.id.thumbnail));
        // A second tap on the album already shown must keep it current, with only its arrow
        // visible.
        tap(card(1, R.id.thumbnail));
        assertEquals(View.GONE, card(0, R.id.current_arrow).getVisibility());
        assertEquals(View.VISIBLE, card(1, R.id.current_arrow).getVisibility());
        assertNull(card(0, R.id.thumbnail_lay).getBackground());
        assertEquals(2, grid().getAdapter().getItemCount());
        // b.png was copied first, yet a.jpg comes first because addAlbums sorts each folder.
        assertEquals(List.of("a.jpg", "b.png"), titles(pickAllAndNext()));
    }

    @Test
    public void loadsNoAlbumsWhenStorageIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Built directly rather than through startLauncher, so the refused answer is the only one
        // given.
        Activity refused = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        // No adapter means loadAlbums never ran.
        assertNull(((RecyclerView) refused.findViewById(R.id.album_list)).getAdapter());
    }

    @Test
    public void picksAndUnpicksPictures() {
        tap(gridCell(0, R.id.thumbnail));
        assertEquals(View.VISIBLE, gridCell(0, R.id.iv_checked).getVisibility());
        assertEquals(1, picked().getAdapter().getItemCount());

        // Tapping the check mark of a picked cell undoes the pick just as the thumbnail did.
        tap(gridCell(0, R.id.iv_checked));
        assertEquals(View.GONE, gridCell(0, R.id.iv_checked).getVisibility());
        assertEquals(0, picked().getAdapter().getItemCount());
    }

    @Test
    public void removingAPickClearsItsCheckInAnyAlbum() {
        tap(gridCell(0, R.id.thumbnail));
        tap(card(1, R.id.thumbnail));
        tap(gridCell(0, R.id.thumbnail));
        tap(gridCell(1, R.id.thumbnail));
        // Picks are c.jpeg from Alps, then a.jpg and b.png from Beach, in that order.
        assertEquals(3, picked().getAdapter().getItemCount());

        tap(picked().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cancel));
        // After the first removal leaves a.jpg and b.png, position 1 is b.png, so only a.jpg stays
        // picked.
        tap(picked().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_cancel));
        assertEquals(1, picked().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, gridCell(0, R.id.iv_checked).getVisibility());
        assertEquals(View.GONE, gridCell(1, R.id.iv_checked).getVisibility());

        tap(card(0, R.id.thumbnail));
        // c.jpeg was picked while Alps was shown; returning to Alps shows its flag was cleared
        // while its album was hidden.
        assertEquals(View.GONE, gridCell(0, R.id.iv_checked).getVisibility());
    }

    @Test
    public void nextNeedsAPickAndMyVideosOpensTheAlbum() {
        tap(activity.findViewById(R.id.next));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.pick_pictures), ShadowToast.getTextOfLatestToast());

        // Alps is still the album shown, so picking everything sends only c.jpeg.
        assertEquals(List.of("c.jpeg"), titles(pickAllAndNext()));

        tap(activity.findViewById(R.id.my_videos));
        assertEquals(VideoAlbumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Picks every picture of the album shown, taps Next and returns the intent that it sends.
     */
    private Intent pickAllAndNext() {
        for (int i = 0; i < grid().getAdapter().getItemCount(); i++) {
            tap(gridCell(i, R.id.thumbnail));
        }
        tap(activity.findViewById(R.id.next));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static List<String> titles(Intent next) {
        List<String> titles = new ArrayList<>();
        for (MusicTrack track : next.<MusicTrack>getParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES)) {
            // The artist field holds the path, so its file name is the picture's name.
            titles.add(new File(track.getArtist()).getName());
        }
        return titles;
    }

    private View card(int position, int id) {
        RecyclerView albums = activity.findViewById(R.id.album_list);
        // findViewHolderForAdapterPosition gives null for rows not laid out, so callers must idle
        // first; tap does this after each click.
        return albums.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.image_grid);
    }

    private View gridCell(int position, int id) {
        return grid().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private RecyclerView picked() {
        return activity.findViewById(R.id.picked_list);
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
