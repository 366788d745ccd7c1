/*
 * Connects PaymentShop to its layout: bind looks up each required view by id in source through the
 * Finder, casts it to the field's type and stores it on the target. Four views get debouncing
 * click listeners that all call target.onClick: the toolbar back button, the Alipay radio, the
 * payment button and the coupons row. The returned InnerUnbinder holds those four views and the
 * target, so that unbind can detach the listeners and null every bound field. bind must run before
 * any of the target's view fields are read, and unbind may run only once.
 */
package com.dorravan.shopclient.scanbarcode.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.ui.view.RoundImageView;

/**
 * T is bounded by PaymentShop, so the same binder also fills the inherited fields of a subclass
 * activity.
 */
public class PaymentShop$$ViewBinder<T extends com.dorravan.shopclient.scanbarcode.activity.PaymentShop> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field and method that need the view and is used in the
    // error raised when the id is absent. Because lookups are required rather than optional, every
    // field set below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "field 'mToolbarLeftButton' and method 'onClick'");
    target.mToolbarLeftButton = finder.castView(view, R.id.toolbar_left_ib, "field 'mToolbarLeftButton'");
    // The view is kept on the unbinder as well as in the target field, so its listener can still
    // be removed after unbind nulls the field.
    unbinder.toolbarLeftView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so one tap on
    // the back or pay button does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    target.mToolbarCenterText = finder.castView(view, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    view = finder.findRequiredView(source, R.id.roundImage_iv, "field 'mRoundImage'");
    target.mRoundImage = finder.castView(view, R.id.roundImage_iv, "field 'mRoundImage'");
    view = finder.findRequiredView(source, R.id.coupon_rl, "field 'mCoupon'");
    target.mCoupon = finder.castView(view, R.id.coupon_rl, "field 'mCoupon'");
    view = finder.findRequiredView(source, R.id.pay_tv, "field 'mPayText'");
    target.mPayText = finder.castView(view, R.id.pay_tv, "field 'mPayText'");
    view = finder.findRequiredView(source, R.id.pay_rg, "field 'mPay'");
    target.mPay = finder.castView(view, R.id.pay_rg, "field 'mPay'");
    view = finder.findRequiredView(source, R.id.aliPay_rb, "field 'mAliPay' and method 'onClick'");
    target.mAliPay = finder.castView(view, R.id.aliPay_rb, "field 'mAliPay'");
    unbinder.aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WeChat radio gets no click listener. Its selection reaches PaymentShop only through the
    // RadioGroup change listener and isChecked.
    view = finder.findRequiredView(source, R.id.WeChatPay_rb, "field 'mWeChatPay'");
    target.mWeChatPay = finder.castView(view, R.id.WeChatPay_rb, "field 'mWeChatPay'");
    view = finder.findRequiredView(source, R.id.payment_button, "field 'mPayment' and method 'onClick'");
    target.mPayment = finder.castView(view, R.id.payment_button, "field 'mPayment'");
    unbinder.paymentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dollar_et, "field 'et_dollar'");
    target.et_dollar = finder.castView(view, R.id.dollar_et, "field 'et_dollar'");
    view = finder.findRequiredView(source, R.id.ll_coupons, "field 'coupons' and method 'onClick'");
    target.coupons = finder.castView(view, R.id.ll_coupons, "field 'coupons'");
    unbinder.couponsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupons_tv, "field 'tv_couponsName'");
    target.tv_couponsName = finder.castView(view, R.id.coupons_tv, "field 'tv_couponsName'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.price_tv, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.useCondition_textView, "field 'tv_useCondition'");
    target.tv_useCondition = finder.castView(view, R.id.useCondition_textView, "field 'tv_useCondition'");
    view = finder.findRequiredView(source, R.id.useTermDate_tv, "field 'tv_userTimeDate'");
    target.tv_userTimeDate = finder.castView(view, R.id.useTermDate_tv, "field 'tv_userTimeDate'");
    view = finder.findRequiredView(source, R.id.iv_QrCode, "field 'iv_QrCode'");
    target.iv_QrCode = finder.castView(view, R.id.iv_QrCode, "field 'iv_QrCode'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'");
    target.tv_discount = finder.castView(view, R.id.tv_discount, "field 'tv_discount'");
    // The caller keeps this unbinder. Calling unbind on it is the only way the target's bindings
    // are cleared.
    return unbinder;
  }

  /**
   * This is an override point, so a binder for a subclass can return an unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the four views whose listeners must be detached. Views that only fill
   * fields need no reference here.
   */
  protected static class InnerUnbinder<T extends com.dorravan.shopclient.scanbarcode.activity.PaymentShop> implements Unbinder {
    private T target;

    View toolbarLeftView;

    View aliPayView;

    View paymentButtonView;

    View couponsLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so the bindings are cleared exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the unbinder as spent and releases the activity.
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, mirroring the order of bind. The view
     * references come from the unbinder's own fields, not from the target.
     */
    protected void unbind(T target) {
      toolbarLeftView.setOnClickListener(null);
      target.mToolbarLeftButton = null;
      target.mToolbarCenterText = null;
      target.mToolbarRightText = null;
      target.mRoundImage = null;
      target.mCoupon = null;
      target.mPayText = null;
      target.mPay = null;
      aliPayView.setOnClickListener(null);
      target.mAliPay = null;
      target.mWeChatPay = null;
      paymentButtonView.setOnClickListener(null);
      target.mPayment = null;
      target.et_dollar = null;
      couponsLayoutView.setOnClickListener(null);
      target.coupons = null;
      target.tv_couponsName = null;
      target.tv_price = null;
      target.tv_useCondition = null;
      target.tv_userTimeDate = null;
      target.iv_QrCode = null;
      target.tv_discount = null;
    }
  }
}
