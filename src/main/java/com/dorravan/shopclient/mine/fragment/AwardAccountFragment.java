/*
 * Shows a vertical list of one month's daily award records, fetched for the stored user id.
 * onCreateView inflates the layout and binds mListDetail, then onActivityCreated attaches an
 * adapter over the list. setMonth issues a GET whose response replaces the list and passes it to
 * the adapter. A failed request shows a short toast asking the user to retry.
 */
package com.dorravan.shopclient.mine.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.mine.adapter.AwardAccountAdapter;
import com.dorravan.shopclient.mine.beans.AwardAccount;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AwardAccountFragment extends Fragment {

    @BindView(R.id.listDetail_recyclerView)
    RecyclerView mListDetail;
    private AwardAccountAdapter awardAccountAdapter;
    private List<AwardAccount.DataBean.DayDataBean> awardAccounts = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the view is returned unattached, as the framework expects, but the
        // root's layout parameters are not resolved against container.
        View mView=inflater.inflate(R.layout.fragment_award_account,null);
        // Binding must come before initAdapter, which dereferences mListDetail.
        ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
    }

    private void initAdapter() {
        // The adapter starts with the empty list, and later data reaches it only through setData.
        awardAccountAdapter = new AwardAccountAdapter(getActivity(), awardAccounts);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mListDetail.setLayoutManager(linearLayoutManager);
        mListDetail.setAdapter(awardAccountAdapter);
    }

    // Loads the daily award records of the given month and shows them in the list
    public void setMonth(String month){
        // Call only after onActivityCreated, because the response handler uses awardAccountAdapter,
        // which is null until then.
        String userId = SharePrefrenceUnion.getUserId();
        HttpUtils.get()
                .url(ConnectConstants.reward_day())
                .params(ParamsMapUtils.getAwardDay(userId, month))
                .build()
                .execute(new BeanCallBack(AwardAccount.class) {
                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        Toast.makeText(getContext(), "数据加载失败，请重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object bean) {
                        // The callback was constructed with AwardAccount.class, so the delivered
                        // bean is cast to that type.
                        AwardAccount awardAccount = (AwardAccount) bean;
                        // Reassigning the field does not change the list object the adapter was
                        // constructed with, so the new list is handed over explicitly on the next
                        // line.
                        awardAccounts = awardAccount.getData().getDay_data();
                        awardAccountAdapter.setData(awardAccounts);
                    }
                });
    }
}
