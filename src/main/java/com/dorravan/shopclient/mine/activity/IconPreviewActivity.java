/*
 * initData opens the picker at once. onActivityResult copies the chosen picture to a file and
 * shows it, and confirm returns that file's path. picked holds the copy between these two steps,
 * so confirm does nothing until a picture has been read.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 头像预览: picks a picture with the system's picker, shows it, and on confirm hands its local
 * path back as "iconUrl" with result code 2.
 */
public class IconPreviewActivity extends BaseActivity {
    private static final int PICK_IMAGE = 1;
    /**
     * The caller has to check for 2, not RESULT_OK.
     */
    private static final int RESULT_ICON = 2;
    TextView title;
    ImageView preview;
    /**
     * Stays null until a copy succeeds.
     */
    private File picked;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_icon_preview;
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.title);
        preview = (ImageView) findViewById(R.id.iv_icon_preview);
        findViewById(R.id.btn_icon_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        title.setText("更换头像");
    }

    @Override
    protected void initData() {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pick, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) {
            return;
        }
        // A cancelled pick, or a reply without a URI, closes the screen so that it never stays
        // open empty.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        try {
            picked = copy(data.getData());
            // If the file cannot be decoded, decodeFile returns null and the preview stays blank.
            preview.setImageBitmap(BitmapFactory.decodeFile(picked.getAbsolutePath()));
        } catch (IOException e) {
            // After a failed read, picked keeps its earlier value, which is null on the first
            // pick.
            new SVProgressHUD(this).showErrorWithStatus("图片读取失败");
        }
    }

    /** Copies the picked picture into the app's cache, where the upload reads it. */
    private File copy(Uri uri) throws IOException {
        // The current time in milliseconds gives each copy a new name, so a later pick does not
        // overwrite an earlier file.
        File file = new File(getCacheDir(), "icon_" + System.currentTimeMillis() + ".jpg");
        // Try-with-resources closes both streams, also when a read or a write throws.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // openInputStream can give null, which is turned into an IOException so that the
            // caller's catch handles it.
            if (in == null) {
                throw new IOException("no data for " + uri);
            }
            byte[] buffer = new byte[8192];
            // Copies at most 8192 bytes per read, until read returns -1 at the end.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
    public void confirm() {
        if (picked == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("iconUrl", picked.getAbsolutePath());
        setResult(RESULT_ICON, intent);
        finish();
    }
    public void back() {
        finish();
    }
}
