/*
 * Connects FineFoodActivity's three annotated fields to views in its layout and returns a handle
 * that later clears them. bind looks up each view by resource id in source, casts it to the
 * field's type and assigns it to the target. The returned InnerUnbinder holds the activity until
 * unbind is called. unbind nulls the same three fields and may run only once.
 */
package com.dorravan.shopclient.local.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

@SuppressWarnings("ConstantConditions")
public class FineFoodActivity$$ViewBinder<T extends FineFoodActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so it can be returned once every field has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The quoted description names the field in the error Butter Knife raises when no view with
    // this id exists.
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    target.mToolbarCenterText = finder.castView(view, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    view = finder.findRequiredView(source, R.id.fineFood_recyclerView, "field 'mFineFoodRecyclerView'");
    target.mFineFoodRecyclerView = finder.castView(view, R.id.fineFood_recyclerView, "field 'mFineFoodRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FineFoodActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws instead of touching the activity
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected, so a subclass binder can override it to clear further fields.
     */
    protected void unbind(T target) {
      target.mToolbarCenterText = null;
      target.mToolbarRightText = null;
      target.mFineFoodRecyclerView = null;
    }
  }
}
