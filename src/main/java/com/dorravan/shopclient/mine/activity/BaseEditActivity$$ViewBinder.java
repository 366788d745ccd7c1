/*
 * Binds the profile edit screen to its layout: five display fields get their views, and six rows
 * or buttons get click listeners that call the screen's handler methods. Each view is looked up in
 * the source by id. The description string names the field or method, so a missing required view
 * can be reported. The returned unbinder keeps the six clickable views so that unbind can detach
 * their listeners. Unbind also clears the fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.dorravan.shopclient.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.ui.view.RoundImageView;

public class BaseEditActivity$$ViewBinder<T extends BaseEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookups so that each clickable view can be stored on it as soon as it is
    // wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvOldUsername'");
    target.tvOldUsername = finder.castView(view, R.id.tv_username, "field 'tvOldUsername'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tel'");
    target.tel = finder.castView(view, R.id.tv_tel, "field 'tel'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'genderSelected'");
    target.genderSelected = finder.castView(view, R.id.tv_sex, "field 'genderSelected'");
    view = finder.findRequiredView(source, R.id.img_icon_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.img_icon_icon, "field 'icon'");
    // The local view is reused for each lookup. Clickable views go onto the unbinder, not the
    // target, because the target has no fields for them.
    view = finder.findRequiredView(source, R.id.rl_icon, "method 'chooseIcon'");
    unbinder.rlIconView = view;
    // DebouncingOnClickListener ignores clicks that repeat in quick succession, so a double tap
    // does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseIcon();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_username, "method 'changeUsername'");
    unbinder.rlUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeUsername();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tel, "method 'changeTel'");
    unbinder.rlTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTel();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sex, "method 'genderSelect'");
    unbinder.rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.genderSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'address'");
    unbinder.rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'back'");
    unbinder.imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can supply an unbinder subclass that releases
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BaseEditActivity> implements Unbinder {
    private T target;

    View rlIconView;

    View rlUsernameView;

    View rlTelView;

    View rlSexView;

    View rlAddressView;

    View imgBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, and sets target to null after one pass, so clearing happens exactly once per bind.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Relies on bind having completed: all six listener views must be non-null here.
     */
    protected void unbind(T target) {
      target.title = null;
      target.tvOldUsername = null;
      target.tel = null;
      target.genderSelected = null;
      target.icon = null;

      rlIconView.setOnClickListener(null);
      rlUsernameView.setOnClickListener(null);
      rlTelView.setOnClickListener(null);
      rlSexView.setOnClickListener(null);
      rlAddressView.setOnClickListener(null);
      imgBackView.setOnClickListener(null);
    }
  }
}
