/*
 * Shows playlists as cards, each with its name and a thumbnail taken from the file path of its
 * first track, and keeps one card marked as current. Tapping a card that is not already current
 * stores its position, tells the OnAlbumSelectedListener, and rebinds every row so the frame and
 * arrow move to the new card. The playlist list is the caller's own list; it is only read here.
 */
package com.pribelio.juangker.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.g;

import com.pribelio.juangker.R;
import com.pribelio.juangker.model.Playlist;

import java.io.File;
import java.util.ArrayList;

public class AlbumAdapter
        extends RecyclerView.Adapter<AlbumAdapter.ItemAlbum> {

    private ArrayList<Playlist> albums;

    private Context context;

    private OnAlbumSelectedListener listener;

    /**
     * Index of the current card. It starts at 0, so the first playlist is marked before any tap,
     * and only a tap changes it.
     */
    private int selectedPosition = 0;
    private Resources resources;

    public AlbumAdapter(Context context, ArrayList<Playlist> albums, OnAlbumSelectedListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
        resources = context.getResources();
    }

    @Override
    public void onBindViewHolder(ItemAlbum itemAlbum, final int position) {
        itemAlbum.title.setText(albums.get(position).getName());
        // Each playlist needs at least one track, because get(0) throws IndexOutOfBoundsException
        // on an empty track list. The first track's getArtist() value is used as a file path.
        g.u(context)
                .s(new File(albums.get(position).getTracks().get(0).getArtist()))
                .j(itemAlbum.thumbnail);
        itemAlbum.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the current card does nothing, so the listener is not told twice about
                // the same album. notifyDataSetChanged is used because both the old and the new
                // current rows must be redrawn.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    listener.onAlbumSelected(position);
                    notifyDataSetChanged();
                }
            }
        });

        // Both branches set the frame and the arrow, since a recycled holder may still show the
        // state of the row it held before.
        if (position == selectedPosition) {
            itemAlbum.thumbnailLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.ractangle));
            itemAlbum.currentArrow.setVisibility(View.VISIBLE);
        } else {
            itemAlbum.thumbnailLayout.setBackgroundDrawable(null);
            itemAlbum.currentArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public ItemAlbum onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_card, parent, false);
        return new ItemAlbum(view);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public class ItemAlbum extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail)
        ImageView thumbnail;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.thumbnail_lay)
        LinearLayout thumbnailLayout;
        @BindView(R.id.current_arrow)
        ImageView currentArrow;

        public ItemAlbum(View itemView) {
            super(itemView);
            // ButterKnife.bind finds AlbumAdapter$ItemAlbum_ViewBinding by name and fills the four
            // annotated fields; it must run before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnAlbumSelectedListener {
        void onAlbumSelected(int position);
    }
}
