/*
 * Looks up each view of BindTelActivity's layout by id, stores it in the matching activity field,
 * and wires the get-code, bind and back views to the activity's getVerifyCode, ok and back
 * methods. bind returns an InnerUnbinder that keeps the three clickable views, because the back
 * view has no field on the activity. The unbinder uses them later to clear the fields and the
 * listeners together. Calling unbind a second time throws.
 */
package com.dorravan.shopclient.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.ui.view.EditTextWithDelete;

public class BindTelActivity$$ViewBinder<T extends BindTelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is bound.
    BindTelActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id; castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_inputTel, "field 'et_inputTel'");
    target.et_inputTel = finder.castView(view, R.id.et_inputTel, "field 'et_inputTel'");
    view = finder.findRequiredView(source, R.id.btn_getVerifyCode, "field 'getVerifyCode' and method 'getVerifyCode'");
    target.getVerifyCode = finder.castView(view, R.id.btn_getVerifyCode, "field 'getVerifyCode'");
    unbinder.getVerifyCodeView = view;
    // The debouncing listener drops rapid repeat taps, so one tap leads to one getVerifyCode call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_verifyCode, "field 'et_verifyCode'");
    target.et_verifyCode = finder.castView(view, R.id.et_verifyCode, "field 'et_verifyCode'");
    view = finder.findRequiredView(source, R.id.et_password_boundTel, "field 'et_password_boundTel'");
    target.et_password_boundTel = finder.castView(view, R.id.et_password_boundTel, "field 'et_password_boundTel'");
    view = finder.findRequiredView(source, R.id.btn_boundTel, "field 'btn_boundTel' and method 'ok'");
    target.btn_boundTel = finder.castView(view, R.id.btn_boundTel, "field 'btn_boundTel'");
    unbinder.boundTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    // Only a listener is attached here; the activity has no field for this view, so the unbinder's
    // backView is the only reference kept to it.
    view = finder.findRequiredView(source, R.id.img_back, "method 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindTelActivity> implements Unbinder {
    private T target;

    View getVerifyCodeView;

    View boundTelView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.et_inputTel = null;
      getVerifyCodeView.setOnClickListener(null);
      target.getVerifyCode = null;
      target.et_verifyCode = null;
      target.et_password_boundTel = null;
      boundTelView.setOnClickListener(null);
      target.btn_boundTel = null;
      backView.setOnClickListener(null);
    }
  }
}
