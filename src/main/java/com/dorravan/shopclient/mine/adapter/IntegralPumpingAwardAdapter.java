/*
 * RecyclerView adapter for an award list: each row shows the award image loaded from img_url, its
 * title, its money value and its integral value. setData replaces the list and redraws all rows,
 * and a null list counts as empty.
 */
package com.dorravan.shopclient.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.mine.beans.Award;
import com.dorravan.shopclient.utils.LoadImagUtil;

import java.util.List;

public class IntegralPumpingAwardAdapter extends RecyclerView.Adapter<IntegralPumpingAwardAdapter.IntegralPumpingAwardHolder> {
    private Context context;
    /**
     * Held by reference, so the list set here or through setData is the same object the caller
     * keeps.
     */
    List<Award.DataBean> awardList;

    public IntegralPumpingAwardAdapter(Context context, List<Award.DataBean> awardList) {
        this.context = context;
        this.awardList = awardList;
    }

    public void setData(List<Award.DataBean> awardList){
        this.awardList = awardList;
        notifyDataSetChanged();
    }

    @Override
    public IntegralPumpingAwardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root, so the item's root layout params are not applied inside
        // the RecyclerView.
        View view = View.inflate(context, R.layout.item_integral_pumping_award, null);
        return new IntegralPumpingAwardHolder(view);
    }

    @Override
    public void onBindViewHolder(IntegralPumpingAwardHolder holder, int position) {
        holder.mIntegralAwardNumber.setText(awardList.get(position).getTitle());
        holder.mMarketPrice.setText(awardList.get(position).getMoney());
        // Image loading is handed to LoadImagUtil with this holder's ImageView, so a recycled row
        // gets the image for its current position.
        LoadImagUtil.displayImage(awardList.get(position).getImg_url(),holder.mPumpingImage);
        holder.mIntegralNumber.setText(awardList.get(position).getIntegral());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be built before data arrives and filled
        // later through setData.
        return awardList == null?0:awardList.size();
    }

    /**
     * Looks up the four child views once, so binding a row does not search the item layout again.
     */
    class IntegralPumpingAwardHolder extends RecyclerView.ViewHolder {

        private  ImageView mPumpingImage;
        private  TextView mIntegralAwardNumber;
        private  TextView mIntegralNumber;
        private  TextView mMarketPrice;

        public IntegralPumpingAwardHolder(View itemView) {
            super(itemView);
            mPumpingImage = (ImageView)itemView.findViewById(R.id.pumping_image);
            mIntegralAwardNumber = (TextView)itemView.findViewById(R.id.integralAwardNumber_tv);
            mIntegralNumber = (TextView)itemView.findViewById(R.id.integralNumber_tv);
            mMarketPrice = (TextView)itemView.findViewById(R.id.marketMoney_tv);

        }
    }
}
