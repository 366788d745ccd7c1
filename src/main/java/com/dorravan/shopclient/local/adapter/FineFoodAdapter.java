/*
 * Shows a list of FineFood items in a RecyclerView, one item_food_fine row per entry. The list
 * reference given to the constructor is read directly on every count and bind, so changes to that
 * list appear once the adapter is notified.
 */
package com.dorravan.shopclient.local.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.local.bean.FineFood;

import java.util.List;

public class FineFoodAdapter extends RecyclerView.Adapter<FineFoodAdapter.FineFoodHolder> {

    private Context context;
    private List<FineFood> mFineFoods;

    public FineFoodAdapter(Context context, List<FineFood> fineFoods) {
        this.context = context;
        this.mFineFoods = fineFoods;
    }

    @Override
    public FineFoodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a non-null root, View.inflate attaches the layout to this new RelativeLayout and
        // returns the RelativeLayout. Each row's item view is therefore this wrapper, and the
        // holder's lookups reach the layout's children through it.
        View view = View.inflate(context, R.layout.item_food_fine, new RelativeLayout(context));
        return new FineFoodHolder(view);
    }

    @Override
    public void onBindViewHolder(FineFoodHolder holder, int position) {
        // Only the dining-room name is written for each row; the other views found by the holder
        // show what the layout defines.
        holder.mDiningRoomTv.setText(mFineFoods.get(position).getDiningRoomName());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is requested.
        return mFineFoods == null ? 0 : mFineFoods.size();
    }

    public class FineFoodHolder extends RecyclerView.ViewHolder {

        private final ImageView mFineFoodIv;
        private final TextView mDiningRoomTv;
        private final RatingBar mRatingBar;
        private final TextView mRestaurantNameTv;
        private final ImageView mGroupBuyingIv;
        private final ImageView mCouponIv;
        private final TextView mUseTv;

        /**
         * Each child is looked up once per holder, so rebinding a recycled row skips findViewById.
         */
        public FineFoodHolder(View itemView) {
            super(itemView);

            mFineFoodIv = (ImageView) itemView.findViewById(R.id.fineFood_iv);
            mDiningRoomTv = (TextView) itemView.findViewById(R.id.diningRoom_tv);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            mRestaurantNameTv = (TextView) itemView.findViewById(R.id.restaurantName_tv);
            mGroupBuyingIv = (ImageView) itemView.findViewById(R.id.group_buying_iv);
            mCouponIv = (ImageView) itemView.findViewById(R.id.coupon_iv);
            mUseTv = (TextView) itemView.findViewById(R.id.use_tv);
        }
    }
}
