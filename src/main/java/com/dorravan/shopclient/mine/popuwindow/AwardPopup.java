/*
 * Popup that asks the server for a draw result and shows the returned note in its result text
 * view. The host activity must be an IntegrateDetailActivity, because award() casts mContext to
 * read its integralId. The count sent with the request comes from setNum. getPopupView inflates
 * the layout, and the result view, the click-to-dismiss area and the animated child are all looked
 * up inside that inflated view.
 */
package com.dorravan.shopclient.mine.popuwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.mine.activity.IntegrateDetailActivity;
import com.dorravan.shopclient.mine.beans.AwardBeanBeans;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;

import okhttp3.Call;

public class AwardPopup extends BasePopubWindow {
	private String count;
	private View popupView;
	private Animation mAnimation;
	private TextView result;

	public AwardPopup(Activity context) {
		super(context);
		bindEvent();
	}

	/**
	 * Stored as given and sent as the count parameter by award(); it stays null until this is
	 * called.
	 */
	public void setNum(String count) {
		this.count = count;
	}

	@Override
	protected Animation getShowAnimation() {
		return mAnimation;
	}

	@Override
	protected View getClickToDismissView() {
		return popupView.findViewById(R.id.click_to_dismiss);
	}

	@Override
	public View getPopupView() {
		popupView = LayoutInflater.from(mContext).inflate(
				R.layout.popuwindow_award, null);
		return popupView;
	}

	@Override
	public View getAnimaView() {
		return popupView.findViewById(R.id.popup_anima);
	}

	private void bindEvent() {
		if (popupView != null) {
			result = (TextView) popupView.findViewById(R.id.tv_award_result);
		}
	}

	public void setCustomAnimation(Animation anima) {
		curAnima = anima;
	}

	@Override
	public void award() {
		super.award();
		// With no integralId on the activity, nothing is requested and the text is left unchanged.
		if (((IntegrateDetailActivity) mContext).integralId == null)
			return;
		final String integralId = ((IntegrateDetailActivity) mContext).integralId;
		final String userId = SharePrefrenceUnion.getUserId();
		HttpUtils.setLoadDiskCache(false);
		HttpUtils
				.get()
				.url(ConnectConstants.awardResultUrl())
				.params(
						ParamsMapUtils.getAwardInfo(integralId, userId,
								AwardPopup.this.count))
				.build().execute(new BeanCallBack(AwardBeanBeans.class) {
					
					@Override
					public void onResponse(Object object) {
						final AwardBeanBeans awardInfo=(AwardBeanBeans) object;
						// show the award result after a short delay
						result.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								result.setText(awardInfo.getNote());
							}
						}, 2000);
					}
					
					@Override
					public void onError(Call call, int code, Exception e) {
						// On failure the text is set at once to a prompt telling the user the draw
						// failed and to retry.
						result.setText("抽奖失败，请重试！");
					}
				});
		
	}

}
