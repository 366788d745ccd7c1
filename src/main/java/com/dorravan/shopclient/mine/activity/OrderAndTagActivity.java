/*
 * Screen titled from the orderandtag string resource. Its order row opens HomeDetailActivity with
 * a "path" extra holding the order page URL plus the stored user id, and the back icon finishes
 * the screen.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.home.activity.HomeDetailActivity;

public class OrderAndTagActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_order_and_tag;
    }

    @Override
    protected void initView() {
        // Runs after binding, so title is set; the text comes from resources.
        title.setText(getResources().getString(R.string.orderandtag));
    }

    @Override
    protected void initData() {

    }
    @OnClick(R.id.rl_myorder)
    public void myOrder(){
        Intent intent=new Intent(this,HomeDetailActivity.class);
        // The user id is appended to the query as it is; an id of 42 gives "user_id=42", and
        // HomeDetailActivity receives the whole URL under the "path" key.
        intent.putExtra("path","http://shop.example/index.php/circle/order/stay_pay?user_id="+SharePrefrenceUnion.getUserId());
        startActivity(intent);
    }
    @OnClick(R.id.img_back)
    public void back(){
        finish();
    }
}
