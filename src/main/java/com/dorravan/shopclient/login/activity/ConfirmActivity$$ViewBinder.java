/*
 * Binds ConfirmActivity's views and click handler. bind looks up each required view in the source,
 * casts it and stores it in the target's field. It routes the checkbox, the confirm button and the
 * toolbar back button through debounced listeners to the single onClick method. The returned
 * InnerUnbinder keeps those three clickable views so unbind can detach their listeners and null
 * the target fields. Unbinding works once; a second call throws.
 */
package com.dorravan.shopclient.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class ConfirmActivity$$ViewBinder<T extends ConfirmActivity> implements ViewBinder<T> {

  /**
   * Protected factory hook, so a subclass can supply its own unbinder for bind to use.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.input_password_et, "field 'mInputPassword_et'");
    target.mInputPassword_et = (EditText) finder.castView(view, R.id.input_password_et, "field 'mInputPassword_et'");
    view = finder.findRequiredView(source, R.id.if_visible_checkbox, "field 'mIfVisible_checkbox' and method 'onClick'");
    target.mIfVisible_checkbox = (CheckBox) finder.castView(view, R.id.if_visible_checkbox, "field 'mIfVisible_checkbox'");
    // Kept so that unbind can remove this view's click listener later.
    unbinder.ifVisibleCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'mConfirm_button' and method 'onClick'");
    target.mConfirm_button = (Button) finder.castView(view, R.id.confirm_button, "field 'mConfirm_button'");
    unbinder.confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'mToolbarCenter_confirm_tv'");
    target.mToolbarCenter_confirm_tv = (TextView) finder.castView(view, R.id.toolbar_center_tv, "field 'mToolbarCenter_confirm_tv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRight_confirm_tv'");
    target.mToolbarRight_confirm_tv = (TextView) finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRight_confirm_tv'");
    // The back button is only wired for clicks and has no field, so only the unbinder holds a
    // reference to it.
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "method 'onClick'");
    unbinder.toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected static class InnerUnbinder<T extends ConfirmActivity> implements Unbinder {
    /**
     * Set to null after unbinding; a null value marks the bindings as already cleared.
     */
    private T target;

    View ifVisibleCheckboxView;

    View confirmButtonView;

    View toolbarLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes all three click listeners; the toolbar back button has
     * no field, so only its listener is cleared.
     */
    protected void unbind(T target) {
      target.mInputPassword_et = null;
      ifVisibleCheckboxView.setOnClickListener(null);
      target.mIfVisible_checkbox = null;
      confirmButtonView.setOnClickListener(null);
      target.mConfirm_button = null;
      target.mToolbarCenter_confirm_tv = null;
      target.mToolbarRight_confirm_tv = null;
      toolbarLeftView.setOnClickListener(null);
    }
  }
}
