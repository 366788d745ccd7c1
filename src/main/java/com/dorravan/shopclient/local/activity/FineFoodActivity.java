/*
 * Screen that lists fine-food dining rooms in a vertical RecyclerView with divider lines. initView
 * relies on the bound views: it sets the toolbar title, hides the right-hand toolbar text and
 * attaches the layout manager and decoration. initData fills mFineFoods with twenty generated
 * FineFood items, wraps them in a FineFoodAdapter and installs a touch listener. The listener
 * opens PhotoViewActivity on a tap and only logs on a long press. The list and adapter are kept in
 * fields, so a later initData call reuses the existing adapter.
 */
package com.dorravan.shopclient.local.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.local.adapter.FineFoodAdapter;
import com.dorravan.shopclient.local.bean.FineFood;
import com.dorravan.shopclient.local.view.DividerItemDecoration;
import com.dorravan.shopclient.ui.view.OnRecyclerItemClickListener;
import com.dorravan.shopclient.utils.LogUtils;
import com.dorravan.shopclient.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：FineFoodActivity
 * 主要功能：精品美食类
 */
public class FineFoodActivity extends BaseActivity {

    @BindView(R.id.toolbar_center_tv)
    TextView mToolbarCenterText;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightText;
    @BindView(R.id.fineFood_recyclerView)
    RecyclerView mFineFoodRecyclerView;//显示数据
    /**
     * Backing items for the list. initData replaces this list with a new one on every call.
     */
    private List<FineFood> mFineFoods;
    private FineFoodAdapter mFineFoodAdapter;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_fine_food;
    }

    @Override
    protected void initView() {
        mToolbarCenterText.setText(R.string.fineFood);
        mToolbarRightText.setVisibility(View.GONE);
        mFineFoodRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFineFoodRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void initData() {
        mFineFoods = new ArrayList<>();
        // Builds 20 placeholder rooms. For example, i = 3 gives the name "满一3".
        for (int i = 0; i < 20; i++) {
            FineFood fineFood = new FineFood();
            fineFood.setDiningRoomName("满一"+i);
            mFineFoods.add(fineFood);
        }
        // Only the first call constructs the adapter. Later calls keep the existing adapter and
        // tell it its data changed.
        if(mFineFoodAdapter==null){
            mFineFoodAdapter = new FineFoodAdapter(this, mFineFoods);
        }else{
            //notifyDataSetChanged()即可
            mFineFoodAdapter.notifyDataSetChanged();
        }
        mFineFoodRecyclerView.setAdapter(mFineFoodAdapter);
        //监听RecyclerView的点击
        mFineFoodRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mFineFoodRecyclerView){
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                UIUtils.startActivity(FineFoodActivity.this, PhotoViewActivity.class, null, false);
                // Logs the old, adapter and layout positions together because they can differ
                // while the list is changing.
                LogUtils.e("onItemClick:" + vh.getOldPosition() + "....." + vh.getAdapterPosition() + "........." + vh.getLayoutPosition());
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                LogUtils.e("onItemLongClick:" + vh.getOldPosition() + "....." + vh.getAdapterPosition() + "........." + vh.getLayoutPosition());
            }
        });
    }

}
