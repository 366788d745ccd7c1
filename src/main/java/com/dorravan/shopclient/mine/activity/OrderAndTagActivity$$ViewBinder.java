/*
 * Binds OrderAndTagActivity's title field and forwards debounced clicks on the order row and the
 * back icon to myOrder and back. The InnerUnbinder keeps both clicked views so unbind can remove
 * their listeners and clear title. A second unbind call throws IllegalStateException.
 */
package com.dorravan.shopclient.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class OrderAndTagActivity$$ViewBinder<T extends OrderAndTagActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Looked up only for its click; the activity has no field for this row.
    view = finder.findRequiredView(source, R.id.rl_myorder, "method 'myOrder'");
    unbinder.myOrderView = view;
    // Taps arriving before the previous one is handled are dropped, so one tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.myOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderAndTagActivity> implements Unbinder {
    private T target;

    View myOrderView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the title reference and detaches both listeners from the views.
     */
    protected void unbind(T target) {
      target.title = null;

      myOrderView.setOnClickListener(null);

      backView.setOnClickListener(null);
    }
  }
}
