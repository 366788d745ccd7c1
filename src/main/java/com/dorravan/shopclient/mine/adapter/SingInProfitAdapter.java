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
    /**
     * Holds the caller's list reference, not a copy, so later changes to that list show up after
     * the adapter is notified.
     */
    private Context context;
    private List<SignInPortraitBean> mSingInProfit;

    public SingInProfitAdapter(Context context, List<SignInPortraitBean> mSingInProfit) {
        this.context = context;
        this.mSingInProfit = mSingInProfit;
    }

    @Override
    public ProfitIntegerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view, so each call creates a fresh item view for the holder
        // below.
        View mSingInView = LayoutInflater.from(context).inflate(R.layout.item_signin_portrait, null);
        ProfitIntegerHolder profitIntegerHolder = new ProfitIntegerHolder(mSingInView);
        return profitIntegerHolder;
    }

    @Override
    public void onBindViewHolder(ProfitIntegerHolder holder, int position) {
        // Both values are Strings, so setText shows them as text rather than treating them as
        // resource ids.
        holder.mSignInVeryday.setText(mSingInProfit.get(position).getSignInType());
        holder.mSendNumber.setText(mSingInProfit.get(position).getPortraitNumber());
    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list; a null list would throw here.
        return mSingInProfit.size();
    }

    /**
     * Caches the row's views so binding skips findViewById.
     */
    class ProfitIntegerHolder extends RecyclerView.ViewHolder {
        private final TextView mSignInVeryday;
        private final TextView mSendNumber;
        private final ImageView mProfit;

        public ProfitIntegerHolder(View itemView) {
            super(itemView);
            mSignInVeryday = ((TextView) itemView.findViewById(R.id.sign_in_tv));
            mSendNumber = ((TextView) itemView.findViewById(R.id.number_tv));
            mProfit = ((ImageView) itemView.findViewById(R.id.profit_iv));
        }
    }
}
