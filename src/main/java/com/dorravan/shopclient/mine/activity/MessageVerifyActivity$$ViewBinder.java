/*
 * Puts the views of MessageVerifyActivity's layout into its fields and connects three click
 * targets to its methods, then returns an unbinder that undoes both. bind looks up each view by id
 * with findRequiredView, casts it to the field's type and stores it on the target. For each
 * clickable view it keeps the view in the unbinder, so unbind can remove the listener without
 * looking it up again. unbind may run once per bind; a second call throws IllegalStateException.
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

public class MessageVerifyActivity$$ViewBinder<T extends MessageVerifyActivity> implements ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field or method that needs the view,
   * so a failed lookup can report which binding it was for.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.verifytel, "field 'verifyTel'");
    target.verifyTel = (TextView) finder.castView(view, R.id.verifytel, "field 'verifyTel'");
    // btn_getverifycode is both a field and a click target, so the one view is cast into the field
    // and also kept in the unbinder.
    view = finder.findRequiredView(source, R.id.btn_getverifycode, "field 'getVerifyCode' and method 'getVerifyCode'");
    target.getVerifyCode = (Button) finder.castView(view, R.id.btn_getverifycode, "field 'getVerifyCode'");
    unbinder.getVerifyCodeView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, then forwards the
    // rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_verifycode, "field 'verifycode'");
    target.verifycode = (EditTextWithDelete) finder.castView(view, R.id.et_verifycode, "field 'verifycode'");
    view = finder.findRequiredView(source, R.id.et_password_messageverify, "field 'password'");
    target.password = (EditTextWithDelete) finder.castView(view, R.id.et_password_messageverify, "field 'password'");
    // btn_ok and img_back are only click targets, so no field is assigned and only the view is
    // kept for unbinding.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'ok'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ok();
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three clickable views; target doubles as the flag that shows whether
   * unbind has already run.
   */
  protected static class InnerUnbinder<T extends MessageVerifyActivity> implements Unbinder {
    private T target;

    View getVerifyCodeView;

    View okView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind is what makes a repeated call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes all three listeners, so neither the activity nor the
     * views keep the bindings alive.
     */
    protected void unbind(T target) {
      target.title = null;
      target.verifyTel = null;
      getVerifyCodeView.setOnClickListener(null);
      target.getVerifyCode = null;
      target.verifycode = null;
      target.password = null;
      okView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
