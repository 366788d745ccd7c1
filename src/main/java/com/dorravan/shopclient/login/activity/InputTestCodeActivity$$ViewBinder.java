/*
 * Wires InputTestCodeActivity to its layout for Butter Knife. bind looks up each required view by
 * id in the source and casts it into the activity's field. It also hooks three clickable views to
 * the activity's single onClick. The returned InnerUnbinder keeps those three views, so unbind can
 * detach their listeners after the activity fields are nulled.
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

public class InputTestCodeActivity$$ViewBinder<T extends InputTestCodeActivity> implements ViewBinder<T> {
  /**
   * Runs once per binding, using the finder to search source. The quoted strings only describe the
   * field or method in the failure raised when an id is absent or a view has the wrong type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sendPhone_tv, "field 'mSendPhone_tv'");
    target.mSendPhone_tv = finder.castView(view, R.id.sendPhone_tv, "field 'mSendPhone_tv'");
    view = finder.findRequiredView(source, R.id.inputCode_et, "field 'mInputCode'");
    target.mInputCode = finder.castView(view, R.id.inputCode_et, "field 'mInputCode'");
    view = finder.findRequiredView(source, R.id.countDownTime_button, "field 'mCountDownTime_button' and method 'onClick'");
    target.mCountDownTime_button = finder.castView(view, R.id.countDownTime_button, "field 'mCountDownTime_button'");
    // Kept on the unbinder because unbind nulls the activity field but still needs this view to
    // remove its listener.
    unbinder.countDownTimeView = view;
    // The debouncing wrapper drops a click that comes too soon after another, so a double tap does
    // not run onClick twice. All three listeners forward to the same onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.testCode_button, "field 'mTestCode_button' and method 'onClick'");
    target.mTestCode_button = finder.castView(view, R.id.testCode_button, "field 'mTestCode_button'");
    unbinder.testCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'mToolbarCenter_input_tv'");
    target.mToolbarCenter_input_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'mToolbarCenter_input_tv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    // The back button gets a listener but no field, so only the unbinder holds a reference to it.
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "method 'onClick'");
    unbinder.toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InputTestCodeActivity> implements Unbinder {
    private T target;

    View countDownTimeView;

    View testCodeView;

    View toolbarLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice is an error. Because target is nulled below, a second call throws here
      // instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set and removes the three click listeners, so the activity
     * keeps no references to the bound views.
     */
    protected void unbind(T target) {
      target.mSendPhone_tv = null;
      target.mInputCode = null;
      countDownTimeView.setOnClickListener(null);
      target.mCountDownTime_button = null;
      testCodeView.setOnClickListener(null);
      target.mTestCode_button = null;
      target.mToolbarCenter_input_tv = null;
      target.mToolbarRightText = null;
      toolbarLeftView.setOnClickListener(null);
    }
  }
}
