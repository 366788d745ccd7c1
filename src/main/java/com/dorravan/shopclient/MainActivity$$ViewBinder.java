/*
 * Binds the fifteen view fields of MainActivity to views found by resource id and returns an
 * Unbinder that later clears them. bind looks up each required view through the Finder, casts it
 * to the field's type and assigns it to the target. The returned InnerUnbinder keeps the target
 * until unbind is called. unbind then sets every one of those fields to null and drops the target,
 * so the bindings can be cleared only once.
 */
package com.dorravan.shopclient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * Each field follows the same two steps: findRequiredView fetches the view from source by id,
   * then castView converts it to the field's type. The quoted field name is the description passed
   * to the Finder for its failure reports.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only keeps a reference to target here; it clears nothing until unbind is
    // called.
    InnerUnbinder inner = createUnbinder(target);

    View view
    = (View) finder.findRequiredView(source, R.id.img_pupwindow, "field 'imgPupWindow'");
    target.imgPupWindow = (ImageView) finder.castView(view, R.id.img_pupwindow, "field 'imgPupWindow'");

    // The id img_signed is bound to the field imgCart; MainActivity handles clicks on this id as
    // its cart button.
    view
    = (View) finder.findRequiredView(source, R.id.img_signed, "field 'imgCart'");
    target.imgCart = (ImageView) finder.castView(view, R.id.img_signed, "field 'imgCart'");

    view
    = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");

    view
    = (View) finder.findRequiredView(source, R.id.img_tab_home, "field 'imgHome'");
    target.imgHome = (ImageView) finder.castView(view, R.id.img_tab_home, "field 'imgHome'");

    view
    = (View) finder.findRequiredView(source, R.id.img_tab_shop, "field 'imgShop'");
    target.imgShop = (ImageView) finder.castView(view, R.id.img_tab_shop, "field 'imgShop'");

    view
    = (View) finder.findRequiredView(source, R.id.img_tab_local, "field 'imgLocal'");
    target.imgLocal = (ImageView) finder.castView(view, R.id.img_tab_local, "field 'imgLocal'");

    view
    = (View) finder.findRequiredView(source, R.id.img_tab_me, "field 'imgMine'");
    target.imgMine = (ImageView) finder.castView(view, R.id.img_tab_me, "field 'imgMine'");

    view
    = (View) finder.findRequiredView(source, R.id.tv_tab_home, "field 'tvHome'");
    target.tvHome = (TextView) finder.castView(view, R.id.tv_tab_home, "field 'tvHome'");

    view
    = (View) finder.findRequiredView(source, R.id.tv_tab_shop, "field 'tvShop'");
    target.tvShop = (TextView) finder.castView(view, R.id.tv_tab_shop, "field 'tvShop'");

    view
    = (View) finder.findRequiredView(source, R.id.tv_tab_local, "field 'tvLocal'");
    target.tvLocal = (TextView) finder.castView(view, R.id.tv_tab_local, "field 'tvLocal'");

    view
    = (View) finder.findRequiredView(source, R.id.tv_tab_me, "field 'tvMine'");
    target.tvMine = (TextView) finder.castView(view, R.id.tv_tab_me, "field 'tvMine'");

    view
    = (View) finder.findRequiredView(source, R.id.layout_home, "field 'layoutHome'");
    target.layoutHome = (LinearLayout) finder.castView(view, R.id.layout_home, "field 'layoutHome'");

    view
    = (View) finder.findRequiredView(source, R.id.layout_shop, "field 'layoutShop'");
    target.layoutShop = (LinearLayout) finder.castView(view, R.id.layout_shop, "field 'layoutShop'");

    view
    = (View) finder.findRequiredView(source, R.id.layout_local, "field 'layoutLocal'");
    target.layoutLocal = (LinearLayout) finder.castView(view, R.id.layout_local, "field 'layoutLocal'");

    view
    = (View) finder.findRequiredView(source, R.id.layout_me, "field 'layoutMine'");
    target.layoutMine = (LinearLayout) finder.castView(view, R.id.layout_me, "field 'layoutMine'");
    // All fifteen fields are assigned before the unbinder is returned to the caller.
    return inner;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Owns the only reference to the bound target; once that reference is set to null, this unbinder
   * is used up.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes a second call throw IllegalStateException instead of clearing the
     * fields twice. target is set to null only after the fields are cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fifteen fields that bind assigns, so a field added to bind needs a
     * matching line here.
     */
    protected void unbind(T target) {
      target.imgPupWindow = null;
      target.imgCart = null;
      target.tvTitle = null;
      target.imgHome = null;
      target.imgShop = null;
      target.imgLocal = null;
      target.imgMine = null;
      target.tvHome = null;
      target.tvShop = null;
      target.tvLocal = null;
      target.tvMine = null;
      target.layoutHome = null;
      target.layoutShop = null;
      target.layoutLocal = null;
      target.layoutMine = null;
    }
  }
}
