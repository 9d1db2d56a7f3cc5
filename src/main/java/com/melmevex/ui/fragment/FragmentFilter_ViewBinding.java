/*
 * Binds the FrameLayout with id fl_profile into FragmentFilter's flProfile field and nulls it on
 * unbind. A missing or mistyped view makes the constructor throw, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.melmevex.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;

public class FragmentFilter_ViewBinding implements Unbinder {
    private FragmentFilter target;

    @UiThread
    public FragmentFilter_ViewBinding(FragmentFilter target, View source) {
        this.target = target;

        target.flProfile = Utils.findRequiredViewAsType(source, R.id.fl_profile, "field 'flProfile'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentFilter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flProfile = null;
    }
}
