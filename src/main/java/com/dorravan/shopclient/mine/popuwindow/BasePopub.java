/*
 * Supplies a popup's content view and the child view it animates.
 */
package com.dorravan.shopclient.mine.popuwindow;

import android.view.View;

public interface BasePopub {
	public View getPopupView();

	public View getAnimaView();
}
