/*
 * Binds ImagePreviewActivity's title text, delete text and image pager to views in its layout, and
 * routes taps on the back image to the activity's back method. bind assigns each field from the
 * view with the matching id. It also keeps the back view in the unbinder so the click listener can
 * be removed later. unbind nulls the three fields, detaches that listener, and throws if called
 * twice.
 */
package com.dorravan.shopclient.local.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.ui.view.HackyViewPager1;

@SuppressWarnings("ConstantConditions")
public class ImagePreviewActivity$$ViewBinder<T extends ImagePreviewActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The delete field is bound to the view whose id is tv_save.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'delete'");
    target.delete = finder.castView(view, R.id.tv_save, "field 'delete'");
    view = finder.findRequiredView(source, R.id.hvp_preview, "field 'previewViewPager'");
    target.previewViewPager = finder.castView(view, R.id.hvp_preview, "field 'previewViewPager'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'back'");
    // Kept so unbind can detach the listener it is about to set.
    unbinder.backView = view;
    // Butter Knife's debouncing listener ignores further clicks until its reset runs on the next
    // main-thread pass, so a double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ImagePreviewActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.delete = null;
      target.previewViewPager = null;

      // Removes the click listener so a later tap cannot call back() on a cleared activity.
      backView.setOnClickListener(null);
    }
  }
}
