/*
 * Puts the points screen's toolbar views, points text and exchange button into MineIntegral's
 * fields, and sends clicks on five views to its single onClick(View) method. That method tells the
 * views apart by id. Two views, toolbar_left_ib and profitIntegral_button, are both fields and
 * click targets. The other three (takeIntegral_rb, awardAccount_rb, signInIntegral_rb) are click
 * targets only. The unbinder keeps all five clickable views so it can remove their listeners, and
 * after one unbind a second call throws IllegalStateException.
 */
package com.dorravan.shopclient.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class MineIntegral$$ViewBinder<T extends MineIntegral> implements ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView and cast to its field's type; the description
   * string names the field or method, so a failed lookup reports which binding needed the view.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "field 'mToolbarLeftBack' and method 'onClick'");
    target.mToolbarLeftBack = (ImageButton) finder.castView(view, R.id.toolbar_left_ib, "field 'mToolbarLeftBack'");
    unbinder.toolbarLeftBackView = view;
    // Each listener passes the clicked view to onClick, where the view's id decides what happens;
    // DebouncingOnClickListener drops clicks that follow each other too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    target.mToolbarCenterText = (TextView) finder.castView(view, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    target.mToolbarRightText = (TextView) finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    view = finder.findRequiredView(source, R.id.tv_point_mine, "field 'mPointNum'");
    target.mPointNum = (TextView) finder.castView(view, R.id.tv_point_mine, "field 'mPointNum'");
    // This listener can later be replaced by code in the activity that sets its own listener on
    // the same button; unbind still clears whichever listener is set at that time.
    view = finder.findRequiredView(source, R.id.profitIntegral_button, "field 'profitIntegral_button' and method 'onClick'");
    target.profitIntegral_button = (Button) finder.castView(view, R.id.profitIntegral_button, "field 'profitIntegral_button'");
    unbinder.profitIntegralButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three views from here on are click targets only, so no field is assigned and the view is
    // kept only for unbinding.
    view = finder.findRequiredView(source, R.id.takeIntegral_rb, "method 'onClick'");
    unbinder.takeIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.awardAccount_rb, "method 'onClick'");
    unbinder.awardAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.signInIntegral_rb, "method 'onClick'");
    unbinder.signInIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five clickable views; target also serves as the flag that shows
   * whether unbind has already run.
   */
  protected static class InnerUnbinder<T extends MineIntegral> implements Unbinder {
    private T target;

    View toolbarLeftBackView;

    View takeIntegralView;

    View awardAccountView;

    View signInIntegralView;

    View profitIntegralButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the five listeners and nulls the five bound fields, so neither the activity nor its
     * views keep the bindings alive.
     */
    protected void unbind(T target) {
      toolbarLeftBackView.setOnClickListener(null);
      target.mToolbarLeftBack = null;
      target.mToolbarCenterText = null;
      target.mToolbarRightText = null;
      target.mPointNum = null;
      profitIntegralButtonView.setOnClickListener(null);
      target.profitIntegral_button = null;
      takeIntegralView.setOnClickListener(null);
      awardAccountView.setOnClickListener(null);
      signInIntegralView.setOnClickListener(null);
    }
  }
}
