/*
 * Binds the photo ViewPager into PhotoViewActivity's mFoodPhotoViewPager and clears it again.
 * There are no click handlers, so the unbinder keeps only the target; unbind nulls the field, and
 * a second call throws IllegalStateException.
 */
package com.dorravan.shopclient.local.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class PhotoViewActivity$$ViewBinder<T extends PhotoViewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with a message naming mFoodPhotoViewPager if the layout lacks photo_viewpager.
    view = finder.findRequiredView(source, R.id.photo_viewpager, "field 'mFoodPhotoViewPager'");
    target.mFoodPhotoViewPager = finder.castView(view, R.id.photo_viewpager, "field 'mFoodPhotoViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PhotoViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after the first call, which makes a repeat call throw.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFoodPhotoViewPager = null;
    }
  }
}
