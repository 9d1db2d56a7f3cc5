/*
 * Connects the views of a profile layout to fields of a FragmentProfile and routes taps on eleven
 * of them to its onClick method, then undoes both. The constructor looks up each view by id inside
 * the given root view, casts it to the field's type and stores it on the fragment. For each
 * clickable view it also keeps its own reference and attaches a debouncing listener that passes
 * the tapped view to target.onClick. unbind works once, after the constructor, and clears every
 * field and listener the constructor set.
 */
package com.melmevex.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentProfile_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private FragmentProfile target;

  /**
   * Each of the eleven View fields holds one clickable view so unbind can detach its listener
   * later, since the fragment's matching fields are cleared before the listeners are removed.
   */
  private View llPostedView;

  private View llNoticeCategoreView;

  private View llInsuranceView;

  private View tvUpdateView;

  private View tvLogoutView;

  private View llAclassView;

  private View llBclassView;

  private View llCclassView;

  private View llMerchantView;

  private View llDclassView;

  private View llCoorporativeView;

  /**
   * Every lookup is required: if an id is missing from source, or the view is not of the expected
   * class, the library throws and the quoted description, for example field 'tvName', names the
   * failing field in the message. Fields assigned before that point stay set.
   */
  public FragmentProfile_ViewBinding(final FragmentProfile target, View source) {
    this.target = target;

    View view;
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEmai = Utils.findRequiredViewAsType(source, R.id.tv_emai, "field 'tvEmai'", TextView.class);
    target.tvPosted = Utils.findRequiredViewAsType(source, R.id.tv_posted, "field 'tvPosted'", TextView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    // Clickable views are found as a plain View first, so one reference serves both the typed
    // field on the fragment and the listener bookkeeping below.
    view = Utils.findRequiredView(source, R.id.ll_posted, "field 'llPosted' and method 'onClick'");
    target.llPosted = Utils.castView(view, R.id.ll_posted, "field 'llPosted'", LinearLayout.class);
    llPostedView = view;
    // DebouncingOnClickListener ignores taps that come too quickly after one it has just accepted,
    // so rapid repeated taps trigger onClick once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor's final target parameter, not this.target, so clearing this.target
        // in unbind does not stop these callbacks; only removing the listener does.
        target.onClick(v);
      }
    });
    target.tvNoticecategory = Utils.findRequiredViewAsType(source, R.id.tv_noticecategory, "field 'tvNoticecategory'", TextView.class);
    target.imgNoticenext = Utils.findRequiredViewAsType(source, R.id.img_noticenext, "field 'imgNoticenext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_noticeCategore, "field 'llNoticeCategore' and method 'onClick'");
    target.llNoticeCategore = Utils.castView(view, R.id.ll_noticeCategore, "field 'llNoticeCategore'", LinearLayout.class);
    llNoticeCategoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIntitutiontType = Utils.findRequiredViewAsType(source, R.id.tv_intitutiontType, "field 'tvIntitutiontType'", TextView.class);
    target.imgIntitutiontype = Utils.findRequiredViewAsType(source, R.id.img_intitutiontype, "field 'imgIntitutiontype'", ImageView.class);
    // This row and the text and image views just above it are bound for display only; no listener
    // is attached to them here.
    target.llIntitutionTypes = Utils.findRequiredViewAsType(source, R.id.ll_intitutionTypes, "field 'llIntitutionTypes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_insurance, "field 'llInsurance' and method 'onClick'");
    target.llInsurance = Utils.castView(view, R.id.ll_insurance, "field 'llInsurance'", LinearLayout.class);
    llInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCatcount = Utils.findRequiredViewAsType(source, R.id.tv_catcount, "field 'tvCatcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description and the fragment field use the name tv_logout while the stored reference is
    // tvLogoutView; both refer to the view with id tv_logout.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onClick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAclass = Utils.findRequiredViewAsType(source, R.id.tv_aclass, "field 'tvAclass'", TextView.class);
    target.tvAcount = Utils.findRequiredViewAsType(source, R.id.tv_acount, "field 'tvAcount'", TextView.class);
    target.imgA = Utils.findRequiredViewAsType(source, R.id.img_a, "field 'imgA'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_aclass, "field 'llAclass' and method 'onClick'");
    target.llAclass = Utils.castView(view, R.id.ll_aclass, "field 'llAclass'", LinearLayout.class);
    llAclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBclass = Utils.findRequiredViewAsType(source, R.id.tv_bclass, "field 'tvBclass'", TextView.class);
    target.tvBcount = Utils.findRequiredViewAsType(source, R.id.tv_bcount, "field 'tvBcount'", TextView.class);
    target.imgB = Utils.findRequiredViewAsType(source, R.id.img_b, "field 'imgB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bclass, "field 'llBclass' and method 'onClick'");
    target.llBclass = Utils.castView(view, R.id.ll_bclass, "field 'llBclass'", LinearLayout.class);
    llBclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCclass = Utils.findRequiredViewAsType(source, R.id.tv_cclass, "field 'tvCclass'", TextView.class);
    target.tvCcount = Utils.findRequiredViewAsType(source, R.id.tv_ccount, "field 'tvCcount'", TextView.class);
    target.imgC = Utils.findRequiredViewAsType(source, R.id.img_c, "field 'imgC'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cclass, "field 'llCclass' and method 'onClick'");
    target.llCclass = Utils.castView(view, R.id.ll_cclass, "field 'llCclass'", LinearLayout.class);
    llCclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDclass = Utils.findRequiredViewAsType(source, R.id.tv_dclass, "field 'tvDclass'", TextView.class);
    target.tvDcount = Utils.findRequiredViewAsType(source, R.id.tv_dcount, "field 'tvDcount'", TextView.class);
    target.imgD = Utils.findRequiredViewAsType(source, R.id.img_d, "field 'imgD'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dclass, "field 'llDclass' and method 'onClick'");
    target.llDclass = Utils.castView(view, R.id.ll_dclass, "field 'llDclass'", LinearLayout.class);
    llDclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The insurance name, count and icon views are bound for display only, with no listener of
    // their own.
    target.tvInsname = Utils.findRequiredViewAsType(source, R.id.tv_insname, "field 'tvInsname'", TextView.class);
    target.tvInscount = Utils.findRequiredViewAsType(source, R.id.tv_inscount, "field 'tvInscount'", TextView.class);
    target.imgIns = Utils.findRequiredViewAsType(source, R.id.img_ins, "field 'imgIns'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchantName, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantcount = Utils.findRequiredViewAsType(source, R.id.tv_merchantcount, "field 'tvMerchantcount'", TextView.class);
    target.imgMerchant = Utils.findRequiredViewAsType(source, R.id.img_merchant, "field 'imgMerchant'", ImageView.class);
    // The view with id ll_merchant goes into the fragment's llTvMerchant field and into
    // llMerchantView here; all three names refer to one view.
    view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'llTvMerchant' and method 'onClick'");
    target.llTvMerchant = Utils.castView(view, R.id.ll_merchant, "field 'llTvMerchant'", LinearLayout.class);
    llMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCoorporativename = Utils.findRequiredViewAsType(source, R.id.tv_coorporativename, "field 'tvCoorporativename'", TextView.class);
    target.tvCoorporativeCount = Utils.findRequiredViewAsType(source, R.id.tv_coorporativeCount, "field 'tvCoorporativeCount'", TextView.class);
    target.imgCootporative = Utils.findRequiredViewAsType(source, R.id.img_cootporative, "field 'imgCootporative'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_coorporative, "field 'llCoorporative' and method 'onClick'");
    target.llCoorporative = Utils.castView(view, R.id.ll_coorporative, "field 'llCoorporative'", LinearLayout.class);
    llCoorporativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Works once per binding. Afterwards every view field of the fragment is null, so code in the
   * fragment that dereferences one of them gets a NullPointerException.
   */
  @Override
  public void unbind() {
    FragmentProfile target = this.target;
    // A second call finds this.target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, a repeated call still reports
    // the bindings as already cleared.
    this.target = null;

    // Drops the fragment's references to all bound views, including the display-only ones, so the
    // fragment no longer keeps the old view tree reachable.
    target.profileImage = null;
    target.tvName = null;
    target.tvEmai = null;
    target.tvPosted = null;
    target.imgNext = null;
    target.llPosted = null;
    target.tvNoticecategory = null;
    target.imgNoticenext = null;
    target.llNoticeCategore = null;
    target.tvIntitutiontType = null;
    target.imgIntitutiontype = null;
    target.llIntitutionTypes = null;
    target.llInsurance = null;
    target.tvCatcount = null;
    target.tvUpdate = null;
    target.tv_logout = null;
    target.tvAclass = null;
    target.tvAcount = null;
    target.imgA = null;
    target.llAclass = null;
    target.tvBclass = null;
    target.tvBcount = null;
    target.imgB = null;
    target.llBclass = null;
    target.tvCclass = null;
    target.tvCcount = null;
    target.imgC = null;
    target.llCclass = null;
    target.tvDclass = null;
    target.tvDcount = null;
    target.imgD = null;
    target.llDclass = null;
    target.tvInsname = null;
    target.tvInscount = null;
    target.imgIns = null;
    target.tvMerchantName = null;
    target.tvMerchantcount = null;
    target.imgMerchant = null;
    target.llTvMerchant = null;
    target.tvCoorporativename = null;
    target.tvCoorporativeCount = null;
    target.imgCootporative = null;
    target.llCoorporative = null;

    // Listeners have to be removed explicitly because each one captured the fragment; a view that
    // outlives this binding would otherwise keep calling target.onClick. Removal goes through the
    // stored references because the fragment's fields were nulled above.
    llPostedView.setOnClickListener(null);
    llPostedView = null;
    llNoticeCategoreView.setOnClickListener(null);
    llNoticeCategoreView = null;
    llInsuranceView.setOnClickListener(null);
    llInsuranceView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    llAclassView.setOnClickListener(null);
    llAclassView = null;
    llBclassView.setOnClickListener(null);
    llBclassView = null;
    llCclassView.setOnClickListener(null);
    llCclassView = null;
    llMerchantView.setOnClickListener(null);
    llMerchantView = null;
    llDclassView.setOnClickListener(null);
    llDclassView = null;
    // Once the last reference is dropped this object holds no views, and only the null-target
    // check in this method still has any effect.
    llCoorporativeView.setOnClickListener(null);
    llCoorporativeView = null;
  }
}
