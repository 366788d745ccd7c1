/*
 * Hosts an image-grid fragment and collects the paths the user picks, returning them to the
 * caller. onCreate reads the overall limit (default 9) and the number of images the caller already
 * has (imgCount, default 0), and passes their difference to MultiImageSelectorFragment as its
 * limit. The fragment reports picks through onImageSelected and onImageUnselected, which keep
 * resultList, the submit label and its enabled state in step. Submitting with at least one path
 * finishes with result code 101 and the list under EXTRA_RESULT; the back image finishes with
 * RESULT_CANCELED.
 */
package com.dorravan.shopclient.local.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.local.fragment.MultiImageSelectorFragment;

import java.util.ArrayList;

/**
 * Description ：多图选择
 */

public class MultiImgSelectActivity extends FragmentActivity implements MultiImageSelectorFragment.Callback{
    // 选择完成时返回的结果码
    private static final int RESULT_GALLERY = 101;
    // 结果 EXTRA_RESULT
    public static final String EXTRA_RESULT          = "select_result";
    // 最大图片选择次数，int类型
    public static final String EXTRA_SELECT_COUNT = "max_select_count";

    /**
     * Distinct selected paths in pick order; empty when the fragment is created.
     */
    private ArrayList<String> resultList = new ArrayList<String>();
    private ImageView mCancelButton;
    private Button mSubmitButton;
    private int mDefaultCount;
    private int imgCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        Intent intent = getIntent();
        mDefaultCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        imgCount = intent.getIntExtra("imgCount",0);

        Bundle bundle = new Bundle();
        // Remaining room: with the default limit 9 and imgCount 4, the fragment is told to allow
        // 5.
        bundle.putInt(EXTRA_SELECT_COUNT, mDefaultCount-imgCount);
        bundle.putInt("select_count_mode", 1);
        bundle.putStringArrayList("default_result", resultList);
        getSupportFragmentManager().beginTransaction().
                add(R.id.image_grid, Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle)).commit();
        mCancelButton = (ImageView) findViewById(R.id.back);
        mCancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mSubmitButton = (Button) findViewById(R.id.commit);
        mSubmitButton.setVisibility(View.VISIBLE);
        // 初始化，设置按钮状态
        if (resultList == null || resultList.size() <= 0) {
            mSubmitButton.setText("下一步");
            mSubmitButton.setEnabled(false);
        } else {
            mSubmitButton.setText("下一步" + "(" + resultList.size() + "/" + (mDefaultCount-imgCount) + ")");
            mSubmitButton.setEnabled(true);
        }
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {    // 点击按钮 返回选择的图片数组
                // A click with nothing selected does nothing, so the caller never gets an empty
                // result.
                if (resultList != null && resultList.size() > 0) {
                    // 选择图片后，返回包含选择图片路径的intent
                    Intent data = new Intent();
                    data.putStringArrayListExtra(EXTRA_RESULT, resultList);
                    setResult(RESULT_GALLERY, data);
                    finish();
                }
            }
        });
    }

    // 选中图片时加入结果列表并更新按钮
    @Override
    public void onImageSelected(String path) {
        // Repeated reports of the same path are ignored, so the count in the label counts each
        // path once.
        if(!resultList.contains(path)) {
            resultList.add(path);
        }
        // 有图片之后，点击按钮可执行
        if (resultList.size() > 0) {
            // For example two picks with a remaining limit of 5 show 下一步(2/5).
            mSubmitButton.setText("下一步" + "(" + resultList.size() + "/" + (mDefaultCount - imgCount) + ")");
            if (!mSubmitButton.isEnabled()) {
                mSubmitButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onImageUnselected(String path) {
        // Both branches write the same label, so it shows the current count whether or not the
        // path was listed.
        if(resultList.contains(path)) {
            resultList.remove(path);
            mSubmitButton.setText("下一步" + "(" + resultList.size() + "/" + (mDefaultCount - imgCount) + ")");
        } else {
            mSubmitButton.setText("下一步" + "(" + resultList.size() + "/" + (mDefaultCount - imgCount) + ")");
        }
        // 当为选择图片时候的状态
        if (resultList.size() == 0) {//刷新下显示页面
            mSubmitButton.setText("下一步");
            mSubmitButton.setEnabled(false);
        }
    }
}
