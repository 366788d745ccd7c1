/*
 * Reads the paths of the device's pictures once, as the view is made, and shows them in a
 * three-column grid where selected cells are half transparent. selected starts from the
 * "default_result" argument. Each tap adds or removes a path there, fades or restores the cell,
 * and calls the host activity through Callback, so the activity follows the choice as it changes.
 */
package com.dorravan.shopclient.local.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorravan.shopclient.utils.LoadImagUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the device's pictures from the media store; a tap selects or unselects one, up to
 * the "max_select_count" argument, and tells the activity through Callback.
 */
public class MultiImageSelectorFragment extends Fragment {

    /**
     * Has to be implemented by the activity that hosts the fragment.
     */
    public interface Callback {
        void onImageSelected(String path);

        void onImageUnselected(String path);
    }

    private final List<String> selected = new ArrayList<>();
    private Callback callback;
    private int maxCount;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement Callback.
        callback = (Callback) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without the argument the limit is 9.
        maxCount = getArguments().getInt("max_select_count", 9);
        List<String> defaults = getArguments().getStringArrayList("default_result");
        if (defaults != null) {
            selected.addAll(defaults);
        }
        final List<String> images = deviceImages();
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        // Layout resource 0 is never inflated, since getView builds or reuses an ImageView itself.
        grid.setAdapter(new ArrayAdapter<String>(getActivity(), 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                // Each cell fills its column's width and is 240 pixels high.
                image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LoadImagUtil.displayImage(images.get(position), image);
                // The alpha is set on every bind because a reused view may still carry the state
                // of another picture.
                image.setAlpha(selected.contains(images.get(position)) ? 0.5f : 1f);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                // remove returns true only for a path that was selected, so a second tap on a
                // picture unselects it. With maxCount 9 and nine chosen, a tap on a new picture
                // only shows "最多选择9张图片".
                if (selected.remove(path)) {
                    view.setAlpha(1f);
                    callback.onImageUnselected(path);
                } else if (selected.size() >= maxCount) {
                    Toast.makeText(getActivity(), "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    selected.add(path);
                    view.setAlpha(0.5f);
                    callback.onImageSelected(path);
                }
            }
        });
        return grid;
    }

    /** The paths of the pictures in the media store, newest first. */
    private List<String> deviceImages() {
        List<String> paths = new ArrayList<>();
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty list. Column 0 is the DATA column asked for, the file path.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        return paths;
    }
}
