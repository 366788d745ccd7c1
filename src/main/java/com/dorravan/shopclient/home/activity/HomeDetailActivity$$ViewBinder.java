/*
 * Binds the seven views of HomeDetailActivity's layout into its fields and hands back an Unbinder
 * that clears them again. bind looks each view up by resource id in source, casts it to the
 * field's declared type and assigns it to the target. The returned InnerUnbinder keeps the
 * activity until unbind is called once, which nulls the same seven fields.
 */
package com.dorravan.shopclient.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class HomeDetailActivity$$ViewBinder<T extends HomeDetailActivity> implements ViewBinder<T> {
  /**
   * Each view is required, so a missing id fails the whole bind; the quoted field name is the
   * description used in that failure message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.wv_home_detail, "field 'wvHomeDetail'");
    target.wvHomeDetail = finder.castView(view, R.id.wv_home_detail, "field 'wvHomeDetail'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'tv_Title'");
    target.tv_Title = finder.castView(view, R.id.toolbar_center_tv, "field 'tv_Title'");
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "field 'ib_Back'");
    target.ib_Back = finder.castView(view, R.id.toolbar_left_ib, "field 'ib_Back'");
    view = finder.findRequiredView(source, R.id.toolbar_close, "field 'ib_close'");
    target.ib_close = finder.castView(view, R.id.toolbar_close, "field 'ib_close'");
    view = finder.findRequiredView(source, R.id.fl_exception, "field 'mFlException'");
    target.mFlException = finder.castView(view, R.id.fl_exception, "field 'mFlException'");
    view = finder.findRequiredView(source, R.id.bt_exceptioninfo, "field 'bt_exceptioninfo'");
    target.bt_exceptioninfo = finder.castView(view, R.id.bt_exceptioninfo, "field 'bt_exceptioninfo'");
    return unbinder;
  }

  /**
   * Kept as a separate protected factory so a subclass binder can return its own InnerUnbinder
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: the first call nulls the fields and drops the target, and any later call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the activity holds no views after unbinding.
     */
    protected void unbind(T target) {
      target.wvHomeDetail = null;
      target.progressBar = null;
      target.tv_Title = null;
      target.ib_Back = null;
      target.ib_close = null;
      target.mFlException = null;
      target.bt_exceptioninfo = null;
    }
  }
}
