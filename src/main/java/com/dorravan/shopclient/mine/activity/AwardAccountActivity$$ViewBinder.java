/*
 * Binds AwardAccountActivity's view fields and click handling for ButterKnife. bind looks up each
 * required view in source by id and casts it into the matching target field. For the three
 * clickable views it also installs a DebouncingOnClickListener that forwards to target.onClick,
 * and keeps the view on the returned InnerUnbinder. That unbinder later detaches those listeners
 * and nulls every bound field, and it can be used only once.
 */
package com.dorravan.shopclient.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorravan.shopclient.R;

public class AwardAccountActivity$$ViewBinder<T extends com.dorravan.shopclient.mine.activity.AwardAccountActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field, and the method where there is one, for the failure
    // raised when the id is absent from source.
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    target.mToolbarCenterText = finder.castView(view, R.id.toolbar_center_tv, "field 'mToolbarCenterText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightText' and method 'onClick'");
    target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightText'");
    // The raw view is kept here because unbind clears its listener after the target's field may
    // already be gone.
    unbinder.rightTextView = view;
    // All three listeners call the same target.onClick, which tells the views apart by id. The
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gallery_account, "field 'mGalleryAccount'");
    target.mGalleryAccount = finder.castView(view, R.id.gallery_account, "field 'mGalleryAccount'");
    view = finder.findRequiredView(source, R.id.bt_award_account, "field 'bt_award_account' and method 'onClick'");
    target.bt_award_account = finder.castView(view, R.id.bt_award_account, "field 'bt_award_account'");
    unbinder.awardAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "field 'toolbar_left_ib' and method 'onClick'");
    target.toolbar_left_ib = finder.castView(view, R.id.toolbar_left_ib, "field 'toolbar_left_ib'");
    unbinder.leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.dorravan.shopclient.mine.activity.AwardAccountActivity> implements Unbinder {
    /**
     * The target is set to null after unbinding, which also marks the bindings as cleared.
     */
    private T target;

    View rightTextView;

    View awardAccountView;

    View leftButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view, the listener is removed before the target field is nulled, so no
     * click can reach a half-cleared activity.
     */
    protected void unbind(T target) {
      target.mToolbarCenterText = null;
      rightTextView.setOnClickListener(null);
      target.mToolbarRightText = null;
      target.mGalleryAccount = null;
      awardAccountView.setOnClickListener(null);
      target.bt_award_account = null;
      leftButtonView.setOnClickListener(null);
      target.toolbar_left_ib = null;
    }
  }
}
