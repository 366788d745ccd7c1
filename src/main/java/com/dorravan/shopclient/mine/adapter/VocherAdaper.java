/*
 * Lists exchangeable vouchers in a RecyclerView. Each DataBean supplies an image, a name, a spend
 * threshold, a discount and a points cost. Tapping a row's exchange text passes that voucher's
 * shop id, id and points cost to vocherCoupon on the hosting VoucherActivity. The Context given to
 * the constructor must therefore be that activity, or the click fails the cast. setData swaps in a
 * new list and redraws the rows.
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
import com.dorravan.shopclient.mine.activity.VoucherActivity;
import com.dorravan.shopclient.mine.beans.VocherListBean;
import com.dorravan.shopclient.utils.LoadImagUtil;

import java.util.List;

/**
 * 件描述：抵金券
 */
public class VocherAdaper extends RecyclerView.Adapter<VocherAdaper.VocherHolder> {
    private Context mContext;
    private List<VocherListBean.DataBean> vocherList ;

    public VocherAdaper(Context context, List<VocherListBean.DataBean> vocherList) {
        mContext = context;
        this.vocherList = vocherList;
    }

    /**
     * Replaces the list reference rather than copying it; notifyDataSetChanged makes RecyclerView
     * rebind every visible row from the new list.
     */
    public void setData(List<VocherListBean.DataBean> vocherList){
        this.vocherList = vocherList;
        notifyDataSetChanged();
    }

    @Override
    public VocherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the row's XML layout params without adding
        // the view, which RecyclerView does itself.
        return new VocherHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vocher, parent, false));
    }

    @Override
    public void onBindViewHolder(VocherHolder holder, int position) {
        if (!vocherList.isEmpty() && vocherList.size() > 0) {
            final VocherListBean.DataBean vocherbean = vocherList.get(position);
            LoadImagUtil.displayImage(vocherbean.getActivity_img(), holder.vocherIcon);
            holder.vocherName.setText(vocherbean.getName());
            // Example: a pay amount of 100 shows as 满100 and an off amount of 10 as 减10, meaning
            // spend 100 and get 10 off.
            holder.originFullMoney.setText("满"+vocherbean.getPay_amount());
            holder.originMoney.setText("减"+vocherbean.getOff_amount());
            holder.originIntegral.setText(vocherbean.getUse_integral());
            // These values go into final locals so the anonymous listener captures this row's
            // voucher. Each rebind sets a new listener that replaces the old one, so a recycled
            // row never fires for the voucher it showed before.
            final String shopId = vocherbean.getShop_id();
            final String couponId = vocherbean.getId();
            final String userIntegral = vocherbean.getUse_integral();
            holder.exchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((VoucherActivity) mContext).vocherCoupon(shopId, couponId, userIntegral);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows, so onBindViewHolder is not called in either case.
        return vocherList !=null && vocherList.size()>0 ? vocherList.size() : 0 ;
    }

    class VocherHolder extends RecyclerView.ViewHolder {
        private ImageView vocherIcon;
        private TextView vocherName;
        private TextView originMoney;
        private TextView originIntegral;
        private TextView exchange;
        private TextView originFullMoney;

        public VocherHolder(View itemView) {
            super(itemView);
            vocherIcon = ((ImageView) itemView.findViewById(R.id.iv_vocher_icon));
            vocherName = ((TextView) itemView.findViewById(R.id.tv_vocher_name));
            originMoney = ((TextView) itemView.findViewById(R.id.tv_vocher_orginmoney));
            originIntegral = ((TextView) itemView.findViewById(R.id.tv_integral));
            exchange = ((TextView) itemView.findViewById(R.id.tv_integral_exchange));
            originFullMoney = ((TextView) itemView.findViewById(R.id.tv_orginmoney_title));

        }
    }
}
