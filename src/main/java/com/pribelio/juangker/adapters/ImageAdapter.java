/*
 * Shows a grid of MusicTrack images, each drawn from the path in getArtist(), with a check icon on
 * the tracks marked selected. Taps on the image and on the icon both report the row position to
 * OnImageClickListener; the adapter never changes selection on a tap. The caller changes selection
 * through updateSelection, which sets the track's flag and redraws that one row, and setImages
 * replaces the whole content.
 */
package com.pribelio.juangker.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.a.a.g;

import com.pribelio.juangker.R;
import com.pribelio.juangker.model.MusicTrack;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter
        extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    /**
     * The adapter's own list, filled only by setImages; it is empty until then, so getItemCount
     * returns 0.
     */
    private ArrayList<MusicTrack> images = new ArrayList<>();

    private Context context;

    private OnImageClickListener listener;

    public ImageAdapter(Context context, OnImageClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ImageHolder imageHolder, final int position) {
        g.u(context)
                .s(new File(images.get(position).getArtist()))
                .j(imageHolder.thumbnail);

        imageHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onImageClicked(position);
            }
        });

        imageHolder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onImageClicked(position);
            }
        });

        // The icon follows the track's selected flag on every bind, so a recycled holder never
        // keeps an old check mark.
        if (images.get(position).isSelected())
            imageHolder.checkIcon.setVisibility(View.VISIBLE);
        else
            imageHolder.checkIcon.setVisibility(View.GONE);
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_card, parent, false);
        return new ImageHolder(view);
    }

    public void updateSelection(MusicTrack image, boolean selection) {
        // The track is found with indexOf, that is by MusicTrack's equals. A track that is not in
        // the list gives -1 and nothing changes.
        int position = images.indexOf(image);
        Log.e("position ", position + "* removed");
        if (position > -1 && position < images.size()) {
            images.get(position).setSelected(selection);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setImages(ArrayList<MusicTrack> images) {
        // Each element of the argument is copied into the adapter's own list, so later changes to
        // the caller's list add or remove no rows here. The track objects themselves are shared,
        // so a setSelected on one of them shows on its next bind.
        this.images.clear();
        notifyDataSetChanged();
        for (MusicTrack image : images) {
            this.images.add(image);
            notifyItemInserted(this.images.size() - 1);
            notifyItemRangeChanged(0, this.images.size());
        }
        notifyDataSetChanged();
    }

    public interface OnImageClickListener {
        void onImageClicked(int position);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageView checkIcon;

        public ImageHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.thumbnail);
            this.checkIcon = view.findViewById(R.id.iv_checked);
        }
    }
}
