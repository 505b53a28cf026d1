/*
 * Shows the images already picked, each drawn from the MusicTrack's getArtist() path, with a
 * cancel icon on each. The list is the caller's own, stored by reference, and this adapter never
 * changes it. A tap on the cancel icon only reports the row position to
 * OnPickedImageRemoveListener, which is left to remove the item and notify the adapter.
 */
package com.pribelio.juangker.adapters;

import android.content.Context;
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

public class PickedImageAdapter
        extends RecyclerView.Adapter<PickedImageAdapter.PickedImageHolder> {
    /**
     * Overwritten on every bind, so it holds the file of whichever row was bound last.
     */
    File currentFile;

    private ArrayList<MusicTrack> images;
    private Context context;
    private OnPickedImageRemoveListener listener;

    public PickedImageAdapter(ArrayList<MusicTrack> images, Context context, OnPickedImageRemoveListener listener) {
        this.images = images;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PickedImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picked_image_card, parent, false);
        return new PickedImageHolder(view);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(PickedImageHolder pickedImageHolder, final int position) {
        currentFile = new File(images.get(position).getArtist());
        g.u(context).s(currentFile).j(pickedImageHolder.thumbnail);
        pickedImageHolder.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, so the list must be rebound after
                // a removal for later taps to match.
                listener.onPickedImageRemoved(position);
            }
        });

    }

    public interface OnPickedImageRemoveListener {
        void onPickedImageRemoved(int position);
    }

    public class PickedImageHolder extends RecyclerView.ViewHolder {
        ImageView cancelIcon;
        ImageView thumbnail;

        public PickedImageHolder(View view) {
            super(view);
            this.cancelIcon = view.findViewById(R.id.iv_cancel);
            this.thumbnail = view.findViewById(R.id.thumbnail);
        }
    }
}
