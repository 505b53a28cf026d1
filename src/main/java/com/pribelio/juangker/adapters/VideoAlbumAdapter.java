/*
 * Lists saved videos described by ClipRange entries, showing duration text, a preview from the
 * entry's name path, the note as title and the start time as a date. Tapping the row opens the
 * video through VideoAlbumActivity, and the delete icon removes the file from storage and then the
 * entry from the list. Each holder also listens on the views in VideoActions.clickableIds and
 * passes the clicked id and the row's file to VideoActions.handleClick. The ClipRange list is the
 * caller's own list, so deletions shrink it too.
 */
package com.pribelio.juangker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.g;
import c.d.a.f;

import com.pribelio.juangker.R;
import com.pribelio.juangker.activity.VideoAlbumActivity;
import com.pribelio.juangker.model.ClipRange;
import com.pribelio.juangker.util.VideoActions;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;

/**
 * VideoAlbum Page
 */
public class VideoAlbumAdapter
        extends RecyclerView.Adapter<VideoAlbumAdapter.Holder> {


    private ArrayList<ClipRange> videos = new ArrayList<>();
    private Context context;
    protected int selectedPosition;

    public VideoAlbumAdapter(Context context, ArrayList<ClipRange> videos) {
        // Replaces the empty list from the field initializer with the caller's list, held by
        // reference.
        this.videos = videos;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.tvDuration.setText(f.g(videos.get(position).endTime));
        g.u(context)
                .u(videos.get(position).name)
                .j(holder.ivPreview);
        holder.tvFileName.setText(videos.get(position).note);
        // Formatted in the default locale's date style. DateFormat.format(Object) accepts only a
        // Date or a Number, so startTime must be one of these.
        holder.tvVideoDate.setText(
                DateFormat.getDateInstance().format(
                        videos.get(position).startTime)
        );
        holder.clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                ((VideoAlbumActivity) context).openVideo(videos.get(position).name);

            }
        });

        holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(videos.get(position).name);
                // The entry is removed only when the file was really deleted; on failure the row
                // stays as it is.
                if (file.delete()) {
                    videos.remove(position);
                    notifyItemRemoved(position);
                    // Rebinding every remaining row refreshes the position each click listener
                    // captured. Example: with five videos, deleting index 1 leaves four, and the
                    // video that was at index 2 is rebound with position 1.
                    notifyItemRangeChanged(0, videos.size());
                }
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(
                LayoutInflater.from(context).inflate(
                        R.layout.list_item_published_video, parent, false
                )
        );
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.list_item_video_clicker)
        View clickable;
        @BindView(R.id.list_item_video_thumb)
        ImageView ivPreview;
        @BindView(R.id.list_item_video_duration)
        TextView tvDuration;
        @BindView(R.id.list_item_video_title)
        TextView tvFileName;
        @BindView(R.id.list_item_video_date)
        TextView tvVideoDate;
        @BindView(R.id.delete_icon)
        ImageView deleteImageView;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Every id in clickableIds must exist in this row's layout, since a null from
            // findViewById would throw here.
            for (int id : VideoActions.clickableIds) {
                view.findViewById(id).setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            int p = getAdapterPosition();
            // The position is read at click time, so it stays correct after inserts and removals.
            // NO_POSITION, for example while the row is being removed, sends a null file.
            File file = (p != RecyclerView.NO_POSITION) ? new File(videos.get(p).name) : null;
            VideoActions.handleClick(context, v.getId(), file);
        }
    }
}
