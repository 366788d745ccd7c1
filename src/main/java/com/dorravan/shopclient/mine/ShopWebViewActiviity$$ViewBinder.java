/*
 * Connects the web page screen's toolbar and web view to its fields and sends taps on the left
 * toolbar button to its onClick. bind looks up each view in source by id and casts it to the
 * field's type. It also keeps the clickable view in the returned unbinder. That unbinder later
 * removes the click listener and clears every field. It can be used once, because it forgets its
 * target after the first unbind.
 */
package com.dorravan.shopclient.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class ShopWebViewActiviity$$ViewBinder<T extends ShopWebViewActiviity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the field and the method that need this view, so a missing
    // toolbar_left_ib is reported against both.
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "field 'mToolbarLeftButton' and method 'onClick'");
    target.mToolbarLeftButton = finder.castView(view, R.id.toolbar_left_ib, "field 'mToolbarLeftButton'");
    // Kept here so unbind can remove the listener after the activity's own field has been set to
    // null.
    unbinder.view2131493325 = view;
    // The listener passes the clicked view to the activity's onClick, which tells buttons apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    target.mToolbarCenterText = finder.castView(view, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    view = finder.findRequiredView(source, R.id.hotActivity_webView, "field 'mHotActivityWebView'");
    target.mHotActivityWebView = finder.castView(view, R.id.hotActivity_webView, "field 'mHotActivityWebView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShopWebViewActiviity> implements Unbinder {
    private T target;

    View view2131493325;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed first, while the stored view is still reachable, and then each
      // bound field is cleared.
      view2131493325.setOnClickListener(null);
      target.mToolbarLeftButton = null;
      target.mToolbarCenterText = null;
      target.mToolbarRightText = null;
      target.mHotActivityWebView = null;
    }
  }
}
