/*
 * Binds ModifyPasswordActivity's title field and wires debounced clicks on the modify-password row
 * and the back icon to modifyPassword and back. The InnerUnbinder keeps both clicked views so
 * unbind can remove their listeners and clear title. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.dorravan.shopclient.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The row is looked up only to receive clicks; no field on the activity holds it.
    view = finder.findRequiredView(source, R.id.ll_modifyPassword, "method 'modifyPassword'");
    unbinder.modifyPasswordView = view;
    // Repeat taps arriving before the first is handled are dropped, so a double tap opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.modifyPassword();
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

  protected static class InnerUnbinder<T extends ModifyPasswordActivity> implements Unbinder {
    private T target;

    View modifyPasswordView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the activity's title reference and detaches both listeners.
     */
    protected void unbind(T target) {
      target.title = null;

      modifyPasswordView.setOnClickListener(null);

      backView.setOnClickListener(null);
    }
  }
}
