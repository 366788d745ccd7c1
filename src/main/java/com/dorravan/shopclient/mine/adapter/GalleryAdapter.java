/*
 * Adapter for a bitmap gallery that highlights one selected item. Each row shows a copy of its
 * bitmap: the item at mSelectPosition is scaled by 1.2 and drawn at alpha 250, and every other
 * item is unscaled at alpha 150. setSelectPosition moves the highlight and redraws only when the
 * position actually changes.
 */
package com.dorravan.shopclient.mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.utils.LogUtils;

import java.util.List;

public class GalleryAdapter extends BaseAdapter {
    private Context context;
    List<Bitmap> mGalleryBean;
    /**
     * Defaults to 0, so the first bitmap is highlighted until setSelectPosition is called.
     */
    private int mSelectPosition;


    public GalleryAdapter(Context context, List<Bitmap> galleryBean) {
        this.context = context;
        mGalleryBean = galleryBean;

    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mGalleryBean == null ? 0 : mGalleryBean.size();
    }

    @Override
    public Object getItem(int position) {
        return mGalleryBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gallery_bitmap, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mGallery_bitmap = (ImageView) convertView.findViewById(R.id.gallery_bitmap);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        LogUtils.e("adapter:" + mGalleryBean.size());

        // This image is replaced below in both branches by a new bitmap built from the same
        // source.
        mViewHolder.mGallery_bitmap.setImageBitmap(mGalleryBean.get(position));

        if (mSelectPosition == position) {
            //选中项放大20%

            Matrix matrix = new Matrix();
            // Example: a 100×80 bitmap becomes a 120×96 copy.
            matrix.setScale(1.2f, 1.2f);
            Bitmap b = Bitmap.createBitmap(mGalleryBean.get(position), 0, 0,
                    mGalleryBean.get(position).getWidth(), mGalleryBean.get(position).getHeight(), matrix, true);
            mViewHolder.mGallery_bitmap.setImageBitmap(b);
            // ImageView.setAlpha(int) takes 0–255; 250 is nearly opaque, against 150 for items
            // that are not selected.
            mViewHolder.mGallery_bitmap.setAlpha(250);

        } else {
            Matrix matrix = new Matrix();
            // Scale 1.0 keeps the original size, so unselected items differ from the source only
            // in alpha.
            matrix.setScale(1.0f, 1.0f);
            Bitmap b = Bitmap.createBitmap(mGalleryBean.get(position), 0, 0,
                    mGalleryBean.get(position).getWidth(), mGalleryBean.get(position).getHeight(), matrix, true);
            mViewHolder.mGallery_bitmap.setImageBitmap(b);

            mViewHolder.mGallery_bitmap.setAlpha(150);


        }
        return convertView;
    }


    public void setSelectPosition(int selectPosition) {
        // An unchanged position returns without a redraw of every row.
        if (selectPosition != mSelectPosition) {
            mSelectPosition = selectPosition;
            notifyDataSetChanged();
        }

    }

    public class ViewHolder {
        ImageView mGallery_bitmap;
    }
}
