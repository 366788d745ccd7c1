/*
 * Lists the user's shipping addresses and lets a tap make one the default. initData loads the list
 * with a GET. Its response replaces addresses, switches the empty-state panel and records the
 * current default's id in oldAddId. A tap POSTs the user id, the old default id and the tapped id.
 * On success it rebuilds the list from the returned data. The progress overlay is created in
 * initView and used by both requests, so initView must run before initData.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.mine.adapter.AddressAdapter;
import com.dorravan.shopclient.mine.beans.Address;
import com.dorravan.shopclient.mine.beans.AddressDetatils;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddressManagerActivity extends BaseActivity {
    @BindView(R.id.lv_addressList)
    ListView addressList;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Set as the object is built; it is the activity itself, used for the overlay and the
     * adapters.
     */
    Context context = this;
    List<AddressDetatils> addresses = new ArrayList<>();
    private AddressAdapter adapter;
    SVProgressHUD mSVProgressHUD;
    /**
     * The id of the address last tapped; it is sent as the new default.
     */
    String newAddId;
    /**
     * The id of the default address in the latest successful response. It stays null until a
     * response marks one with "1".
     */
    String oldAddId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initView() {
        mSVProgressHUD = new SVProgressHUD(context);
        title.setText("管理收货地址");
        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.e("click........");
                // A default_add of "1" marks the default. This reads addresses, which the latest
                // successful response replaced.
                boolean defaultAdd = "1".equals(addresses.get(position).getDefault_add());
                // With a single address that is already the default, nothing can change, so no
                // request is sent. With two or more addresses, tapping the current default still
                // sends a request.
                if (addresses.size() == 1 && defaultAdd) {
                    return;
                }
                AddressDetatils addressDetails = addresses.get(position);
                newAddId = addressDetails.getId();
                mSVProgressHUD.showWithStatus("正在修改默认地址！\r\n请稍后！", SVProgressHUD.SVProgressHUDMaskType.Black);
                // The update request that follows sends "0" as the old id while no default has
                // been seen yet.
                HttpUtils.setLoadDiskCache(false);
                // 修改默认地址
                HttpUtils.post().url(ConnectConstants.baseInfoUrl())
                        .params(ParamsMapUtils.getUpdateAddressParams(SharePrefrenceUnion.getUserId(), oldAddId == null ? "0" : oldAddId, newAddId))
                        .build()
                        .execute(new BeanCallBack(Address.class) {
                            @Override
                            public void onError(Call call, int responseCode, Exception e) {
                                mSVProgressHUD.dismiss();
                                // The overlay is closed first and then passed to ShowErrorMessage,
                                // which turns responseCode into a message on it.
                                ShowErrorMessage.showErrorMessage(responseCode, mSVProgressHUD);
                            }

                            @Override
                            public void onResponse(Object response) {
                                mSVProgressHUD.dismiss();
                                LogUtils.e(response.toString());
                                Address address = (Address) response;
                                // A status of "1" with a list means success. Otherwise the
                                // server's note is shown, and the list on screen is unchanged.
                                if (address.getStatus().equals("1") && address.getData() != null) {
                                    // The server's list replaces the one on screen. The loop then
                                    // keeps the last address marked "1" as oldAddId. For example,
                                    // for [A "0", B "1"], oldAddId becomes B's id. If none is
                                    // marked, oldAddId keeps its previous value.
                                    addresses = address.getData();
                                    for (AddressDetatils add : addresses) {
                                        if (add.getDefault_add().equals("1")) {
                                            oldAddId = add.getId();
                                        }
                                    }
                                    // A new adapter is built rather than the old one updated,
                                    // because addresses now refers to a different list.
                                    adapter = new AddressAdapter(context, addresses);
                                    addressList.setAdapter(adapter);
                                    mSVProgressHUD.showSuccessWithStatus("修改默认地址成功！");
                                } else {
                                    // A status other than "1", or a missing list, shows the
                                    // server's note and leaves addresses and oldAddId unchanged.
                                    mSVProgressHUD.showErrorWithStatus(address.getNote());
                                }
                            }
                        });
            }
        });

    }

    @Override
    protected void initData() {
        getAddressList();
    }

    private void getAddressList() {
        // Called from initData. It relies on the overlay created in initView.
        mSVProgressHUD.showWithStatus("正在加载地址信息！", SVProgressHUD.SVProgressHUDMaskType.Black);
        HttpUtils.setLoadDiskCache(false);
        HttpUtils.get().url(ConnectConstants.addressUrl()).params(ParamsMapUtils.getAddressParams(SharePrefrenceUnion.getUserId())).build()
                .execute(new BeanCallBack(Address.class) {
                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        mSVProgressHUD.dismiss();
                        ShowErrorMessage.showErrorMessage(responseCode, mSVProgressHUD);
                    }

                    @Override
                    public void onResponse(Object response) {
                        mSVProgressHUD.dismiss();
                        Address address = (Address) response;
                        // Only status "1" touches the screen. For any other status the overlay
                        // just closes and the screen stays as it was.
                        if (address.getStatus().equals("1")) {
                            if (address.getData() == null) {
                                // Missing data is treated as no addresses: the empty-state panel
                                // is shown and no adapter is set.
                                addresses = null;
                            } else {
                                addresses = address.getData();
                                LogUtils.e(addresses.toString());
                            }
                            if (addresses != null) {
                                LogUtils.e("" + addresses.size());
                                // An empty list shows the panel, but it still goes on to set an
                                // adapter with no rows.
                                if (addresses.size() == 0) {
                                    rl_empty.setVisibility(View.VISIBLE);
                                } else {
                                    rl_empty.setVisibility(View.GONE);
                                }
                                // As in the update callback, the last address marked "1" becomes
                                // oldAddId, and the value is left as it was when none is marked.
                                for (AddressDetatils add : addresses) {
                                    if (add.getDefault_add().equals("1")) {
                                        oldAddId = add.getId();
                                    }
                                }
                                adapter = new AddressAdapter(context, addresses);
                                addressList.setAdapter(adapter);
                            } else {
                                rl_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.img_back})
    public void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
