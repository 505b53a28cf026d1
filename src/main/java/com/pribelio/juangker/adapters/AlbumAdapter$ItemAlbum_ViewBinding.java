/*
 * Connects an AlbumAdapter.ItemAlbum holder to the four views of its card. The constructor looks
 * each view up by id in the inflated row and stores it in the matching holder field, and unbind
 * sets those fields back to null. ButterKnife.bind in the holder's constructor runs this class,
 * and unbind may be called only once.
 */
package com.pribelio.juangker.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.juangker.R;

public class AlbumAdapter$ItemAlbum_ViewBinding implements Unbinder {
  private AlbumAdapter.ItemAlbum target;

  public AlbumAdapter$ItemAlbum_ViewBinding(AlbumAdapter.ItemAlbum target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in its
    // message, when the id is missing from the row or the view has another type.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.thumbnailLayout = Utils.findRequiredViewAsType(source, R.id.thumbnail_lay, "field 'thumbnailLayout'", LinearLayout.class);
    target.currentArrow = Utils.findRequiredViewAsType(source, R.id.current_arrow, "field 'currentArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlbumAdapter.ItemAlbum target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.title = null;
    target.thumbnailLayout = null;
    target.currentArrow = null;
  }
}
