/*
 * Lists MusicAsset rows by name, highlights the chosen one and lets the list be narrowed by a name
 * search. The highlight is stored in each asset's enabled flag, and selectedPosition points at the
 * chosen row in items, the list currently shown. setItems fills items and keeps the caller's list
 * as originalList, which the search reads. MusicFilter then replaces items with a new list for
 * each query and moves selectedPosition with it. setItems must be called before
 * getFilter().filter, because originalList is null until then.
 */
package com.pribelio.juangker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribelio.juangker.R;
import com.pribelio.juangker.model.MusicAsset;

import java.util.ArrayList;
import java.util.List;

public class MusicAdapter
        extends RecyclerView.Adapter<MusicAdapter.MusicItem> implements Filterable {

    /**
     * The caller's list from setItems, held by reference; the filter only reads it.
     */
    List<MusicAsset> originalList;
    MusicFilter filter;
    private List<MusicAsset> items = new ArrayList<>();
    private OnMusicSelectedListener listener;
    private Context context;
    /**
     * -1 means that no row in the current items list is chosen.
     */
    private int selectedPosition = -1;

    public MusicAdapter(Context context, OnMusicSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Appends rather than replaces: calling it twice shows both lists, while originalList points
     * only at the last one.
     */
    public void setItems(List<MusicAsset> items) {
        for (MusicAsset m : items)
            addItem(m);
        originalList = items;
    }

    public void addItem(MusicAsset item) {
        this.items.add(item);
        notifyItemInserted(this.items.size() - 1);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.size() == 0;
    }

    @Override
    public void onBindViewHolder(MusicItem musicItem, final int position) {
        musicItem.musicName.setText(items.get(position).getMusicName());

        if (items.get(position) != null) {
            // getEnabled returns a Boolean that may be null. When it is null, the background is
            // left as the holder last had it.
            if (items.get(position).getEnabled() != null)
                if (items.get(position).getEnabled())
                    musicItem.musicLayout.setBackgroundColor(context.getResources().getColor(R.color.music_selected));
                else
                    musicItem.musicLayout.setBackgroundColor(context.getResources().getColor(R.color.transparant));
            musicItem.musicLayout
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Example: row 2 is chosen and row 5 is tapped. The listener gets
                            // asset 5, asset 2 is disabled and redrawn, asset 5 is enabled and
                            // redrawn, and selectedPosition becomes 5. Tapping row 5 again skips
                            // all of this.
                            if (selectedPosition != position) {
                                listener.onMusicSelected(items.get(position));

                                // clear the highlight of the previous selection
                                if (selectedPosition != -1) {
                                    items.get(selectedPosition).setEnabled(false);
                                    notifyItemChanged(selectedPosition);
                                }
                                // highlight the new selection
                                items.get(position).setEnabled(true);
                                notifyItemChanged(position);

                            }
                            selectedPosition = position;
                        }
                    });
        }
    }

    @Override
    public MusicItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_music, parent, false);
        return new MusicItem(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new MusicFilter();
        }
        return filter;
    }

    public interface OnMusicSelectedListener {
        void onMusicSelected(MusicAsset music);
    }

    public class MusicItem extends RecyclerView.ViewHolder {
        @BindView(R.id.music_name)
        TextView musicName;
        @BindView(R.id.music_lay)
        RelativeLayout musicLayout;

        public MusicItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MusicFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Case-insensitive substring match on the music name; for example, "rock" matches
            // "Soft Rock". A null or empty query restores a copy of the whole original list, so
            // later adds never change originalList or the caller's list.
            if (constraint != null && constraint.length() > 0) {
                constraint = constraint.toString().toUpperCase();

                List<MusicAsset> filteredList = new ArrayList<>();
                for (int i = 0; i < originalList.size(); i++) {
                    if (originalList.get(i).getMusicName().toUpperCase().contains(constraint)) {
                        filteredList.add(originalList.get(i));
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
            } else {
                results.count = originalList.size();
                results.values = new ArrayList<>(originalList);
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the result list, a new list for every query. The selection follows its
            // track into the new list, and a track that is filtered out loses its highlight.
            MusicAsset selected = selectedPosition == -1 ? null : items.get(selectedPosition);
            // Unchecked cast. It holds because performFiltering always stores a List<MusicAsset>
            // in values.
            items = (List<MusicAsset>) results.values;
            selectedPosition = items.indexOf(selected);
            if (selected != null && selectedPosition == -1) {
                selected.setEnabled(false);
            }
            notifyDataSetChanged();
        }
    }
}
