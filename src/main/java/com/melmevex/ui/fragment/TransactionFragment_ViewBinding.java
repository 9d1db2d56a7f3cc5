/*
 * Looks up each view that TransactionFragment marks for binding in the inflated layout, assigns it
 * to the matching field, and clears those fields again on unbind. The constructor does all lookups
 * at once, and unbind may run once per instance; a second call throws because the target reference
 * is already cleared.
 */
package com.melmevex.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TransactionFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind, which is how a repeated call is
     * detected.
     */
    private TransactionFragment target;

    public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType fails with the quoted field name in its
        // message if the id is absent or the view has another type.
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvExpenses = Utils.findRequiredViewAsType(source, R.id.tv_expenses, "field 'tvExpenses'", TextView.class);
        target.rlAmount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'rlAmount'", RelativeLayout.class);
        // The view field is typed as plain View, so only its presence is checked, not its type.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rv_transaction, "field 'rvTransaction'", RecyclerView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        TransactionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes any later unbind call throw
        // instead of running twice.
        this.target = null;

        target.tvIncome = null;
        target.tvExpenses = null;
        target.rlAmount = null;
        target.view = null;
        target.rvTransaction = null;
        target.imgBack = null;
        target.imgNext = null;
        target.tvDate = null;
        target.llFooter = null;
        target.fab = null;
    }
}
