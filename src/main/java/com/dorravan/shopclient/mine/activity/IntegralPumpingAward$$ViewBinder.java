/*
 * Binds the award-list screen's views by resource id into the activity's fields and sends toolbar
 * left-button clicks to the activity's onClick. Each binding looks up a required view, casts it to
 * the field's type and assigns it. The returned unbinder keeps the target and the one view that
 * got a listener. Unbinding removes that listener and nulls every bound field. It works only once.
 */
package com.dorravan.shopclient.mine.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class IntegralPumpingAward$$ViewBinder<T extends IntegralPumpingAward> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source. The description string names
    // the field and method, so that failure points at the binding that broke.
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "field 'mToolbarLeftButton' and method 'onClick'");
    target.mToolbarLeftButton = finder.castView(view, R.id.toolbar_left_ib, "field 'mToolbarLeftButton'");
    // Only the left button gets a listener, so only it is kept for unbind. Later reassignments of
    // the local view do not change this reference.
    unbinder.view = view;
    // The debouncing listener passes the click through to target.onClick. That is the method the
    // activity's switch on view id handles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    target.mToolbarCenterText = finder.castView(view, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    view = finder.findRequiredView(source, R.id.integralPumpingAward_recyclerView, "field 'mIntegralPumpingAward'");
    target.mIntegralPumpingAward = finder.castView(view, R.id.integralPumpingAward_recyclerView, "field 'mIntegralPumpingAward'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
    target.swipe_container = finder.castView(view, R.id.swipe_container, "field 'swipe_container'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IntegralPumpingAward> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of failing on null
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed first because its anonymous class refers to the target. Leaving it
      // would keep the activity reachable from the button.
      view.setOnClickListener(null);
      target.mToolbarLeftButton = null;
      target.mToolbarCenterText = null;
      target.mToolbarRightText = null;
      target.mIntegralPumpingAward = null;
      target.swipe_container = null;
    }
  }
}
