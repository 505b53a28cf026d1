/*
 * Assigns the six views of a published-video row to a VideoAlbumAdapter.Holder, looking each one
 * up by id in the row, and nulls them on unbind. ButterKnife.bind in the holder's constructor runs
 * this before the holder attaches its VideoActions listeners. Only clickable skips the type check;
 * every other view must be of its declared class, or the constructor throws.
 */
package com.pribelio.juangker.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.juangker.R;

public class VideoAlbumAdapter$Holder_ViewBinding implements Unbinder {
  private VideoAlbumAdapter.Holder target;

  public VideoAlbumAdapter$Holder_ViewBinding(VideoAlbumAdapter.Holder target, View source) {
    this.target = target;

    target.clickable = Utils.findRequiredView(source, R.id.list_item_video_clicker, "field 'clickable'");
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.list_item_video_thumb, "field 'ivPreview'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.list_item_video_duration, "field 'tvDuration'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.list_item_video_title, "field 'tvFileName'", TextView.class);
    target.tvVideoDate = Utils.findRequiredViewAsType(source, R.id.list_item_video_date, "field 'tvVideoDate'", TextView.class);
    target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'deleteImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoAlbumAdapter.Holder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickable = null;
    target.ivPreview = null;
    target.tvDuration = null;
    target.tvFileName = null;
    target.tvVideoDate = null;
    target.deleteImageView = null;
  }
}
