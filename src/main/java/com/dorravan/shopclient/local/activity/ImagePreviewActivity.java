/*
 * Full-screen pager that previews a list of picture strings passed in the "resultList" extra,
 * starting at the "position" extra. The toolbar title shows "current/total", with pages numbered
 * from 1. When the "from" extra equals "evaluate", a delete button removes the picture on screen,
 * and deleting the last one closes the screen. Leaving by the back image or the back key returns
 * the remaining list under "afterDelete" with RESULT_CANCELED. pics, totalPage and firstToShow are
 * shared by the delete handler and the page listener and must stay consistent.
 */
package com.dorravan.shopclient.local.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.local.adapter.PreviewAdapter;
import com.dorravan.shopclient.ui.view.HackyViewPager1;
import com.dorravan.shopclient.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 类名：ImagePreviewActivity
 * 主要功能：图片预览类
 */
public class ImagePreviewActivity extends BaseActivity {
    private static final int REQUEST_PREVIEW = 0;
    @BindView(R.id.hvp_preview)
    HackyViewPager1 previewViewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView delete;

    /**
     * Zero-based index of the page last selected by swiping.
     */
    int currentPage = 0;
    /**
     * Number of pictures left. The delete handler lowers it before removing an entry.
     */
    int totalPage;
    List<String> pics;
    String from;
    Context context=this;
    /**
     * Zero-based index of the page on screen. It starts at the "position" extra and is updated by
     * swiping and deleting.
     */
    int firstToShow=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        pics = getIntent().getStringArrayListExtra("resultList");
        // A list of exactly 10 entries loses its last one, so 10 pictures become 9. Any other size
        // is left unchanged.
        if (pics.size()==10){
            pics.remove(9);
        }
        // Later deletions edit pics and then call notifyDataSetChanged on this adapter.
        final PreviewAdapter adapter = new PreviewAdapter(context, pics);
        from=getIntent().getStringExtra("from");
        firstToShow=getIntent().getIntExtra("position",0);
        LogUtils.e(firstToShow+"____firstToShow");
        totalPage =pics.size();
        // Written with the constant first, so a missing "from" extra compares false instead of
        // throwing.
        if ("evaluate".equals(from)) {
            delete.setVisibility(View.VISIBLE);
            delete.setText("删除");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the decrement, totalPage equals the index of the current last entry.
                    // For example, with 3 pictures on page index 2, totalPage becomes 2 and the
                    // equal branch removes index 2, leaving the title at "2/2".
                    totalPage--;
                    if (totalPage!=0) {
                        if (totalPage < firstToShow) {
                            pics.remove(totalPage);
                            adapter.notifyDataSetChanged();
                            firstToShow=totalPage;
                            title.setText(firstToShow + "/" + totalPage);
                        }else if (totalPage == firstToShow) {
                            pics.remove(firstToShow);
                            adapter.notifyDataSetChanged();
                            firstToShow=totalPage;
                            title.setText(firstToShow + "/" + totalPage);
                        } else {
                            pics.remove(firstToShow);
                            adapter.notifyDataSetChanged();
                            title.setText(firstToShow +1+ "/" + totalPage);
                     }

                }else {
                        pics.clear();
                        Intent intent = new Intent();
                        // The cast holds because pics came from getStringArrayListExtra.
                        intent.putStringArrayListExtra("afterDelete", (ArrayList<String>) pics);
                        setResult(RESULT_CANCELED, intent);
                        finish();
                   }
                }
            });
        }
        previewViewPager.setAdapter(adapter);
        // Opens at the requested picture. The title then adds 1, so position 2 of 5 pictures reads
        // "3/5".
        previewViewPager.setCurrentItem(firstToShow);
        title.setText(firstToShow+1 + "/" + totalPage);
        previewViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping firstToShow in step with the pager is what lets delete remove the
                // picture actually on screen.
                currentPage = position;
                firstToShow=currentPage;
                title.setText(currentPage + 1 + "/" + totalPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Same result as the back key: the current list, possibly shortened by deletions, sent with
     * RESULT_CANCELED.
     */
    @OnClick(R.id.img_back)
    public void back() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("afterDelete", (ArrayList<String>) pics);
        setResult(RESULT_CANCELED, intent);
        finish();
    }
        /**
         * Does not call super; it sets the result and finishes itself.
         */
        @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("afterDelete", (ArrayList<String>) pics);
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
