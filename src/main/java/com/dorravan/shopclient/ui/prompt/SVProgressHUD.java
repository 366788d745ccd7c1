/*
 * Keeps one lazily built Dialog with a single white text view and reuses it for every message.
 * show() sets the text and the cancel-on-outside-touch flag, then, for success, info and error
 * messages, posts a one-shot dismiss on the main thread; showWithStatus posts none. Each show and
 * each dismiss first removes any pending auto-dismiss, so a new message restarts the timer and a
 * loading message is not closed by an earlier message's timer.
 */
package com.dorravan.shopclient.ui.prompt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A message box over the screen: showWithStatus stays until dismiss(); success, info and error
 * messages close by themselves. Mask Black blocks touches; BlackCancel also closes on a tap
 * outside.
 */
public class SVProgressHUD {
    /**
     * Delay in ms before a success, info or error message closes itself, that is 1.5 s.
     */
    private static final long AUTO_DISMISS_MILLIS = 1500;

    public enum SVProgressHUDMaskType {
        Black, BlackCancel
    }

    private final Context context;
    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private TextView message;
    /**
     * One shared Runnable, so removeCallbacks can cancel exactly the pending auto-close.
     */
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void showWithStatus(String status, SVProgressHUDMaskType maskType) {
        show(status, maskType, false);
    }

    public void showSuccessWithStatus(String status) {
        show(status, SVProgressHUDMaskType.Black, true);
    }

    public void showSuccessWithStatus(String status, SVProgressHUDMaskType maskType) {
        show(status, maskType, true);
    }

    public void showInfoWithStatus(String status) {
        show(status, SVProgressHUDMaskType.Black, true);
    }

    public void showInfoWithStatus(String status, SVProgressHUDMaskType maskType) {
        show(status, maskType, true);
    }

    public void showErrorWithStatus(String status) {
        show(status, SVProgressHUDMaskType.Black, true);
    }

    public void showErrorWithStatus(String status, SVProgressHUDMaskType maskType) {
        show(status, maskType, true);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        // Skips dismissing once the Activity is destroyed, because its window is already gone; the
        // pending callback is still removed first.
        if (isShowing() && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
            dialog.dismiss();
        }
    }

    private void show(String status, SVProgressHUDMaskType maskType, boolean autoClose) {
        // A finishing Activity gets no new message; the call returns silently and leaves any
        // earlier message as it was.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Built once and then reused; later calls change only the text and the mask.
        if (dialog == null) {
            dialog = new Dialog(context);
            message = new TextView(context);
            message.setTextColor(Color.WHITE);
            message.setGravity(Gravity.CENTER);
            message.setPadding(40, 30, 40, 30);
            dialog.setContentView(message);
            // A semi-transparent black window background behind the white text.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xCC000000));
        }
        message.setText(status);
        // Black ignores outside taps; BlackCancel lets a tap outside close the box.
        dialog.setCanceledOnTouchOutside(maskType == SVProgressHUDMaskType.BlackCancel);
        handler.removeCallbacks(autoDismiss);
        dialog.show();
        if (autoClose) {
            // For example, showSuccessWithStatus at t=0 and then showInfoWithStatus at t=1000
            // closes the box at t=2500, because the second call removed the first timer.
            handler.postDelayed(autoDismiss, AUTO_DISMISS_MILLIS);
        }
    }
}
