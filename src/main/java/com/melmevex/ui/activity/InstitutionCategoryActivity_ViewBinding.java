/*
 * Fills the six annotated view fields of an InstitutionCategoryActivity by id through ButterKnife
 * and clears them on unbind. Each lookup fails if a view is missing or has the wrong type. No
 * click listeners are installed, so unbind only nulls fields.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;

public class InstitutionCategoryActivity_ViewBinding implements Unbinder {
  private InstitutionCategoryActivity target;

  public InstitutionCategoryActivity_ViewBinding(InstitutionCategoryActivity target) {
    // Uses the window's decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  public InstitutionCategoryActivity_ViewBinding(InstitutionCategoryActivity target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing or mistyped view stops the binding with an
    // exception.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstitutionCategoryActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPageheader = null;
    target.imgDownload = null;
    target.tvDownload = null;
    target.toolbar = null;
    target.rvCategory = null;
  }
}
