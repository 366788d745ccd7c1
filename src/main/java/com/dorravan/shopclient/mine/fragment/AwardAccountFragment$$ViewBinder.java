/*
 * Binds the RecyclerView with id listDetail_recyclerView from the source into the fragment's
 * mListDetail, and returns an unbinder that later nulls that field. bind builds the unbinder
 * through the overridable createUnbinder hook before it looks up any view.
 */
package com.dorravan.shopclient.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class AwardAccountFragment$$ViewBinder<T extends AwardAccountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AwardAccountFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field for the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.listDetail_recyclerView, "field 'mListDetail'");
    target.mListDetail = finder.castView(view, R.id.listDetail_recyclerView, "field 'mListDetail'");
    return unbinder;
  }

  protected AwardAccountFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AwardAccountFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AwardAccountFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call throws instead of touching
      // the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mListDetail = null;
    }
  }
}
