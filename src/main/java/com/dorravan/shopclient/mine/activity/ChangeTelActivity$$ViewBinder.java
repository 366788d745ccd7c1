/*
 * Binds ChangeTelActivity's title and new-number fields and hooks the next-step and back views to
 * nextStep and back. The returned InnerUnbinder keeps those two clickable views, since neither has
 * a field on the activity. unbind then removes their listeners and nulls the bound fields. A
 * second call to unbind is refused.
 */
package com.dorravan.shopclient.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.ui.view.EditTextWithDelete;

public class ChangeTelActivity$$ViewBinder<T extends ChangeTelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChangeTelActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'newTel'");
    target.newTel = finder.castView(view, R.id.et_phone, "field 'newTel'");
    // Only the click handler is wired; afterwards the view is reachable only through the
    // unbinder's nextStepView.
    view = finder.findRequiredView(source, R.id.btn_nextStep, "method 'nextStep'");
    unbinder.nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'back'");
    unbinder.backView = view;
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

  protected static class InnerUnbinder<T extends ChangeTelActivity> implements Unbinder {
    private T target;

    View nextStepView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so the body of unbind runs at most
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.newTel = null;
      // Listeners are removed so the views no longer hold the activity through the anonymous
      // handlers, which capture target.
      nextStepView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
