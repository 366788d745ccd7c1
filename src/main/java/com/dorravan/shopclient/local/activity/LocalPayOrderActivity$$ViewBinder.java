/*
 * Wires the pay-order screen's views into LocalPayOrderActivity's fields and click handlers, and
 * undoes that wiring later. bind looks up each required view by id in source, casts it into the
 * matching field of target, and attaches debounced click listeners to the back row and the payment
 * button. It returns an InnerUnbinder that keeps those two clickable views, because their
 * listeners live on the views rather than on the target. Calling unbind on that object removes the
 * listeners and nulls every bound field, so it belongs after bind and may run only once.
 */
package com.dorravan.shopclient.local.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.ui.view.RoundImageView;

public class LocalPayOrderActivity$$ViewBinder<T extends LocalPayOrderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method involved, so a layout without this id
    // fails with a message pointing at iv_back and back().
    view = finder.findRequiredView(source, R.id.img_back, "field 'iv_back' and method 'back'");
    target.iv_back = finder.castView(view, R.id.img_back, "field 'iv_back'");
    // Kept so unbind can still reach the view to remove its listener after target.iv_back has been
    // nulled.
    unbinder.backView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pay_rg, "field 'mPay'");
    target.mPay = finder.castView(view, R.id.pay_rg, "field 'mPay'");
    view = finder.findRequiredView(source, R.id.aliPay_rb, "field 'mAliPay'");
    target.mAliPay = finder.castView(view, R.id.aliPay_rb, "field 'mAliPay'");
    view = finder.findRequiredView(source, R.id.WeChatPay_rb, "field 'mWeChatPay'");
    target.mWeChatPay = finder.castView(view, R.id.WeChatPay_rb, "field 'mWeChatPay'");
    view = finder.findRequiredView(source, R.id.payment_button, "field 'mPayment' and method 'onClick'");
    target.mPayment = finder.castView(view, R.id.payment_button, "field 'mPayment'");
    // The payment button is both a field and a click target, so, like the back row, its view is
    // kept for unbind.
    unbinder.paymentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shophead, "field 'shopHead'");
    target.shopHead = finder.castView(view, R.id.iv_shophead, "field 'shopHead'");
    view = finder.findRequiredView(source, R.id.tv_shopname, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.tv_shopname, "field 'shopName'");
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LocalPayOrderActivity> implements Unbinder {
    private T target;

    View backView;

    View paymentButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled at the end of the first unbind, so a second call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed first so no click reaches target while its fields are being nulled.
      backView.setOnClickListener(null);
      target.iv_back = null;
      target.title = null;
      target.mPay = null;
      target.mAliPay = null;
      target.mWeChatPay = null;
      paymentButtonView.setOnClickListener(null);
      target.mPayment = null;
      target.shopHead = null;
      target.shopName = null;
    }
  }
}
