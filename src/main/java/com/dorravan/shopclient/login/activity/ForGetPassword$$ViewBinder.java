/*
 * Wires ForGetPassword's views to its fields and click handler. bind looks up each view by
 * resource id in the given source, casts it into the matching field on the target, and attaches a
 * debounced click listener to the code button, the confirm button and the toolbar back button, all
 * forwarding to target.onclick. The returned InnerUnbinder keeps those three views so that unbind
 * can later remove their listeners and null every bound field on the target.
 */
package com.dorravan.shopclient.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class ForGetPassword$$ViewBinder<T extends ForGetPassword> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found; the back button has no field on the target, so the unbinder is the only
    // place that view is kept.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument names the field or method that needs this view and is used to describe it
    // if the required lookup fails.
    view = finder.findRequiredView(source, R.id.forget_phone_et, "field 'mForget_phone_et'");
    target.mForget_phone_et = finder.castView(view, R.id.forget_phone_et, "field 'mForget_phone_et'");
    view = finder.findRequiredView(source, R.id.forget_testCode_et, "field 'mForget_testCode_et'");
    target.mForget_testCode_et = finder.castView(view, R.id.forget_testCode_et, "field 'mForget_testCode_et'");
    view = finder.findRequiredView(source, R.id.forget_codeTest_button, "field 'mForget_codeTest_button' and method 'onclick'");
    target.mForget_codeTest_button = finder.castView(view, R.id.forget_codeTest_button, "field 'mForget_codeTest_button'");
    unbinder.forgetCodeTestView = view;
    // All three listeners call the same target.onclick, which tells the buttons apart by view id;
    // the debouncing wrapper drops repeated taps that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password_et, "field 'mForget_password_et'");
    target.mForget_password_et = finder.castView(view, R.id.forget_password_et, "field 'mForget_password_et'");
    view = finder.findRequiredView(source, R.id.confirm_password_et, "field 'mConfirm_password_et'");
    target.mConfirm_password_et = finder.castView(view, R.id.confirm_password_et, "field 'mConfirm_password_et'");
    view = finder.findRequiredView(source, R.id.confirm_password_button, "field 'mConfirm_password_button' and method 'onclick'");
    target.mConfirm_password_button = finder.castView(view, R.id.confirm_password_button, "field 'mConfirm_password_button'");
    unbinder.confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'mToolbarCenter_forget_tv'");
    target.mToolbarCenter_forget_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'mToolbarCenter_forget_tv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRight_forget_tv'");
    target.mToolbarRight_forget_tv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRight_forget_tv'");
    // Looked up only to attach the click handler, so nothing is cast or assigned to the target
    // here.
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "method 'onclick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs, plus the three views whose click listeners must be
   * removed then.
   */
  protected static class InnerUnbinder<T extends ForGetPassword> implements Unbinder {
    private T target;

    View forgetCodeTestView;

    View confirmButtonView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views stored on this unbinder, not through the target's
     * fields, so nulling those fields here does not affect the listener cleanup.
     */
    protected void unbind(T target) {
      target.mForget_phone_et = null;
      target.mForget_testCode_et = null;
      forgetCodeTestView.setOnClickListener(null);
      target.mForget_codeTest_button = null;
      target.mForget_password_et = null;
      target.mConfirm_password_et = null;
      confirmButtonView.setOnClickListener(null);
      target.mConfirm_password_button = null;
      target.mToolbarCenter_forget_tv = null;
      target.mToolbarRight_forget_tv = null;
      backView.setOnClickListener(null);
    }
  }
}
