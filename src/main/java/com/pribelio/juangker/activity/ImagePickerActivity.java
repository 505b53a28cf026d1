/*
 * Lets the user gather pictures from folders on external storage and send them on. Once storage
 * access is granted, loadAlbums walks the storage tree into albums. Selecting an album swaps the
 * grid's contents. Grid taps and strip removals keep pickedImages and each track's selected flag
 * in step. pickedImages is shared by reference with PickedImageAdapter, so every change to it is
 * followed by notifyDataSetChanged.
 */
package com.pribelio.juangker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribelio.juangker.R;
import com.pribelio.juangker.adapters.AlbumAdapter;
import com.pribelio.juangker.adapters.ImageAdapter;
import com.pribelio.juangker.adapters.PickedImageAdapter;
import com.pribelio.juangker.model.MusicTrack;
import com.pribelio.juangker.model.Playlist;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Launcher screen: albums of the pictures on external storage, the chosen album's pictures and
 * the strip of picked ones. Next hands the picked pictures to PreviewActivity.
 */
public class ImagePickerActivity extends Activity implements AlbumAdapter.OnAlbumSelectedListener,
        ImageAdapter.OnImageClickListener, PickedImageAdapter.OnPickedImageRemoveListener {

    /**
     * Key of the picked list in the intent; PreviewActivity and the tests read it back under the
     * same name.
     */
    public static final String EXTRA_IMAGES = "images";
    private static final int REQUEST_STORAGE = 1;
    /**
     * The order counts: onRequestPermissionsResult reads grantResults[0] and [1] as these two in
     * turn.
     */
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ArrayList<Playlist> albums = new ArrayList<>();
    /**
     * Kept in pick order, not album order; removing from the middle shifts later picks down one
     * place.
     */
    private ArrayList<MusicTrack> pickedImages = new ArrayList<>();
    /**
     * Index into albums; grid positions passed to onImageClicked are relative to this album's
     * tracks.
     */
    private int currentAlbum;

    private RecyclerView albumList;
    private ImageAdapter imageAdapter;
    private PickedImageAdapter pickedImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);

        albumList = findViewById(R.id.album_list);
        albumList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        imageAdapter = new ImageAdapter(this, this);
        RecyclerView imageGrid = findViewById(R.id.image_grid);
        imageGrid.setLayoutManager(new GridLayoutManager(this, 3));
        imageGrid.setAdapter(imageAdapter);

        pickedImageAdapter = new PickedImageAdapter(pickedImages, this, this);
        RecyclerView pickedList = findViewById(R.id.picked_list);
        pickedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pickedList.setAdapter(pickedImageAdapter);

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pickedImages.isEmpty()) {
                    Toast.makeText(ImagePickerActivity.this, R.string.pick_pictures, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(ImagePickerActivity.this, PreviewActivity.class);
                intent.putParcelableArrayListExtra(EXTRA_IMAGES, pickedImages);
                startActivity(intent);
            }
        });
        findViewById(R.id.my_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ImagePickerActivity.this, VideoAlbumActivity.class));
            }
        });

        // Albums load at once only if both permissions are already held; otherwise they load only
        // if the request comes back fully granted.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadAlbums();
        } else {
            requestPermissions(STORAGE_PERMISSIONS, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The length check comes first so a cancelled request, which can return no results, never
        // indexes past the array. Any denial leaves the album list without an adapter.
        if (requestCode == REQUEST_STORAGE && grantResults.length == STORAGE_PERMISSIONS.length
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            loadAlbums();
        }
    }

    private void loadAlbums() {
        addAlbums(Environment.getExternalStorageDirectory());
        // String.compareTo is case-sensitive, so "Zoo" sorts before "alps"; the sort also replaces
        // the depth-first order in which addAlbums appends.
        Collections.sort(albums, new Comparator<Playlist>() {
            @Override
            public int compare(Playlist a, Playlist b) {
                return a.getName().compareTo(b.getName());
            }
        });
        albumList.setAdapter(new AlbumAdapter(this, albums, this));
        if (!albums.isEmpty()) {
            onAlbumSelected(0);
        }
    }

    /**
     * Adds one album for every folder under dir that directly holds .jpg, .jpeg or .png files.
     */
    private void addAlbums(File dir) {
        // listFiles gives null when dir cannot be listed, so unreadable folders are skipped
        // quietly.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Files sort by path, so a folder's pictures land in name order, and its subfolders are
        // walked, with their albums added, before the folder's own album. Example: Alps holding
        // Old/d.JPG and c.jpeg adds Old first, then Alps.
        Arrays.sort(files);
        ArrayList<MusicTrack> pictures = new ArrayList<>();
        for (File file : files) {
            if (file.isDirectory()) {
                addAlbums(file);
            } else if (file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png)")) {
                // The path fills both the second and third slots; PreviewActivity and the tests
                // read the third, the artist, as the picture's file.
                pictures.add(new MusicTrack(file.getName(), file.getPath(), file.getPath(), null, null, null));
            }
        }
        if (!pictures.isEmpty()) {
            // Named after the folder alone, so two folders both called Camera give two albums with
            // the same title.
            albums.add(new Playlist(dir.getName(), null, pictures));
        }
    }

    @Override
    public void onAlbumSelected(int position) {
        currentAlbum = position;
        imageAdapter.setImages(albums.get(position).getTracks());
    }

    @Override
    public void onImageClicked(int position) {
        MusicTrack image = albums.get(currentAlbum).getTracks().get(position);
        // The new state is the opposite of the track's flag, so tapping a picked cell again
        // unpicks it.
        boolean pick = !image.isSelected();
        imageAdapter.updateSelection(image, pick);
        if (pick) {
            pickedImages.add(image);
        } else {
            // remove(Object) drops the first element equal to image and leaves the rest in pick
            // order.
            pickedImages.remove(image);
        }
        pickedImageAdapter.notifyDataSetChanged();
    }

    /**
     * The picture may belong to an album that is not shown, so its flag is cleared on the track
     * itself as well. The whole strip is rebound so later rows report their new positions.
     */
    @Override
    public void onPickedImageRemoved(int position) {
        MusicTrack image = pickedImages.remove(position);
        image.setSelected(false);
        imageAdapter.updateSelection(image, false);
        pickedImageAdapter.notifyDataSetChanged();
    }
}
