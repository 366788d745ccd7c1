/*
 * Shows the local page and turns each of its seven category tiles into a link. A click starts
 * HomeDetailActivity with a "path" extra holding a shop_list URL for that category. The URLs
 * differ only in their id and class_name query values. Each URL ends with the user id read from
 * SharePrefrenceUnion at click time, so a change of user is picked up on the next click. The click
 * methods and localCate are reached through LocalFragment$$ViewBinder.
 */
package com.dorravan.shopclient.local.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseFragment;
import com.dorravan.shopclient.home.activity.HomeDetailActivity;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;

/**
 * 本地的页面Fragment
 */
public class LocalFragment extends BaseFragment {
    /**
     * Left non-private because the binder assigns it directly; it is set during ButterKnife.bind
     * and nulled again on unbind.
     */
    @BindView(R.id.rl_local_cate) RelativeLayout localCate;
    private SVProgressHUD svProgressHUD;

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflated without a parent, then bound, so localCate and all seven click handlers are in
        // place before the view is returned.
        View view = inflater.inflate(R.layout.fragment_local, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        svProgressHUD = new SVProgressHUD(getActivity());
    }

    /**
     * Category ids used here: cate 5, action 4, education 1, parental 3, tutor 2, travel 7,
     * recreation 6. The user id is appended last, so a user id of 42 ends the URL with
     * &user_id=42.
     */
    @OnClick(R.id.rl_local_cate)
    public void cate(View view) {
        Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
        intent.putExtra("path", "http://mall.example/index.php/circle/shop/shop_list?id=5&class_name=美食&user_id=" + SharePrefrenceUnion.getUserId());
        startActivity(intent);
    }

    /**
     * Must stay non-private, like every handler here, since the binder's click listener calls it
     * directly.
     */
    @OnClick(R.id.rl_local_action)
    public void action(View view) {
        Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
        intent.putExtra("path", "http://mall.example/index.php/circle/shop/shop_list?id=4&class_name=活动&user_id=" + SharePrefrenceUnion.getUserId());
        startActivity(intent);
    }

    @OnClick(R.id.rl_local_education)
    public void education(View view) {
        Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
        intent.putExtra("path", "http://mall.example/index.php/circle/shop/shop_list?id=1&class_name=培训&user_id=" + SharePrefrenceUnion.getUserId());
        startActivity(intent);
    }

    @OnClick(R.id.rl_local_parental)
    public void parental(View view) {
        Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
        intent.putExtra("path", "http://mall.example/index.php/circle/shop/shop_list?id=3&class_name=亲子&user_id=" + SharePrefrenceUnion.getUserId());
        startActivity(intent);
    }

    @OnClick(R.id.rl_local_tutor)
    public void tutor(View view) {
        Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
        intent.putExtra("path", "http://mall.example/index.php/circle/shop/shop_list?id=2&class_name=家教&user_id=" + SharePrefrenceUnion.getUserId());
        startActivity(intent);
    }

    @OnClick(R.id.rl_local_travel)
    public void travel(View view) {
        Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
        intent.putExtra("path", "http://mall.example/index.php/circle/shop/shop_list?id=7&class_name=周边游&user_id=" + SharePrefrenceUnion.getUserId());
        startActivity(intent);
    }

    @OnClick(R.id.rl_local_recreation)
    public void recreation(View view) {
        Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
        intent.putExtra("path", "http://mall.example/index.php/circle/shop/shop_list?id=6&class_name=娱乐&user_id=" + SharePrefrenceUnion.getUserId());
        startActivity(intent);
    }
}
