/*
 * Connects RadioActivity's annotated fields to views in its layout and routes taps on the play
 * button to onClicked. The constructor looks up each required view by id, casting where a type is
 * needed, and keeps the play button so unbind can detach its listener. unbind clears target first,
 * then nulls every field and the listener, so a second call throws IllegalStateException.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

public class RadioActivity_ViewBinding implements Unbinder {
  private RadioActivity target;

  private View playTriggerView;

  public RadioActivity_ViewBinding(RadioActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public RadioActivity_ViewBinding(final RadioActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.playTrigger, "field 'trigger' and method 'onClicked'");
    target.trigger = Utils.castView(view, R.id.playTrigger, "field 'trigger'", ImageButton.class);
    playTriggerView = view;
    // The debouncing listener suppresses clicks arriving in quick succession, so a rapid double
    // tap does not toggle playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.name, "field 'textView'", TextView.class);
    target.subPlayer = Utils.findRequiredView(source, R.id.sub_player, "field 'subPlayer'");
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.rvRadio = Utils.findRequiredViewAsType(source, R.id.rv_radio, "field 'rvRadio'", RecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    RadioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trigger = null;
    target.textView = null;
    target.subPlayer = null;
    target.imgBack = null;
    target.tvPageheader = null;
    target.rvRadio = null;
    target.tvStatus = null;

    // Removing the listener drops its reference to the activity.
    playTriggerView.setOnClickListener(null);
    playTriggerView = null;
  }
}
