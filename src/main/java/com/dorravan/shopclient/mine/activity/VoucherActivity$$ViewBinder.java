/*
 * Binds VoucherActivity's four required views (title, back button container, swipe-refresh layout
 * and voucher list) to the activity's fields. Each view is looked up by id through the Finder and
 * cast to the field's type. The returned InnerUnbinder holds the activity and sets the same four
 * fields back to null on unbind. No click listeners are attached here; the activity sets its own
 * back listener.
 */
package com.dorravan.shopclient.mine.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class VoucherActivity$$ViewBinder<T extends VoucherActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The description text is what appears in the error if this id is missing from the layout or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
    target.swipe_container = finder.castView(view, R.id.swipe_container, "field 'swipe_container'");
    view = finder.findRequiredView(source, R.id.rv_voucher_activity, "field 'rv_voucher'");
    target.rv_voucher = finder.castView(view, R.id.rv_voucher_activity, "field 'rv_voucher'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VoucherActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that clears the four view fields; it runs before the target reference is
     * dropped.
     */
    protected void unbind(T target) {
      target.title = null;
      target.img_back = null;
      target.swipe_container = null;
      target.rv_voucher = null;
    }
  }
}
