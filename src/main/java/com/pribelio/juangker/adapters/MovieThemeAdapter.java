/*
 * Lists every TransitionGroup value as a theme card with its icon and label, and marks the theme
 * held in MainApp's selectedTheme with a background and the primary colour. That selection lives
 * in the shared MainApp instance, not in the adapter, so every bind reads it again. A tap on a
 * card whose theme differs from it is passed to PreviewActivity.setMovieTheme. The adapter does
 * not refresh itself after the tap, so the highlight moves only when rows are bound again.
 */
package com.pribelio.juangker.adapters;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.g;

import com.pribelio.juangker.MainApp;
import com.pribelio.juangker.R;
import com.pribelio.juangker.activity.PreviewActivity;
import com.pribelio.juangker.theme.TransitionGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MovieThemeAdapter extends RecyclerView.Adapter<MovieThemeAdapter.Holder> {
    private PreviewActivity activity;
    /**
     * The single MainApp instance, read at construction time; selectedTheme is read from it on
     * each bind and on each tap.
     */
    private MainApp mainApp = MainApp.getInstance();
    private LayoutInflater inflater;
    private List<TransitionGroup> themes;
    private Resources resources;


    public MovieThemeAdapter(PreviewActivity activity) {
        this.activity = activity;
        // A copy of the enum's values in declaration order, so row positions follow that order.
        this.themes = new ArrayList<>(Arrays.asList(TransitionGroup.values()));
        this.inflater = LayoutInflater.from(activity);
        this.resources = activity.getResources();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.movie_theme_items, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        Log.e("notify", position + " psition *");
        final TransitionGroup theme = themes.get(position);
        g.u(mainApp).t(theme.getIconRes()).j(holder.ivThumb);
        holder.tvThemeName.setText(theme.getLabel());
        // An identity comparison is enough because TransitionGroup values are enum constants. Both
        // branches reset the background and the text colour, so a recycled holder drops an old
        // highlight.
        if (theme == mainApp.selectedTheme) {
            holder.ivThumb.setBackgroundDrawable(resources.getDrawable(R.drawable.bg));
            holder.tvThemeName.setTextColor(resources.getColor(R.color.colorPrimary_p));
        } else {
            holder.ivThumb.setBackgroundDrawable(null);
            holder.tvThemeName.setTextColor(Color.WHITE);
        }
        holder.clickableView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping the theme that is already selected does nothing.
                if (themes.get(position) != mainApp.selectedTheme) {
                    activity.setMovieTheme(themes.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.clickableView)
        View clickableView;
        @BindView(R.id.tvThemeName)
        TextView tvThemeName;
        @BindView(R.id.ivThumb)
        ImageView ivThumb;
        @BindView(R.id.cbSelect)
        RelativeLayout cbSelect;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
