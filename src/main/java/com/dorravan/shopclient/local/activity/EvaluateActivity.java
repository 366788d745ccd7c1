/*
 * Collects a star rating, a text and photos, then posts them to ConnectConstants.uploadComment()
 * as a multipart form. The photo grid is drawn from pics, which the picker and preview results
 * rewrite through showPhotos. commit checks the input, uploads the files with the user, shop and
 * order ids, and on status "1" returns RESULT_OK and closes.
 */
package com.dorravan.shopclient.local.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;


import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.local.adapter.CommentsAdapter;
import com.dorravan.shopclient.local.view.ProperRatingBar;
import com.dorravan.shopclient.net.builder.PostFormBuilder;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.responsebeans.MyResponse;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 订单评价: a rating, a text and up to nine photos for an order, sent to the server.
 */
public class EvaluateActivity extends BaseActivity {
    /**
     * Request codes for the photo picker and the preview, which onActivityResult uses to tell the
     * two replies apart.
     */
    private static final int REQUEST_SELECT = 101;
    private static final int REQUEST_PREVIEW = 102;
    TextView title;
    ProperRatingBar ratingBar;
    EditText content;
    GridView images;
    /**
     * Backs the grid: each entry is a photo path, and an entry "" stands for the cell that opens
     * the picker.
     */
    private final ArrayList<String> pics = new ArrayList<>();
    private SVProgressHUD svProgressHUD;
    private String shopId;
    private String orderId;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.toolbar_center_tv);
        ratingBar = (ProperRatingBar) findViewById(R.id.rb_evaluate);
        content = (EditText) findViewById(R.id.et_evaluate);
        images = (GridView) findViewById(R.id.gv_evaluate_images);
        findViewById(R.id.toolbar_left_ib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        findViewById(R.id.bt_evaluate_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        title.setText("评价");
        svProgressHUD = new SVProgressHUD(this);
        images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The "" cell opens the picker with a limit of 9 picks. imgCount is pics.size() -
                // 1, the number of photos already chosen when pics holds one "" entry: 3 photos
                // and the cell give 3. Any other cell opens the preview at the tapped position.
                if ("".equals(pics.get(position))) {
                    Intent intent = new Intent(EvaluateActivity.this, MultiImgSelectActivity.class);
                    intent.putExtra(MultiImgSelectActivity.EXTRA_SELECT_COUNT, 9);
                    intent.putExtra("imgCount", pics.size() - 1);
                    startActivityForResult(intent, REQUEST_SELECT);
                } else {
                    Intent intent = new Intent(EvaluateActivity.this, ImagePreviewActivity.class);
                    intent.putStringArrayListExtra("resultList", photos());
                    intent.putExtra("from", "evaluate");
                    intent.putExtra("position", position);
                    startActivityForResult(intent, REQUEST_PREVIEW);
                }
            }
        });
    }

    @Override
    protected void initData() {
        shopId = getIntent().getStringExtra("shop_id");
        orderId = getIntent().getStringExtra("orderId");
        // The grid starts from an empty list.
        showPhotos(new ArrayList<String>());
    }

    /** The chosen photos, without the camera cell. */
    private ArrayList<String> photos() {
        // Works on a copy so pics is left unchanged; remove("") drops the first "" entry only.
        ArrayList<String> photos = new ArrayList<>(pics);
        photos.remove("");
        return photos;
    }

    private void showPhotos(List<String> photos) {
        pics.clear();
        pics.addAll(photos);
        // A new adapter over pics is set on each change, so the grid redraws from the current
        // list.
        images.setAdapter(new CommentsAdapter(this, pics));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data, as when the picker or preview is left with back, the photos stay as they
        // were.
        if (data == null) {
            return;
        }
        // New picks are added after the photos already chosen. A reply is taken only when its
        // result code is also REQUEST_SELECT.
        if (requestCode == REQUEST_SELECT && resultCode == REQUEST_SELECT) {
            ArrayList<String> photos = photos();
            photos.addAll(data.getStringArrayListExtra(MultiImgSelectActivity.EXTRA_RESULT));
            showPhotos(photos);
        } else if (requestCode == REQUEST_PREVIEW && data.hasExtra("afterDelete")) {
            showPhotos(data.getStringArrayListExtra("afterDelete"));
        }
    }
    public void back() {
        finish();
    }
    public void commit() {
        String text = content.getText().toString().trim();
        // A rating of 0 means no star was tapped, since ProperRatingBar starts at 0.
        if (ratingBar.getRating() == 0) {
            svProgressHUD.showErrorWithStatus("请评分");
            return;
        }
        // The text was trimmed, so a text made only of spaces counts as empty.
        if (TextUtils.isEmpty(text)) {
            svProgressHUD.showErrorWithStatus("请输入评价内容");
            return;
        }
        List<PostFormBuilder.FileInput> files = new ArrayList<>();
        for (String path : photos()) {
            // Parts are named by their index, as photoimg0, photoimg1 and so on. The file name is
            // what follows the last "/": "/sdcard/DCIM/a.jpg" gives "a.jpg", and a path without
            // "/" is kept whole.
            files.add(new PostFormBuilder.FileInput("photoimg" + files.size(), path.substring(path.lastIndexOf("/") + 1), new File(path)));
        }
        svProgressHUD.showWithStatus("正在提交...", SVProgressHUD.SVProgressHUDMaskType.Black);
        HttpUtils.setLoadDiskCache(false);
        // The rating goes as text, so 4 is sent as "4". The user id comes from
        // SharePrefrenceUnion, and the shop and order ids are the ones initData read from the
        // intent.
        HttpUtils.post()
                .url(ConnectConstants.uploadComment())
                .file(files)
                .params(ParamsMapUtils.getUploadComment(SharePrefrenceUnion.getUserId(), shopId, orderId, text,
                        String.valueOf(ratingBar.getRating())))
                .build()
                .execute(new BeanCallBack(MyResponse.class) {
                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        svProgressHUD.dismiss();
                        ShowErrorMessage.showErrorMessage(responseCode, svProgressHUD);
                    }

                    @Override
                    public void onResponse(Object bean) {
                        MyResponse response = (MyResponse) bean;
                        // Only status "1" counts as success: the caller gets RESULT_OK and the
                        // screen closes. Any other status shows the server's note and keeps the
                        // input for another try.
                        if ("1".equals(response.status)) {
                            svProgressHUD.showSuccessWithStatus(response.note);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            svProgressHUD.showErrorWithStatus(response.note);
                        }
                    }
                });
    }
}
