/*
 * Scans codes from the camera preview. initData limits the reader to the formats enabled in
 * Config, onResume opens the camera once the CAMERA permission is held, and each preview frame is
 * decoded until one succeeds. A hit sets decoding, beeps or vibrates as Config allows, and sends
 * the text to the server as a shop id. A confirmed shop opens PaymentShop and closes this screen;
 * any other answer clears decoding so scanning resumes. onPause releases the camera, and the next
 * onResume opens it again.
 */
package com.dorravan.shopclient.scanbarcode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;


import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.responsebeans.MyResponse;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.scanbarcode.activity.PaymentShop;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 扫一扫: reads a merchant's code from the camera preview, checks the merchant with the server
 * and opens PaymentShop for it.
 */
public class CaptureActivity extends BaseActivity implements Camera.PreviewCallback {
    /**
     * Compared in onRequestPermissionsResult to recognise this activity's own camera request.
     */
    private static final int REQUEST_CAMERA = 1;
    TextView title;
    SurfaceView surfaceView;
    /**
     * A single reader is reused for every frame. Its hints are set once in initData, and it is
     * reset after each decode attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private SVProgressHUD svProgressHUD;
    private Camera camera;
    /**
     * Acts as a gate between frames. It is true from a successful decode until the server answers,
     * so frames arriving in between are dropped and one code triggers only one shop check.
     */
    private boolean decoding;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.title);
        surfaceView = (SurfaceView) findViewById(R.id.sv_capture);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        title.setText("扫一扫");
        svProgressHUD = new SVProgressHUD(this);
    }

    @Override
    protected void initData() {
        // Only the formats switched on in Config are added, and the 1D switch alone adds six
        // formats.
        List<BarcodeFormat> formats = new ArrayList<>();
        if (Config.KEY_DECODE_1D) {
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.CODE_128);
        }
        if (Config.KEY_DECODE_QR) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        if (Config.KEY_DECODE_DATA_MATRIX) {
            formats.add(BarcodeFormat.DATA_MATRIX);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Setting the hints once here lets decodeWithState reuse the same readers for every frame
        // instead of rebuilding them.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so after onPause has released the camera it is opened again here,
        // or the permission is requested again if it is still missing.
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which an interrupted request can produce, is treated as a denial
        // and shows the error prompt.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            svProgressHUD.showErrorWithStatus("没有相机权限，无法扫码");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is removed before stopping so that no further frames reach
            // onPreviewFrame. camera is nulled so that startCamera opens a fresh one next time.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startCamera() {
        // Prevents opening the camera twice when both onResume and the permission result call this
        // method.
        if (camera != null) {
            return;
        }
        try {
            // Opens the first back-facing camera. It returns null on a device without one, and the
            // exception that follows, like a camera already in use, ends up in the catch below.
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            // Auto focus is chosen only when the device lists it; otherwise the camera's default
            // focus mode stays.
            if (Config.AUTO_FOCUS && parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            if (Config.KEY_FRONT_LIGHT) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
            camera.setParameters(parameters);
            SurfaceHolder holder = surfaceView.getHolder();
            // The display must be attached before startPreview, so this order has to stay.
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            svProgressHUD.showErrorWithStatus("相机打开失败");
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames keep arriving while a server check runs; they are ignored until decoding is
        // cleared.
        if (decoding || data == null) {
            return;
        }
        // The preview defaults to NV21, whose first width×height bytes are the luminance plane
        // this source reads. For example, a 640×480 frame uses its first 307200 bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop covers the whole frame from 0,0, and false leaves the image unmirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                size.width, size.height, false);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // Finding no code in a frame is the usual case, so the frame is dropped and the next
            // one is tried.
            return;
        } finally {
            // Runs on hits and misses alike, clearing the reader's state between frames.
            reader.reset();
        }
        // Set before the network call, so no later frame can start a second check.
        decoding = true;
        beepAndVibrate();
        // The trimmed text is sent as the shop id unchanged; the server decides whether it names a
        // shop.
        checkShop(result.getText().trim());
    }

    private void beepAndVibrate() {
        if (Config.KEY_PLAY_BEEP) {
            // A new ToneGenerator at volume 80 of 100 plays a 200 ms beep.
            new ToneGenerator(AudioManager.STREAM_MUSIC, 80).startTone(ToneGenerator.TONE_PROP_BEEP, 200);
        }
        if (Config.KEY_VIBRATE) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // Vibrates for 200 ms, which requires the VIBRATE permission in the manifest.
                vibrator.vibrate(200);
            }
        }
    }

    /** Opens the payment when the code names a merchant; otherwise says so and scans again. */
    private void checkShop(final String shopId) {
        // Switches off cache reads for every request built from now on, app-wide, so this check
        // goes to the server.
        HttpUtils.setLoadDiskCache(false);
        HttpUtils.get()
                .url(ConnectConstants.testShopInfo())
                .params(ParamsMapUtils.isShop(shopId))
                .build()
                .execute(new BeanCallBack(MyResponse.class) {
                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        // Any network or parse error shows its message and clears decoding, so the
                        // next readable frame tries again.
                        ShowErrorMessage.showErrorMessage(responseCode, svProgressHUD);
                        decoding = false;
                    }

                    @Override
                    public void onResponse(Object bean) {
                        MyResponse response = (MyResponse) bean;
                        // A status of exactly "1" confirms the shop. Any other value, null
                        // included, shows the server's note and resumes scanning.
                        if ("1".equals(response.status)) {
                            Intent intent = new Intent(CaptureActivity.this, PaymentShop.class);
                            intent.putExtra("shop_id", shopId);
                            startActivity(intent);
                            // Finishing here means that leaving PaymentShop does not come back to
                            // the scanner.
                            finish();
                        } else {
                            svProgressHUD.showErrorWithStatus(response.note);
                            decoding = false;
                        }
                    }
                });
    }
    /**
     * Closes the scanner; onPause releases the camera on the way out.
     */
    public void back() {
        finish();
    }
}
