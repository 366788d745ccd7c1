/*
 * Wires the MineFragment layout to its fields and click methods with ButterKnife. bind looks up
 * each view by id, stores it on the fragment and attaches a click listener that calls the matching
 * fragment method. Every view that gets a listener is also recorded in the InnerUnbinder that bind
 * returns. Calling unbind on that object clears those listeners and nulls the fragment's view
 * fields, and it may be called only once per bind.
 */
package com.dorravan.shopclient.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.ui.view.RoundImageView;

/**
 * Typed to MineFragment or a subclass so the binder can reach the target's package-private view
 * fields and public click methods directly from this package.
 */
public class MineFragment$$ViewBinder<T extends com.dorravan.shopclient.mine.fragment.MineFragment> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the layout lacks any of these ids, bind fails, and
   * the quoted description names the field or method that needed it.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view with a listener can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_base, "field 'baseLinearLayout' and method 'base_linearLayout'");
    target.baseLinearLayout = finder.castView(view, R.id.ll_base, "field 'baseLinearLayout'");
    unbinder.baseView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has finished
    // dispatching, so a quick double tap runs the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.base_linearLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sponsormarket, "field 'sponsormarketLinearLayout' and method 'sponsormarket_linearLayout'");
    target.sponsormarketLinearLayout = finder.castView(view, R.id.ll_sponsormarket, "field 'sponsormarketLinearLayout'");
    unbinder.sponsormarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sponsormarket_linearLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sponsor, "field 'sponsorLinearLayout' and method 'sponsor_linearLayout'");
    target.sponsorLinearLayout = finder.castView(view, R.id.ll_sponsor, "field 'sponsorLinearLayout'");
    unbinder.sponsorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sponsor_linearLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order, "field 'orderLinearLayout' and method 'order_linearLayout'");
    target.orderLinearLayout = finder.castView(view, R.id.ll_order, "field 'orderLinearLayout'");
    unbinder.orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order_linearLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_settings, "field 'settingsLinearLayout' and method 'settings_linearLayout'");
    target.settingsLinearLayout = finder.castView(view, R.id.ll_settings, "field 'settingsLinearLayout'");
    unbinder.settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings_linearLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'tagLinearLayout' and method 'tag_linearLayout'");
    target.tagLinearLayout = finder.castView(view, R.id.ll_tag, "field 'tagLinearLayout'");
    unbinder.tagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tag_linearLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_text, "field 'textLinearLayout' and method 'text_linearLayout'");
    target.textLinearLayout = finder.castView(view, R.id.ll_text, "field 'textLinearLayout'");
    unbinder.textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_linearLayout();
      }
    });
    // These four views only display data: they are stored on the fragment but get no listener, so
    // the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.uImage, "field 'uImage'");
    target.uImage = finder.castView(view, R.id.uImage, "field 'uImage'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'userName'");
    target.userName = finder.castView(view, R.id.tv_username, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_usefulIntegral, "field 'tv_usefulIntegral'");
    target.tv_usefulIntegral = finder.castView(view, R.id.tv_usefulIntegral, "field 'tv_usefulIntegral'");
    view = finder.findRequiredView(source, R.id.customTel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.customTel, "field 'tv_tel'");
    // The cart and customer-service rows are the reverse: they get only a listener and no fragment
    // field, so the unbinder must hold the view itself to clear it later.
    view = finder.findRequiredView(source, R.id.ll_shopCart, "method 'shopcart_linearLayout'");
    unbinder.shopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopcart_linearLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_custom, "method 'customTel'");
    unbinder.customView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customTel();
      }
    });
    return unbinder;
  }

  /**
   * Protected and kept separate so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment and every view that got a listener, because the fragment keeps no field for
   * the cart and customer-service rows and unbind must still reach them.
   */
  protected static class InnerUnbinder<T extends com.dorravan.shopclient.mine.fragment.MineFragment> implements Unbinder {
    private T target;

    View baseView;

    View sponsormarketView;

    View sponsorView;

    View orderView;

    View settingsView;

    View tagView;

    View textView;

    View shopCartView;

    View customView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is nulled because unbind(T) writes through the target to null
      // its fields.
      unbind(target);
      target = null;
    }

    /**
     * Removes the listeners from all nine recorded views and nulls all eleven bound fields. The
     * recorded views are non-null whenever bind has returned, because bind fails on any missing
     * id.
     */
    protected void unbind(T target) {
      baseView.setOnClickListener(null);
      target.baseLinearLayout = null;

      sponsormarketView.setOnClickListener(null);
      target.sponsormarketLinearLayout = null;

      sponsorView.setOnClickListener(null);
      target.sponsorLinearLayout = null;

      orderView.setOnClickListener(null);
      target.orderLinearLayout = null;

      settingsView.setOnClickListener(null);
      target.settingsLinearLayout = null;

      tagView.setOnClickListener(null);
      target.tagLinearLayout = null;

      textView.setOnClickListener(null);
      target.textLinearLayout = null;

      target.uImage = null;
      target.userName = null;
      target.tv_usefulIntegral = null;
      target.tv_tel = null;

      shopCartView.setOnClickListener(null);
      customView.setOnClickListener(null);
    }
  }
}
