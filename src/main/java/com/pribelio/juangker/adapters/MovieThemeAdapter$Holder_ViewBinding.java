/*
 * Fills a MovieThemeAdapter.Holder with the four views of a theme card, found by id in the row,
 * and clears them again on unbind. The constructor is reached through ButterKnife.bind in the
 * holder's constructor. unbind clears target first, so a second call throws.
 */
package com.pribelio.juangker.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.juangker.R;

public class MovieThemeAdapter$Holder_ViewBinding implements Unbinder {
  private MovieThemeAdapter.Holder target;

  public MovieThemeAdapter$Holder_ViewBinding(MovieThemeAdapter.Holder target, View source) {
    this.target = target;

    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'cbSelect'", RelativeLayout.class);
    // clickableView is kept as a plain View and gets no type check. The other three views must be
    // of their declared class.
    target.clickableView = Utils.findRequiredView(source, R.id.clickableView, "field 'clickableView'");
    target.tvThemeName = Utils.findRequiredViewAsType(source, R.id.tvThemeName, "field 'tvThemeName'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
  }

  @Override
  public void unbind() {
    MovieThemeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelect = null;
    target.clickableView = null;
    target.tvThemeName = null;
    target.ivThumb = null;
  }
}
