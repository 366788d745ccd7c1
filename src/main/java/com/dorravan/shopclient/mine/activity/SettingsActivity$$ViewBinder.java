/*
 * Connects SettingsActivity to its layout: bind stores the title text and the logout button in the
 * target's fields and attaches click listeners to five views, each forwarding to a different
 * target method. The returned InnerUnbinder holds those five views so that unbind can remove their
 * listeners and null both fields. It refuses a second unbind.
 */
package com.dorravan.shopclient.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // title is bound as a field only and gets no listener.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The logout button is both stored in exitsafely and wired to exitsafely(); a missing id makes
    // findRequiredView fail with this description.
    view = finder.findRequiredView(source, R.id.btn_exitsafely, "field 'exitsafely' and method 'exitsafely'");
    target.exitsafely = finder.castView(view, R.id.btn_exitsafely, "field 'exitsafely'");
    unbinder.view2131493184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitsafely();
      }
    });
    // The next four views are bound only for clicks, so the target has no fields for them.
    view = finder.findRequiredView(source, R.id.ll_passwordmanager, "method 'passwordManager'");
    unbinder.view2131493178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordManager();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_commonsettings, "method 'commonsettings'");
    unbinder.view2131493181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonsettings();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'share'");
    unbinder.view2131493182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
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
    return new InnerUnbinder<>(target);
  }

  /**
   * One View field per clickable id, kept so unbind can reach each view after bind returns.
   */
  protected static class InnerUnbinder<T extends SettingsActivity> implements Unbinder {
    private T target;

    View view2131493178;

    View view2131493181;

    View view2131493182;

    View view2131493184;

    View view2131493320;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, and unbind nulls it afterwards so
      // it can be used only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the five listeners and the two fields, so the views no longer hold the activity
     * through click callbacks.
     */
    protected void unbind(T target) {
      target.title = null;
      view2131493184.setOnClickListener(null);
      target.exitsafely = null;
      view2131493178.setOnClickListener(null);
      view2131493181.setOnClickListener(null);
      view2131493182.setOnClickListener(null);
      view2131493320.setOnClickListener(null);
    }
  }
}
