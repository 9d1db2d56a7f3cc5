/*
 * Binds the institution search screen's back image, search field and result list onto the
 * activity's fields and sends back-image clicks to the activity's onClick. The single-argument
 * constructor searches from the window's decor view. unbind clears the fields and the listener,
 * and it may be called only once.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

public class SearchInstitutionActivity_ViewBinding implements Unbinder {
  private SearchInstitutionActivity target;

  /**
   * Kept so unbind can detach the click listener after the target reference is gone.
   */
  private View imgBackView;

  public SearchInstitutionActivity_ViewBinding(SearchInstitutionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchInstitutionActivity_ViewBinding(final SearchInstitutionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing wrapper filters rapid repeated clicks before forwarding the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", SearchView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchInstitutionActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.edtSearch = null;
    target.rvSearch = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
