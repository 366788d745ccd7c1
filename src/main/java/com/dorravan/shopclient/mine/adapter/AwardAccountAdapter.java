/*
 * RecyclerView adapter for an award account's daily entries, one row per DayDataBean showing its
 * remark, time and pay_points. setData swaps in a new list and redraws every row. getItemCount
 * reads the list's size directly, so the list must not be null.
 */
package com.dorravan.shopclient.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.mine.beans.AwardAccount;

import java.util.List;

public class AwardAccountAdapter extends RecyclerView.Adapter<AwardAccountAdapter.AwardAccountHolder> {

    private Context context;

    private List<AwardAccount.DataBean.DayDataBean> mAwardAccounts;


    public AwardAccountAdapter(Context context, List<AwardAccount.DataBean.DayDataBean> awardAccounts) {
        this.context = context;
        mAwardAccounts = awardAccounts;
    }

    /**
     * Replaces the list reference without copying, then notifyDataSetChanged makes every visible
     * row rebind.
     */
    public void setData(List<AwardAccount.DataBean.DayDataBean> awardAccounts) {
        mAwardAccounts = awardAccounts;

        notifyDataSetChanged();

    }

    @Override
    public AwardAccountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on the item's root are not applied against
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_awarddetails, null);
        return new AwardAccountHolder(view);
    }

    @Override
    public void onBindViewHolder(AwardAccountHolder holder, int position) {
        // Every field is read from the entry at this position in the current list, so a setData
        // call is reflected on the next bind.
        holder.awardName.setText(mAwardAccounts.get(position).getRemark());
        holder.awardTime.setText(mAwardAccounts.get(position).getCtime());
        holder.awardPoints.setText(mAwardAccounts.get(position).getPay_points());
    }

    public void setText(){

    }

    @Override
    public int getItemCount() {
        return mAwardAccounts.size();
    }


    public class AwardAccountHolder extends RecyclerView.ViewHolder {

        private final TextView awardName, awardTime, awardPoints;

        public AwardAccountHolder(View itemView) {
            super(itemView);
            awardName = (TextView) itemView.findViewById(R.id.tv_award_name);
            awardTime = (TextView) itemView.findViewById(R.id.tv_award_time);
            awardPoints = (TextView) itemView.findViewById(R.id.tv_award_points);
        }
    }
}
