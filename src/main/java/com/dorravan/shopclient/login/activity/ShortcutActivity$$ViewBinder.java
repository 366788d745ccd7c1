/*
 * Connects ShortcutActivity to its layout. bind fills six view fields from source and sends clicks
 * on the code button, the login button and the left toolbar button to the activity's onClick.
 * Every lookup is required, so a layout lacking any of these ids makes bind fail with that field's
 * description. The InnerUnbinder keeps the three clickable views, and unbind removes their
 * listeners and nulls all six fields. It works once; after that target is null and another call
 * throws.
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

public class ShortcutActivity$$ViewBinder<T extends ShortcutActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.shortcut_phone_et, "field 'mShortcutPhone_et'");
    target.mShortcutPhone_et = finder.castView(view, R.id.shortcut_phone_et, "field 'mShortcutPhone_et'");
    view = finder.findRequiredView(source, R.id.shortcut_testCode_et, "field 'mShortcutTestCode_et'");
    target.mShortcutTestCode_et = finder.castView(view, R.id.shortcut_testCode_et, "field 'mShortcutTestCode_et'");
    view = finder.findRequiredView(source, R.id.shortcut_codeTest_button, "field 'mShortcutCodeTest_button' and method 'onClick'");
    target.mShortcutCodeTest_button = finder.castView(view, R.id.shortcut_codeTest_button, "field 'mShortcutCodeTest_button'");
    // Kept so that unbind can remove this listener after the field itself is nulled.
    unbinder.testCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shortcut_login_button, "field 'mShortcutLogin_button' and method 'onClick'");
    target.mShortcutLogin_button = finder.castView(view, R.id.shortcut_login_button, "field 'mShortcutLogin_button'");
    unbinder.loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'mToolbarCenter_shortcut_tv'");
    target.mToolbarCenter_shortcut_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'mToolbarCenter_shortcut_tv'");
    // The right toolbar text is bound only as a field and gets no click listener.
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRight_shortcut_tv'");
    target.mToolbarRight_shortcut_tv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRight_shortcut_tv'");
    // The back button is needed only for its click, so its view is stored solely in the unbinder.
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

  protected static class InnerUnbinder<T extends ShortcutActivity> implements Unbinder {
    private T target;

    View testCodeButtonView;

    View loginButtonView;

    View leftBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Checking and then nulling target makes unbinding a one-time operation.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every stored clickable view has its listener cleared alongside the field nulling, so no
     * click can reach the activity after unbinding.
     */
    protected void unbind(T target) {
      target.mShortcutPhone_et = null;
      target.mShortcutTestCode_et = null;
      testCodeButtonView.setOnClickListener(null);
      target.mShortcutCodeTest_button = null;
      loginButtonView.setOnClickListener(null);
      target.mShortcutLogin_button = null;
      target.mToolbarCenter_shortcut_tv = null;
      target.mToolbarRight_shortcut_tv = null;
      leftBackView.setOnClickListener(null);
    }
  }
}
