/*
 * Assigns NotesActivity's nine bound view fields from a root view, and unbind clears them. This
 * binding attaches no listeners, because NotesActivity sets its own in onCreate. The one-argument
 * constructor reads the window's decor view, so setContentView has to come first. A missing id or
 * a wrong view type throws an exception naming the field.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class NotesActivity_ViewBinding implements Unbinder {
  private NotesActivity target;

  public NotesActivity_ViewBinding(NotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotesActivity_ViewBinding(NotesActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvNote = Utils.findRequiredViewAsType(source, R.id.rv_note, "field 'rvNote'", RecyclerView.class);
    target.imgBtnAdd = Utils.findRequiredViewAsType(source, R.id.img_btnAdd, "field 'imgBtnAdd'", FloatingActionButton.class);
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  public void unbind() {
    NotesActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPageheader = null;
    target.imgDownload = null;
    target.tvDownload = null;
    target.toolbar = null;
    target.rvNote = null;
    target.imgBtnAdd = null;
    target.coordinateLayout = null;
    target.tvNote = null;
  }
}
