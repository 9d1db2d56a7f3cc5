/*
 * Binds the share calculator fragment's view fields to views in an inflated layout and later
 * clears them. ButterKnife.bind in the fragment creates an instance, whose constructor looks each
 * id up under the given source view and assigns the view, cast to the field's type, to the
 * matching field. The fragment keeps the instance as its Unbinder and calls unbind from
 * onDestroyView, which cuts the link to the fragment and nulls every field the constructor set.
 */
package com.melmevex.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;

public class FragmentShareCalculator_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private FragmentShareCalculator target;

  /**
   * Every lookup is required: an id absent from source, or a view of another class, raises an
   * error naming the field from the description string, so the layout must hold all of these ids.
   */
  public FragmentShareCalculator_ViewBinding(FragmentShareCalculator target, View source) {
    this.target = target;

    // Assigns directly to the fragment's fields, so those fields must stay accessible within the
    // package.
    target.rbgInterested = Utils.findRequiredViewAsType(source, R.id.rbg_interested, "field 'rbgInterested'", RadioGroup.class);
    target.rgbShareType = Utils.findRequiredViewAsType(source, R.id.rgb_shareType, "field 'rgbShareType'", RadioGroup.class);
    target.rbBuying = Utils.findRequiredViewAsType(source, R.id.rb_buying, "field 'rbBuying'", RadioButton.class);
    target.rbSelling = Utils.findRequiredViewAsType(source, R.id.rb_selling, "field 'rbSelling'", RadioButton.class);
    target.rbIndividual = Utils.findRequiredViewAsType(source, R.id.rb_individual, "field 'rbIndividual'", RadioButton.class);
    // The id rb_institual binds to the field rbInstititual; the two are spelled differently, so a
    // rename must change both the annotation and this line.
    target.rbInstititual = Utils.findRequiredViewAsType(source, R.id.rb_institual, "field 'rbInstititual'", RadioButton.class);
    target.edtNoOfShares = Utils.findRequiredViewAsType(source, R.id.edt_noOfShares, "field 'edtNoOfShares'", EditText.class);
    target.edtBuyingPrice = Utils.findRequiredViewAsType(source, R.id.edt_buyingPrice, "field 'edtBuyingPrice'", EditText.class);
    target.edtSellingPrice = Utils.findRequiredViewAsType(source, R.id.edt_sellingPrice, "field 'edtSellingPrice'", EditText.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.llSellingPrice = Utils.findRequiredViewAsType(source, R.id.ll_sellingPrice, "field 'llSellingPrice'", LinearLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvBrokerCommission = Utils.findRequiredViewAsType(source, R.id.tv_brokerCommission, "field 'tvBrokerCommission'", TextView.class);
    target.tvDmatFee = Utils.findRequiredViewAsType(source, R.id.tv_dmatFee, "field 'tvDmatFee'", TextView.class);
    target.tvSebonFee = Utils.findRequiredViewAsType(source, R.id.tv_sebonFee, "field 'tvSebonFee'", TextView.class);
    target.tvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tv_amountPayable, "field 'tvAmountPayable'", TextView.class);
    target.tvPerShareValue = Utils.findRequiredViewAsType(source, R.id.tv_perShareValue, "field 'tvPerShareValue'", TextView.class);
    target.llCapiatGain = Utils.findRequiredViewAsType(source, R.id.ll_capitalGain, "field 'llCapiatGain'", LinearLayout.class);
    target.llsecondaryView = Utils.findRequiredViewAsType(source, R.id.ll_secondaryView, "field 'llsecondaryView'", LinearLayout.class);
    target.tvCapitalGain = Utils.findRequiredViewAsType(source, R.id.tv_capitalGain, "field 'tvCapitalGain'", TextView.class);
    target.tvAmountPayReceivable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payreceive, "field 'tvAmountPayReceivable'", TextView.class);
    target.tv_shareValue = Utils.findRequiredViewAsType(source, R.id.tv_shareValue, "field 'tv_shareValue'", TextView.class);
    target.btnCalculate = Utils.findRequiredViewAsType(source, R.id.btn_calculate, "field 'btnCalculate'", Button.class);
  }

  /**
   * Clears the target reference before the fields, so a second call finds null and throws instead
   * of repeating the work.
   */
  @Override
  public void unbind() {
    FragmentShareCalculator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy; the
    // fragment must not use these fields until a new binding sets them again.
    target.rbgInterested = null;
    target.rgbShareType = null;
    target.rbBuying = null;
    target.rbSelling = null;
    target.rbIndividual = null;
    target.rbInstititual = null;
    target.edtNoOfShares = null;
    target.edtBuyingPrice = null;
    target.edtSellingPrice = null;
    target.llResult = null;
    target.llSellingPrice = null;
    target.tvTotalAmount = null;
    target.tvBrokerCommission = null;
    target.tvDmatFee = null;
    target.tvSebonFee = null;
    target.tvAmountPayable = null;
    target.tvPerShareValue = null;
    target.llCapiatGain = null;
    target.llsecondaryView = null;
    target.tvCapitalGain = null;
    target.tvAmountPayReceivable = null;
    target.tv_shareValue = null;
    target.btnCalculate = null;
  }
}
