/*
 * Binds ten views of the award detail screen by resource id into the activity's fields. Each
 * lookup must find its view, and the cast must match the field's type. No listeners are attached
 * here, so the unbinder keeps only the target and nulls those same fields. Calling unbind a second
 * time throws.
 */
package com.dorravan.shopclient.mine.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class IntegrateDetailActivity$$ViewBinder<T extends IntegrateDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field for that error.
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    // castView converts the found view to the field's declared type. A type mismatch fails with
    // the same field description.
    target.mToolbarCenterText = finder.castView(view, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "field 'toolbar_left_ib'");
    target.toolbar_left_ib = finder.castView(view, R.id.toolbar_left_ib, "field 'toolbar_left_ib'");
    view = finder.findRequiredView(source, R.id.tv_integral_totalnum, "field 'tv_integral_totalnum'");
    target.tv_integral_totalnum = finder.castView(view, R.id.tv_integral_totalnum, "field 'tv_integral_totalnum'");
    view = finder.findRequiredView(source, R.id.tv_integral_num, "field 'tv_integral_num'");
    target.tv_integral_num = finder.castView(view, R.id.tv_integral_num, "field 'tv_integral_num'");
    view = finder.findRequiredView(source, R.id.tv_begin_time, "field 'beginTimeTextView'");
    target.beginTimeTextView = finder.castView(view, R.id.tv_begin_time, "field 'beginTimeTextView'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'endTimeTextView'");
    target.endTimeTextView = finder.castView(view, R.id.tv_end_time, "field 'endTimeTextView'");
    view = finder.findRequiredView(source, R.id.tv_integral_num_bottom, "field 'tv_integral_num_bottom'");
    target.tv_integral_num_bottom = finder.castView(view, R.id.tv_integral_num_bottom, "field 'tv_integral_num_bottom'");
    // The resource id iv_activityimage is assigned to the field iv_activitydetail. The description
    // names the field, not the id.
    view = finder.findRequiredView(source, R.id.iv_activityimage, "field 'iv_activitydetail'");
    target.iv_activitydetail = finder.castView(view, R.id.iv_activityimage, "field 'iv_activitydetail'");
    view = finder.findRequiredView(source, R.id.tv_award, "field 'tv_award'");
    target.tv_award = finder.castView(view, R.id.tv_award, "field 'tv_award'");
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can supply an unbinder that also clears extra bindings
   * of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IntegrateDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is cleared after the first unbind. A repeat call is reported instead of writing
     * to a released activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This nulls the same ten fields bind assigns. A binding added above needs a matching line
     * here, or the unbinder will keep that view.
     */
    protected void unbind(T target) {
      target.mToolbarCenterText = null;
      target.mToolbarRightText = null;
      target.toolbar_left_ib = null;
      target.tv_integral_totalnum = null;
      target.tv_integral_num = null;
      target.beginTimeTextView = null;
      target.endTimeTextView = null;
      target.tv_integral_num_bottom = null;
      target.iv_activitydetail = null;
      target.tv_award = null;
    }
  }
}
