/*
 * Connects the pay-result screen's five text views to PayResult's fields and routes clicks from
 * three buttons to the single onClick, which tells them apart by view id. The three buttons have
 * no fields on the target, so the InnerUnbinder returned by bind keeps their views as the only way
 * to reach them again. unbind nulls the text fields, removes the three listeners and refuses a
 * second call.
 */
package com.dorravan.shopclient.local.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class PayResult$$ViewBinder<T extends PayResult> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.money_tv, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money_tv, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.coupon_tv, "field 'mCoupon'");
    target.mCoupon = finder.castView(view, R.id.coupon_tv, "field 'mCoupon'");
    view = finder.findRequiredView(source, R.id.actual_payment, "field 'mActualPayment'");
    target.mActualPayment = finder.castView(view, R.id.actual_payment, "field 'mActualPayment'");
    view = finder.findRequiredView(source, R.id.get_points, "field 'mGetpoints'");
    target.mGetpoints = finder.castView(view, R.id.get_points, "field 'mGetpoints'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_center_tv, "field 'title'");
    // Bound only for its click; target gets no field for this button, which is why the view is
    // kept in the unbinder.
    view = finder.findRequiredView(source, R.id.back_home_button, "method 'onClick'");
    unbinder.backHomeButtonView = view;
    // Debounced, so a double tap on the home button starts MainActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.look_point_button, "method 'onClick'");
    unbinder.lookPointButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "method 'onClick'");
    unbinder.toolbarLeftIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PayResult> implements Unbinder {
    private T target;

    View backHomeButtonView;

    View lookPointButtonView;

    View toolbarLeftIbView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mMoney = null;
      target.mCoupon = null;
      target.mActualPayment = null;
      target.mGetpoints = null;
      target.title = null;
      // The button views are reached through the unbinder's own fields, since target never held
      // them.
      backHomeButtonView.setOnClickListener(null);
      lookPointButtonView.setOnClickListener(null);
      toolbarLeftIbView.setOnClickListener(null);
    }
  }
}
