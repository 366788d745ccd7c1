/*
 * Wires TelActivity's views and click handlers to a layout through a Finder, and returns an
 * Unbinder that undoes that wiring. bind looks up each required view by id and stores the two text
 * views in the activity's fields. It attaches debounced click listeners that call changeTel and
 * back, and records both clickable views on the InnerUnbinder so their listeners can be detached
 * later. Each bind allows one unbind; a second unbind throws.
 */
package com.dorravan.shopclient.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class TelActivity$$ViewBinder<T extends TelActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_localtel, "field 'tv_LocalTel'");
    target.tv_LocalTel = finder.castView(view, R.id.tv_localtel, "field 'tv_LocalTel'");
    // The description names the handler method, and it is the text used in the error raised when
    // this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.rl_changetel, "method 'changeTel'");
    unbinder.changeTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeTel();
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TelActivity> implements Unbinder {
    private T target;

    View changeTelView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated unbind fails here
      // instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the activity's two view fields and removes both click listeners, so the views no
     * longer call back into the activity once unbound.
     */
    protected void unbind(T target) {
      target.title = null;
      target.tv_LocalTel = null;

      changeTelView.setOnClickListener(null);

      backView.setOnClickListener(null);
    }
  }
}
