/*
 * Binds LocalDetailActivity's WebView, progress bar, toolbar title, back button and close button
 * to views in its layout. bind looks up each view by id, casts it to the field's type and assigns
 * it to the activity. It returns an InnerUnbinder that holds the activity until it is released.
 * The unbinder's unbind clears all five fields once, and a second call throws. These fields must
 * be bound before the activity's setup code calls methods on them.
 */
package com.dorravan.shopclient.local.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

@SuppressWarnings("ConstantConditions")
public class LocalDetailActivity$$ViewBinder<T extends LocalDetailActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.wv_home_detail, "field 'wvHomeDetail'");
    target.wvHomeDetail = finder.castView(view, R.id.wv_home_detail, "field 'wvHomeDetail'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // The title field comes from the toolbar's centre text view.
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'tv_Title'");
    target.tv_Title = finder.castView(view, R.id.toolbar_center_tv, "field 'tv_Title'");
    // The back and close buttons are the toolbar's left and close image buttons.
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "field 'ib_Back'");
    target.ib_Back = finder.castView(view, R.id.toolbar_left_ib, "field 'ib_Back'");
    view = finder.findRequiredView(source, R.id.toolbar_close, "field 'ib_close'");
    target.ib_close = finder.castView(view, R.id.toolbar_close, "field 'ib_close'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LocalDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is cleared after the first unbind, so a repeated call fails here rather than
      // nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.wvHomeDetail = null;
      target.progressBar = null;
      target.tv_Title = null;
      target.ib_Back = null;
      target.ib_close = null;
    }
  }
}
