/*
 * ViewPager adapter for an endlessly scrolling banner. It reports Integer.MAX_VALUE pages and maps
 * each page position onto the image list by remainder, so the images repeat in order. Each page is
 * a freshly inflated view holding one image loaded from the entry's ad_img.
 */
package com.dorravan.shopclient.mine.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.mine.beans.IntegralM;
import com.dorravan.shopclient.utils.LoadImagUtil;
import com.dorravan.shopclient.utils.LogUtils;
import com.dorravan.shopclient.utils.UIUtils;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    private List<IntegralM.DataBean.BannerBean> mBannerImage;

    public BannerPagerAdapter(Context context, List<IntegralM.DataBean.BannerBean> list) {
        this.context = context;
        mBannerImage = list;
    }
    @Override
    public int getCount() {
        // A near-infinite count lets the pager keep paging without reaching an end.
        return Integer.MAX_VALUE;//给Adapter中加入大量的数据
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        //由于instantiateItem(ViewGroup container, int position)  中，每次返回的都是重新new出来的View。所以直接用两者来比较是否相等即可。
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View mBannerItem = UIUtils.inflate(R.layout.item_integramall_banner);
        ImageView mImageView = (ImageView) mBannerItem.findViewById(R.id.banner_item);
        LogUtils.e("当前位置：" + position);
        if (mBannerImage.size() == 0) {
            mBannerItem = null;
        } else {
            // Example: with 3 images, positions 0, 1, 2, 3, 4 show images 0, 1, 2, 0, 1.
            int imagePosition = position % mBannerImage.size();//按图片数量取余，循环显示
            LoadImagUtil.displayImage(mBannerImage.get(imagePosition).getAd_img(),mImageView);
            container.addView(mBannerItem);//给ViewPager添加具体的View对象
        }
        return mBannerItem;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the page view itself, so it can be removed directly.
        container.removeView((View) object);
    }


}
