/*
 * Runs the preview screen under Robolectric with shadow media players whose data sources are
 * hashes of the asset bytes they receive. This lets a test tell which music file each player
 * opened. setUp feeds the screen a picked list that has made a real Parcel round trip and records
 * every player in creation order. The tests cover the preview picture, the theme highlight,
 * view-binding cleanup in each row adapter, one-at-a-time playback and the case-insensitive
 * search. They also check that the selection is kept across filtering.
 */
package com.pribelio.juangker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribelio.juangker.MainApp;
import com.pribelio.juangker.R;
import com.pribelio.juangker.adapters.AlbumAdapter;
import com.pribelio.juangker.adapters.MovieThemeAdapter;
import com.pribelio.juangker.adapters.MusicAdapter;
import com.pribelio.juangker.adapters.VideoAlbumAdapter;
import com.pribelio.juangker.model.ClipRange;
import com.pribelio.juangker.model.MusicAsset;
import com.pribelio.juangker.model.MusicTrack;
import com.pribelio.juangker.model.ParceledTrack;
import com.pribelio.juangker.model.Playlist;
import com.pribelio.juangker.theme.TransitionGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each test gets a new application, so MainApp's selectedTheme starts again at
 * TransitionGroup.values()[0].
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    private PreviewActivity activity;
    /**
     * Filled by the create listener, so index 0 is the first player the screen made.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * Starts the screen with two picks, as the picker sends them, passed through a Parcel as
     * Android passes an intent; only the first is a readable picture.
     */
    @Before
    public void setUp() throws IOException {
        File picture = new File(Environment.getExternalStorageDirectory(), "first.png");
        Files.copy(Paths.get("src/main/res/drawable/love.png"), picture.toPath());
        ArrayList<MusicTrack> picked = new ArrayList<>();
        picked.add(new MusicTrack(picture.getName(), picture.getPath(), picture.getPath(), null, null, null));
        // A path that does not exist; only the first pick is ever shown.
        picked.add(new MusicTrack("missing.png", "/path/missing.png", "/missing.png", null, null, null));
        Parcel parcel = Parcel.obtain();
        // Writing and reading the intent makes the extras come back as freshly unparceled tracks,
        // as after a real activity start.
        new Intent().putParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES, picked).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        // Without this class loader the extras could not find MusicTrack when they are unparceled.
        intent.setExtrasClassLoader(MusicTrack.class.getClassLoader());
        // Media players see each asset's bytes; a player's data source is the bytes' hash.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                FileInputStream in = new FileInputStream(fd);
                in.getChannel().position(offset);
                // Reads from the asset's own offset within its descriptor, so the hash covers that
                // asset's bytes and can be compared with hashOf.
                return String.valueOf(Arrays.hashCode(in.readNBytes(8044)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        // Every source gets media info with a 1000 ms duration and no preparation delay, so
        // prepare and start succeed at once for any asset.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        idle();
    }

    @Test
    public void showsTheFirstPictureOfTheParceledPicks() throws InterruptedException {
        ArrayList<MusicTrack> picks = activity.getIntent().getParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES);
        // The second pick came back as ParceledTrack, with path and artist still in their own
        // fields.
        assertSame(ParceledTrack.class, picks.get(1).getClass());
        assertEquals("/path/missing.png", picks.get(1).getPath());
        assertEquals("/missing.png", picks.get(1).getArtist());
        ImageView preview = activity.findViewById(R.id.preview_image);
        // The picture arrives asynchronously, so this polls up to 500 times, about five seconds,
        // idling the looper each time.
        for (int i = 0; i < 500 && preview.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(preview.getDrawable());
    }

    @Test
    public void listsThemesAndMovesTheHighlight() {
        RecyclerView themes = activity.findViewById(R.id.theme_list);
        assertEquals(TransitionGroup.values().length, themes.getAdapter().getItemCount());
        // Position 0 is TransitionGroup.values()[0], the default selectedTheme, so it starts
        // highlighted.
        assertEquals("Shuffle", label(themes, 0).getText().toString());
        assertEquals("Pin Wheel", label(themes, 1).getText().toString());
        assertEquals(activity.getColor(R.color.colorPrimary_p), label(themes, 0).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, label(themes, 1).getCurrentTextColor());

        // Position 1 is PIN_WHEEL; tapping its clickableView must make it selectedTheme and move
        // both the text colour and the thumbnail background to it.
        themes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.clickableView).performClick();
        idle();
        assertSame(TransitionGroup.PIN_WHEEL, MainApp.getInstance().selectedTheme);
        assertEquals(0xFFFFFFFF, label(themes, 0).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.colorPrimary_p), label(themes, 1).getCurrentTextColor());
        assertNotNull(themes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivThumb).getBackground());
        assertNull(themes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivThumb).getBackground());
    }

    @Test
    public void rowBindingsUnbindOnce() {
        RecyclerView parent = activity.findViewById(R.id.music_list);
        // The adapters are made only to inflate rows, so null listeners and empty lists are
        // enough.
        RecyclerView.ViewHolder[] holders = {
                new AlbumAdapter(activity, new ArrayList<Playlist>(), null).onCreateViewHolder(parent, 0),
                new MusicAdapter(activity, null).onCreateViewHolder(parent, 0),
                new MovieThemeAdapter(activity).onCreateViewHolder(parent, 0),
                new VideoAlbumAdapter(activity, new ArrayList<ClipRange>()).onCreateViewHolder(parent, 0)};
        for (RecyclerView.ViewHolder holder : holders) {
            // Binding a second time gives a fresh Unbinder; its first unbind clears the bindings
            // and a second must throw.
            Unbinder unbinder = ButterKnife.bind(holder, holder.itemView);
            unbinder.unbind();
            assertThrows(IllegalStateException.class, unbinder::unbind);
        }
    }

    @Test
    public void playsTheTappedTrackAlone() throws IOException {
        RecyclerView music = activity.findViewById(R.id.music_list);
        // music.json lists three tracks, with Bright Tone second.
        assertEquals(3, music.getAdapter().getItemCount());
        assertEquals("Bright Tone", name(music, 1));

        // Tapping a row's music_lay both selects and plays it.
        row(music, 1).performClick();
        idle();
        assertEquals(activity.getColor(R.color.music_selected), background(music, 1));
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(hashOf("music/bright.wav")), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        row(music, 2).performClick();
        idle();
        assertEquals(activity.getColor(R.color.transparant), background(music, 1));
        assertEquals(activity.getColor(R.color.music_selected), background(music, 2));
        // END is the released state, so the first player was freed before the second played.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(DataSource.toDataSource(hashOf("music/high.wav")), players.get(1).getDataSource());
    }

    @Test
    public void searchFiltersTracksByName() throws InterruptedException {
        RecyclerView music = activity.findViewById(R.id.music_list);
        EditText search = activity.findViewById(R.id.search_music);
        // Mixed case still matches Bright Tone, so the filter ignores case.
        search.setText("bRiGhT");
        waitForCount(music, 1);
        assertEquals("Bright Tone", name(music, 0));
        search.setText("");
        waitForCount(music, 3);
        // Clearing the search restores all three tracks in their original order.
        assertEquals("Calm Tone", name(music, 0));
        ((MusicAdapter) music.getAdapter()).addItem(new MusicAsset(null, "Added Tone", null, "music/calm.wav", true, null));
        // The added asset has true in its fifth argument, and its row, the fourth and possibly off
        // screen, is scrolled into view before its colour is checked.
        music.scrollToPosition(3);
        idle();
        assertEquals(activity.getColor(R.color.music_selected), background(music, 3));
    }

    @Test
    public void selectionFollowsTheSearch() throws InterruptedException, IOException {
        RecyclerView music = activity.findViewById(R.id.music_list);
        EditText search = activity.findViewById(R.id.search_music);
        // No idle is needed here: the click plays Bright Tone at once, making player 0.
        row(music, 1).performClick();
        search.setText("high");
        waitForCount(music, 1);
        row(music, 0).performClick();
        idle();
        // Two players: Bright Tone from the first tap, High Tone from the tap on the filtered row.
        assertEquals(2, players.size());
        assertEquals(DataSource.toDataSource(hashOf("music/high.wav")), players.get(1).getDataSource());
        assertEquals(activity.getColor(R.color.music_selected), background(music, 0));
        search.setText("");
        waitForCount(music, 3);
        // With the full list back, the highlight sits on High Tone at position 2, not on Bright
        // Tone. This shows the selection follows the track rather than the row index.
        assertEquals(activity.getColor(R.color.transparant), background(music, 1));
        assertEquals(activity.getColor(R.color.music_selected), background(music, 2));
    }

    /**
     * The filter works on its own thread and hands its result to the main looper.
     */
    private static void waitForCount(RecyclerView list, int count) throws InterruptedException {
        // Polls up to 500 times, about five seconds; the extra idle afterwards lets the list lay
        // out the final count.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
        assertEquals(count, list.getAdapter().getItemCount());
    }

    private static String hashOf(String asset) throws IOException {
        // Paths are relative to the working directory, like the picture copied in setUp.
        return String.valueOf(Arrays.hashCode(Files.readAllBytes(Paths.get("src/main/assets", asset))));
    }

    private static TextView label(RecyclerView themes, int position) {
        return themes.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvThemeName);
    }

    private static View row(RecyclerView music, int position) {
        return music.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.music_lay);
    }

    private static String name(RecyclerView music, int position) {
        return ((TextView) row(music, position).findViewById(R.id.music_name)).getText().toString();
    }

    private static int background(RecyclerView music, int position) {
        // Assumes each row's background is a ColorDrawable; anything else fails the cast.
        return ((ColorDrawable) row(music, position).getBackground()).getColor();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
