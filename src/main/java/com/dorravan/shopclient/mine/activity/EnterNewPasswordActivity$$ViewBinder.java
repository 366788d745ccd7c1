/*
 * Connects EnterNewPasswordActivity to its layout. bind fills the title TextView and the two
 * EditTextWithDelete fields for the new and confirmed password, then attaches debouncing listeners
 * that call confirmPassword() and back(). The returned InnerUnbinder keeps both clickable views so
 * unbind can remove their listeners and null all three fields. Calling unbind twice throws.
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

public class EnterNewPasswordActivity$$ViewBinder<T extends EnterNewPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookups so the confirm and back views can be stored on it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    // The layout id et_newPassword_modifyPassword fills the field et_newPassword. The description
    // string names the field for a missing-view error.
    view = finder.findRequiredView(source, R.id.et_newPassword_modifyPassword, "field 'et_newPassword'");
    target.et_newPassword = (EditTextWithDelete) finder.castView(view, R.id.et_newPassword_modifyPassword, "field 'et_newPassword'");
    view = finder.findRequiredView(source, R.id.et_confirmPassword_modifyPassword, "field 'et_confirmPassword'");
    target.et_confirmPassword = (EditTextWithDelete) finder.castView(view, R.id.et_confirmPassword_modifyPassword, "field 'et_confirmPassword'");
    view = finder.findRequiredView(source, R.id.btn_modify_confirm, "method 'confirmPassword'");
    unbinder.confirmView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself, so a quick
    // double tap sends one password request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPassword();
      }
    });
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

  /**
   * Protected so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EnterNewPasswordActivity> implements Unbinder {
    View confirmView;

    View backView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so this check turns a second unbind into an
      // exception instead of a repeat release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the click listeners from the stored views and nulls the bound fields so the
     * activity's views are no longer referenced from here.
     */
    protected void unbind(T target) {
      target.title = null;
      target.et_newPassword = null;
      target.et_confirmPassword = null;
      confirmView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
