/*
 * Finds each view of the transaction screen by resource id in a source view hierarchy and stores
 * it in the matching field of a MainTransactionActivity. unbind later sets those fields back to
 * null. The one-argument constructor searches the activity's window decor view, so the activity's
 * layout must already be set when it runs. unbind works once per binding; a second call throws.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MainTransactionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here marks the bindings as already cleared.
   */
  private MainTransactionActivity target;

  @UiThread
  public MainTransactionActivity_ViewBinding(MainTransactionActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTransactionActivity_ViewBinding(MainTransactionActivity target, View source) {
    this.target = target;

    // Every lookup is required: Utils.findRequiredViewAsType throws if the id is missing or the
    // view is not of the given class, and the quoted field description goes into the error
    // message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.imgTransaction = Utils.findRequiredViewAsType(source, R.id.img_transaction, "field 'imgTransaction'", ImageView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profileName, "field 'tvProfileName'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // view2 is bound as a plain View, so no class check applies to it.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    target.rvProfiles = Utils.findRequiredViewAsType(source, R.id.rv_profiles, "field 'rvProfiles'", RecyclerView.class);
    target.tvNoTransaction = Utils.findRequiredViewAsType(source, R.id.tv_noTransaction, "field 'tvNoTransaction'", TextView.class);
    target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
    target.rvProfileFilter = Utils.findRequiredViewAsType(source, R.id.rv_profileFilter, "field 'rvProfileFilter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the views are cleared, so a repeated unbind
    // reaches the null check and throws rather than clearing twice.
    MainTransactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so the view tree is not
    // kept alive through them after unbind.
    target.imgBack = null;
    target.tvPageheader = null;
    target.tvSave = null;
    target.imgTransaction = null;
    target.linearLayout2 = null;
    target.editText = null;
    target.imageView2 = null;
    target.constraintLayout = null;
    target.tvProfileName = null;
    target.imgEdit = null;
    target.tvEdit = null;
    target.view2 = null;
    target.fabAdd = null;
    target.rvProfiles = null;
    target.tvNoTransaction = null;
    target.imgSwitch = null;
    target.rvProfileFilter = null;
  }
}
