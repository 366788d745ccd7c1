/*
 * Connects LoginActivity's annotated fields and its click handler to the views of its layout, and
 * returns an Unbinder that later undoes those links. bind looks up each id through the Finder,
 * casts five views into the activity's fields, and attaches a debouncing click listener to seven
 * views that all forward to the one target.onClick. The clickable views are kept in InnerUnbinder
 * so that unbind can detach their listeners. unbind may run only once after bind.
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

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, with the quoted description in its message, when the layout lacks
    // the id, so every id below must exist in the inflated view tree.
    view = finder.findRequiredView(source, R.id.inputPhone_et, "field 'mInputPhone_et'");
    target.mInputPhone_et = finder.castView(view, R.id.inputPhone_et, "field 'mInputPhone_et'");
    view = finder.findRequiredView(source, R.id.inputPassword_et, "field 'mInputPassword_et'");
    target.mInputPassword_et = finder.castView(view, R.id.inputPassword_et, "field 'mInputPassword_et'");
    view = finder.findRequiredView(source, R.id.click_login_button, "field 'mClick_login_button' and method 'onClick'");
    target.mClick_login_button = finder.castView(view, R.id.click_login_button, "field 'mClick_login_button'");
    // Kept so that unbind can later clear this listener even after the activity field has been
    // nulled.
    unbinder.clickLoginButtonView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before forwarding to the
    // shared onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'mToolbarCenter_tv'");
    target.mToolbarCenter_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'mToolbarCenter_tv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRight_tv' and method 'onClick'");
    target.mToolbarRight_tv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRight_tv'");
    unbinder.toolbarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views have no field in the activity and only a click listener is bound, so
    // the unbinder's reference is the only handle kept for them.
    view = finder.findRequiredView(source, R.id.forget_password_tv, "method 'onClick'");
    unbinder.forgetPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shortcut_tv, "method 'onClick'");
    unbinder.shortcutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.QQ_ib, "method 'onClick'");
    unbinder.qqIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.WeChat_ib, "method 'onClick'");
    unbinder.weChatIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "method 'onClick'");
    unbinder.toolbarLeftIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook: a subclass can return an InnerUnbinder subclass that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View clickLoginButtonView;

    View toolbarRightTvView;

    View forgetPasswordTvView;

    View shortcutTvView;

    View qqIbView;

    View weChatIbView;

    View toolbarLeftIbView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Reverses bind. The five activity fields become null and the seven stored views lose their
     * click listeners, so those views no longer reach the activity.
     */
    protected void unbind(T target) {
      target.mInputPhone_et = null;
      target.mInputPassword_et = null;
      clickLoginButtonView.setOnClickListener(null);
      target.mClick_login_button = null;
      target.mToolbarCenter_tv = null;
      toolbarRightTvView.setOnClickListener(null);
      target.mToolbarRight_tv = null;
      forgetPasswordTvView.setOnClickListener(null);
      shortcutTvView.setOnClickListener(null);
      qqIbView.setOnClickListener(null);
      weChatIbView.setOnClickListener(null);
      toolbarLeftIbView.setOnClickListener(null);
    }
  }
}
