/*
 * Binds ChangeUsernameActivity's save, title and new-name views to its fields. Taps on the save
 * view go to save, and taps on the back image go to cancel. The InnerUnbinder records the two
 * tapped views so unbind can detach their listeners while nulling the fields. A second unbind
 * throws.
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

public class ChangeUsernameActivity$$ViewBinder<T extends ChangeUsernameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChangeUsernameActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Save is both a field and a click target, so the same view is stored on the activity and on
    // the unbinder.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'save' and method 'save'");
    target.save = finder.castView(view, R.id.tv_save, "field 'save'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_newName, "field 'newName'");
    target.newName = finder.castView(view, R.id.et_newName, "field 'newName'");
    // The back image is bound to cancel and is kept as cancleView on the unbinder, not on the
    // activity.
    view = finder.findRequiredView(source, R.id.img_back, "method 'cancel'");
    unbinder.cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChangeUsernameActivity> implements Unbinder {
    private T target;

    View saveView;

    View cancleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes any later call fail here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      saveView.setOnClickListener(null);
      target.save = null;
      target.title = null;
      target.newName = null;
      cancleView.setOnClickListener(null);
    }
  }
}
