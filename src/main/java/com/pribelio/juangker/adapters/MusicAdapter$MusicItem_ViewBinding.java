/*
 * Binds the name text and the background layout of a MusicAdapter.MusicItem row by id, and clears
 * both on unbind. A missing or mistyped view makes the constructor throw, and a second unbind
 * throws IllegalStateException.
 */
package com.pribelio.juangker.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribelio.juangker.R;

public class MusicAdapter$MusicItem_ViewBinding implements Unbinder {
  private MusicAdapter.MusicItem target;

  public MusicAdapter$MusicItem_ViewBinding(MusicAdapter.MusicItem target, View source) {
    this.target = target;

    target.musicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'musicName'", TextView.class);
    target.musicLayout = Utils.findRequiredViewAsType(source, R.id.music_lay, "field 'musicLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MusicAdapter.MusicItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicName = null;
    target.musicLayout = null;
  }
}
