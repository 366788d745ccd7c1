/*
 * Wires the IntegralMall screen's views to its fields and click handling, and later undoes that
 * wiring. bind resolves each layout ID against the given source and stores the cast view in the
 * matching target field. For the clickable views it also attaches a listener that forwards to
 * target.onClick, and it records that view on the returned InnerUnbinder. That unbinder holds the
 * target until unbind is called once. unbind then detaches those listeners and nulls every bound
 * field, so the activity no longer points at its views.
 */
package com.dorravan.shopclient.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;

public class IntegralMall$$ViewBinder<T extends com.dorravan.shopclient.mine.activity.IntegralMall> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as its
    // listener is attached; the same object is returned at the end.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView looks the ID up in source, and the description string names the field and
    // method in the error raised when the view is absent, so a layout missing any of these IDs
    // fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar_left_ib, "field 'mToolbarLeft' and method 'onClick'");
    // castView converts to the field's declared type (ImageButton here); a view of another type
    // under this ID makes the call fail with the same description.
    target.mToolbarLeft = finder.castView(view, R.id.toolbar_left_ib, "field 'mToolbarLeft'");
    // Kept on the unbinder because only the clickable views need their listener removed later;
    // display-only views are just nulled.
    unbinder.view2131493325 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, then calls doClick, which hands the clicked view to the activity's single onClick
    // switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and assigned, with no listener and no reference kept on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'mToolbarCenter'");
    target.mToolbarCenter = finder.castView(view, R.id.toolbar_center_tv, "field 'mToolbarCenter'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRight'");
    target.mToolbarRight = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRight'");
    view = finder.findRequiredView(source, R.id.banner_viewpager, "field 'mBannerViewPager'");
    target.mBannerViewPager = finder.castView(view, R.id.banner_viewpager, "field 'mBannerViewPager'");
    view = finder.findRequiredView(source, R.id.point_container, "field 'mPointContainer'");
    target.mPointContainer = finder.castView(view, R.id.point_container, "field 'mPointContainer'");
    view = finder.findRequiredView(source, R.id.profit_integral_rl, "field 'mProfitIntegral' and method 'onClick'");
    target.mProfitIntegral = finder.castView(view, R.id.profit_integral_rl, "field 'mProfitIntegral'");
    unbinder.view2131493052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profit_query_rl, "field 'mProfitQuery' and method 'onClick'");
    target.mProfitQuery = finder.castView(view, R.id.profit_query_rl, "field 'mProfitQuery'");
    unbinder.view2131493055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profit_mine_rl, "field 'mProfitMine' and method 'onClick'");
    target.mProfitMine = finder.castView(view, R.id.profit_mine_rl, "field 'mProfitMine'");
    unbinder.view2131493058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exchange_rl, "field 'mExchangeIntegral' and method 'onClick'");
    target.mExchangeIntegral = finder.castView(view, R.id.exchange_rl, "field 'mExchangeIntegral'");
    unbinder.view2131493061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exchange_ib, "field 'mExchangeImage'");
    target.mExchangeImage = finder.castView(view, R.id.exchange_ib, "field 'mExchangeImage'");
    view = finder.findRequiredView(source, R.id.exchange_tv, "field 'mExchangeText'");
    target.mExchangeText = finder.castView(view, R.id.exchange_tv, "field 'mExchangeText'");
    view = finder.findRequiredView(source, R.id.sendScore_rl, "field 'mSendScore' and method 'onClick'");
    target.mSendScore = finder.castView(view, R.id.sendScore_rl, "field 'mSendScore'");
    unbinder.view2131493064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendScore_ib, "field 'mSendScoreImage'");
    target.mSendScoreImage = finder.castView(view, R.id.sendScore_ib, "field 'mSendScoreImage'");
    view = finder.findRequiredView(source, R.id.sendScore_tv, "field 'mSendScoreText'");
    target.mSendScoreText = finder.castView(view, R.id.sendScore_tv, "field 'mSendScoreText'");
    view = finder.findRequiredView(source, R.id.pumping_award_rl, "field 'mPumpingAward' and method 'onClick'");
    target.mPumpingAward = finder.castView(view, R.id.pumping_award_rl, "field 'mPumpingAward'");
    unbinder.view2131493067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pumping_award_ib, "field 'mPumpingAwardImage'");
    target.mPumpingAwardImage = finder.castView(view, R.id.pumping_award_ib, "field 'mPumpingAwardImage'");
    view = finder.findRequiredView(source, R.id.pumping_award_tv, "field 'mPumpingAwardText'");
    target.mPumpingAwardText = finder.castView(view, R.id.pumping_award_tv, "field 'mPumpingAwardText'");
    // This target is an ImageView, yet it is wired for clicks the same way as the row layouts;
    // onClick tells all of them apart by view ID.
    view = finder.findRequiredView(source, R.id.recommend_friend_ib, "field 'mRecommendFriend' and method 'onClick'");
    target.mRecommendFriend = finder.castView(view, R.id.recommend_friend_ib, "field 'mRecommendFriend'");
    unbinder.view2131493071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Guess_you_like_tv, "field 'mGuessYouLikeText'");
    target.mGuessYouLikeText = finder.castView(view, R.id.Guess_you_like_tv, "field 'mGuessYouLikeText'");
    // The caller must keep this unbinder and call unbind to release the bindings; nothing in bind
    // releases them otherwise.
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return its own InnerUnbinder subclass, for example
   * one whose unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.dorravan.shopclient.mine.activity.IntegralMall> implements Unbinder {
    /**
     * Set to null after the first unbind, so it also serves as the already-unbound flag.
     */
    private T target;

    /**
     * Each View field here is assigned in bind just before its click listener is attached, so
     * after a completed bind all of them are non-null when unbind runs.
     */
    View view2131493325;

    View view2131493052;

    View view2131493055;

    View view2131493058;

    View view2131493061;

    View view2131493064;

    View view2131493067;

    View view2131493071;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The work goes through the overridable unbind(T) before target is cleared, so a subclass
      // can still reach the fields.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared through the views stored on the unbinder, not the target fields,
      // because those fields are nulled in this same method.
      view2131493325.setOnClickListener(null);
      target.mToolbarLeft = null;
      target.mToolbarCenter = null;
      target.mToolbarRight = null;
      target.mBannerViewPager = null;
      target.mPointContainer = null;
      view2131493052.setOnClickListener(null);
      target.mProfitIntegral = null;
      view2131493055.setOnClickListener(null);
      target.mProfitQuery = null;
      view2131493058.setOnClickListener(null);
      target.mProfitMine = null;
      view2131493061.setOnClickListener(null);
      target.mExchangeIntegral = null;
      target.mExchangeImage = null;
      target.mExchangeText = null;
      view2131493064.setOnClickListener(null);
      target.mSendScore = null;
      target.mSendScoreImage = null;
      target.mSendScoreText = null;
      view2131493067.setOnClickListener(null);
      target.mPumpingAward = null;
      target.mPumpingAwardImage = null;
      target.mPumpingAwardText = null;
      view2131493071.setOnClickListener(null);
      target.mRecommendFriend = null;
      target.mGuessYouLikeText = null;
    }
  }
}
