/*
 * Connects RegisterActivity to its layout. bind finds each required view by id and stores four of
 * them in the activity's fields. It also routes clicks on the code button, the right toolbar text
 * and the left toolbar button to the activity's onClick. The returned InnerUnbinder keeps those
 * three clickable views so unbind can remove their listeners and null the fields; it works once
 * and throws if called again.
 */
package com.dorravan.shopclient.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.login.view.ClearEditText;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method this view serves and appears in the
    // failure message when the id is missing from source.
    view = finder.findRequiredView(source, R.id.testCode_button, "field 'mTestCode_button' and method 'onClick'");
    target.mTestCode_button = finder.castView(view, R.id.testCode_button, "field 'mTestCode_button'");
    unbinder.testCodeButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_phone_et, "field 'mInput_phone_et'");
    target.mInput_phone_et = finder.castView(view, R.id.input_phone_et, "field 'mInput_phone_et'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'mToolbarCenter_center_tv'");
    target.mToolbarCenter_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'mToolbarCenter_center_tv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarCenter_right_tv' and method 'onClick'");
    target.mToolbarCenter_right_tv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarCenter_right_tv'");
    unbinder.rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity; only its view is kept, so its listener can be
    // removed later.
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "method 'onClick'");
    unbinder.leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View testCodeButtonView;

    View rightTitleView;

    View leftBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the views stored here rather than through the activity, since
     * the back button has no field there.
     */
    protected void unbind(T target) {
      testCodeButtonView.setOnClickListener(null);
      target.mTestCode_button = null;
      target.mInput_phone_et = null;
      target.mToolbarCenter_center_tv = null;
      rightTitleView.setOnClickListener(null);
      target.mToolbarCenter_right_tv = null;
      leftBackView.setOnClickListener(null);
    }
  }
}
