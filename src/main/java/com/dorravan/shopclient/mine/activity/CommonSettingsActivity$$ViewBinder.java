/*
 * Connects CommonSettingsActivity to its layout. bind looks up the title and cache-size TextViews
 * and stores them in the activity's fields, then attaches debouncing click listeners that call
 * clear() and back(). The returned InnerUnbinder keeps both clickable views so that unbind can
 * detach their listeners and null the fields. A second unbind throws.
 */
package com.dorravan.shopclient.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class CommonSettingsActivity$$ViewBinder<T extends CommonSettingsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    // The view id tv_clearSize fills the field tv_cacheSize. The description string names the
    // field so a missing view can be reported.
    view = finder.findRequiredView(source, R.id.tv_clearSize, "field 'tv_cacheSize'");
    target.tv_cacheSize = (TextView) finder.castView(view, R.id.tv_clearSize, "field 'tv_cacheSize'");
    view = finder.findRequiredView(source, R.id.rl_clear, "method 'clear'");
    unbinder.clearView = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables itself, so a
    // double tap calls clear() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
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
   * Protected so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommonSettingsActivity> implements Unbinder {
    View clearView;

    View backView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check makes a repeat call fail instead of
      // touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.tv_cacheSize = null;
      clearView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
