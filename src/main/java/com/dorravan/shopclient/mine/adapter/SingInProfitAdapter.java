/*
 * Shows a list of SignInPortraitBean entries in a RecyclerView, one item_signin_portrait row each,
 * with the sign-in day description and the portrait count in two text views. The list passed to
 * the constructor is kept by reference, not copied, and its size is read on every getItemCount
 * call. Changes made to that list from outside appear once the owner calls a notify method.
 */
package com.dorravan.shopclient.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.mine.beans.SignInPortraitBean;

import java.util.List;

/**
 * 文件描述：奖励 收益
 */
public class SingInProfitAdapter extends RecyclerView.Adapter<SingInProfitAdapter.ProfitIntegerHolder> {
    private Context context;
    private List<SignInPortraitBean> mSignInProfit;

    public SingInProfitAdapter(Context context, List<SignInPortraitBean> mSignInProfit) {
        this.context = context;
        this.mSignInProfit = mSignInProfit;
    }

    @Override
    public ProfitIntegerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row's own layout_width and layout_height attributes are not turned
        // into layout params, so RecyclerView gives the view default params when it adds it.
        View mSignInView = LayoutInflater.from(context).inflate(R.layout.item_signin_portrait, null);
        return new ProfitIntegerHolder(mSignInView);
    }

    @Override
    public void onBindViewHolder(ProfitIntegerHolder holder, int position) {
        holder.mSignInEveryday.setText(mSignInProfit.get(position).getSignInType());
        // getPortraitNumber returns a String, so this calls the CharSequence overload of setText
        // and the count is never read as a string resource id.
        holder.mSendNumber.setText(mSignInProfit.get(position).getPortraitNumber());
    }

    @Override
    public int getItemCount() {
        return mSignInProfit.size();
    }

    class ProfitIntegerHolder extends RecyclerView.ViewHolder {
        private final TextView mSignInEveryday;
        private final TextView mSendNumber;
        private final ImageView mProfit;

        public ProfitIntegerHolder(View itemView) {
            super(itemView);
            mSignInEveryday = ((TextView) itemView.findViewById(R.id.sign_in_tv));
            mSendNumber = ((TextView) itemView.findViewById(R.id.number_tv));
            mProfit = ((ImageView) itemView.findViewById(R.id.profit_iv));
        }
    }
}
