/*
 * Connects the ProfitIntegral screen to its layout: bind looks up six views by id, stores five of
 * them in the target's fields, and attaches click listeners to three of them, all forwarding to
 * the single target.onClick(View). The returned InnerUnbinder keeps the three clickable views so
 * that unbind can detach their listeners and null the fields. It works once, and a second unbind
 * throws.
 */
package com.dorravan.shopclient.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.ui.view.RoundImageView;

public class ProfitIntegral$$ViewBinder<T extends ProfitIntegral> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so the
    // layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "field 'mToolbarLeftBack' and method 'onClick'");
    target.mToolbarLeftBack = finder.castView(view, R.id.toolbar_left_ib, "field 'mToolbarLeftBack'");
    // Kept on the unbinder because unbind later needs this exact view to remove its listener.
    unbinder.view2131493325 = view;
    // The debouncing listener drops clicks that arrive before the main thread has run the
    // re-enable posted by the previous click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    target.mToolbarCenterText = finder.castView(view, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightText' and method 'onClick'");
    target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    unbinder.view2131493328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_portrait_riv, "field 'mHeadImage'");
    target.mHeadImage = finder.castView(view, R.id.head_portrait_riv, "field 'mHeadImage'");
    view = finder.findRequiredView(source, R.id.integralNumber_tv, "field 'mIntegralNumber'");
    target.mIntegralNumber = finder.castView(view, R.id.integralNumber_tv, "field 'mIntegralNumber'");
    view = finder.findRequiredView(source, R.id.sign_profit_integral_rv, "field 'mSignInPortrait'");
    target.mSignInPortrait = finder.castView(view, R.id.sign_profit_integral_rv, "field 'mSignInPortrait'");
    // This row is bound only for its click, and no field receives it.
    view = finder.findRequiredView(source, R.id.mineProfit_integral_rl, "method 'onClick'");
    unbinder.view2131493164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProfitIntegral> implements Unbinder {
    private T target;

    View view2131493164;

    View view2131493325;

    View view2131493328;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, and clearing it below is what makes a second call
      // throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each stored listener and nulls every field that bind set, so the views no longer
     * reach the activity through click callbacks.
     */
    protected void unbind(T target) {
      view2131493325.setOnClickListener(null);
      target.mToolbarLeftBack = null;
      target.mToolbarCenterText = null;
      view2131493328.setOnClickListener(null);
      target.mToolbarRightText = null;
      target.mHeadImage = null;
      target.mIntegralNumber = null;
      target.mSignInPortrait = null;
      view2131493164.setOnClickListener(null);
    }
  }
}
