/*
 * Connects the address screen's list, title and empty-state panel to its fields and makes the back
 * image call back. The unbinder keeps the back image because that view has no field of its own.
 * Without it, unbind could not remove its listener. unbind clears the three fields and the
 * listener, and it can run only once.
 */
package com.dorravan.shopclient.mine.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class AddressManagerActivity$$ViewBinder<T extends AddressManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_addressList, "field 'addressList'");
    target.addressList = finder.castView(view, R.id.lv_addressList, "field 'addressList'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
    // No field receives this view; only the back method needs it, so the description names just
    // the method.
    view = finder.findRequiredView(source, R.id.img_back, "method 'back'");
    unbinder.view2131493320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressManagerActivity> implements Unbinder {
    private T target;

    View view2131493320;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the back image's listener through the kept view, since no field of the activity
     * holds it.
     */
    protected void unbind(T target) {
      target.addressList = null;
      target.title = null;
      target.rl_empty = null;
      view2131493320.setOnClickListener(null);
    }
  }
}
