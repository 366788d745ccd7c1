/*
 * Binds a ModifyLoginPasswordActivity to its inflated layout. bind looks up each required view by
 * id, assigns the title and password fields on the target, and attaches debounced click listeners
 * that forward to the activity's next, forgetPassword and back methods. The returned InnerUnbinder
 * keeps the three clicked views so unbind can later remove their listeners and null the fields.
 * Unbind works once per bind; a second call throws.
 */
package com.dorravan.shopclient.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.ui.view.EditTextWithDelete;

public class ModifyLoginPasswordActivity$$ViewBinder<T extends ModifyLoginPasswordActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be stored on it as soon as
    // it is found; subclasses may override createUnbinder to supply their own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // member in that failure.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_loginPassword_mine, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_loginPassword_mine, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.next_modify, "method 'next'");
    unbinder.nextView = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled, so a
    // double tap runs next only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_modify_forgetPassword, "method 'forgetPassword'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.forgetPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ModifyLoginPasswordActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which sets it to null.
     */
    private T target;

    View nextView;

    View forgetPasswordView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call is reported instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops the activity's view references and detaches all three listeners so the views no longer
     * call back into the activity.
     */
    protected void unbind(T target) {
      target.title = null;
      target.et_password = null;

      nextView.setOnClickListener(null);

      forgetPasswordView.setOnClickListener(null);

      backView.setOnClickListener(null);
    }
  }
}
