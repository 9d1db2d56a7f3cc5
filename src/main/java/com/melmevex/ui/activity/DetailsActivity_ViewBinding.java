/*
 * Connects DetailsActivity's fields to the views in its layout and sends taps on back, share,
 * download and view more to its onClick, then undoes all of this in unbind. Each lookup throws an
 * exception naming the field when the id is missing or has the wrong view type. The four clickable
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;
import com.jsibbold.zoomage.ZoomageView;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  private View imgBackView;

  private View imgShareView;

  private View imgDownloadView;

  private View tvViewmoreView;

  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this is called.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debouncing drops a quick repeat tap. Each of the four listeners passes the tapped view, and
    // DetailsActivity.onClick tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.myZoomageView = Utils.findRequiredViewAsType(source, R.id.myZoomageView, "field 'myZoomageView'", ZoomageView.class);
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_download, "field 'imgDownload' and method 'onClick'");
    target.imgDownload = Utils.castView(view, R.id.img_download, "field 'imgDownload'", ImageView.class);
    imgDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_nocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'll_nocontent'", LinearLayout.class);
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_viewmore, "field 'tvViewMore' and method 'onClick'");
    target.tvViewMore = Utils.castView(view, R.id.tv_viewmore, "field 'tvViewMore'", TextView.class);
    tvViewmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgAds = Utils.findRequiredViewAsType(source, R.id.img_ads, "field 'imgAds'", ImageView.class);
    target.tvNocontent = Utils.findRequiredViewAsType(source, R.id.tv_nocontent, "field 'tvNocontent'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity no longer reaches them after unbind.
    target.imgBack = null;
    target.myZoomageView = null;
    target.tvPageheader = null;
    target.imgShare = null;
    target.imgDownload = null;
    target.ll_nocontent = null;
    target.coordinateLayout = null;
    target.tvViewMore = null;
    target.imgAds = null;
    target.tvNocontent = null;

    // Removing the listeners breaks the link from each view back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgDownloadView.setOnClickListener(null);
    imgDownloadView = null;
    tvViewmoreView.setOnClickListener(null);
    tvViewmoreView = null;
  }
}
