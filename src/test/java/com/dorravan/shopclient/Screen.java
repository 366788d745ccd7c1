package com.dorravan.shopclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorravan.shopclient.stubserver.ShopServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** Test helpers: the replacement server, waiting for the app's replies, reading the screen. */
public final class Screen {
    private Screen() {
    }

    public static ShopServer server() {
        try {
            return ShopServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown in the view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The texts of the newest dialog (the HUD's message or an alert), or "" if none. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : String.join(" ", texts(d.getWindow().getDecorView()));
    }

    /** Taps the newest dialog's button that shows the text. */
    public static void clickDialogButton(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no button " + text + " in " + dialogText());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view under root showing exactly the text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps a list row, with a press and a release at its centre, as a finger does. */
    public static void tapRow(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.getLayoutManager() != null && list.getLayoutManager().findViewByPosition(position) != null);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the newest dialog shows the text. */
    public static void waitForDialog(String text) {
        waitFor(() -> dialogText().contains(text));
    }

    /** A new account on the server, logged in on the device as LoginActivity leaves it. */
    public static String loggedIn(String mobile) {
        String id = server().addUser(mobile, "secret1");
        com.dorravan.shopclient.Comment.SharePrefrenceUnion.setLoginState("1");
        com.dorravan.shopclient.Comment.SharePrefrenceUnion.setUserId(id);
        return id;
    }

    /** Waits for the activity to start another, and answers that intent. */
    public static android.content.Intent nextStarted(Activity a) {
        android.content.Intent[] started = new android.content.Intent[1];
        waitFor(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts the activity the intent names, as the system would. */
    public static <T extends Activity> T start(android.content.Intent intent, Class<T> cls) {
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + cls.getName());
        }
        return org.robolectric.Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the view; the looper runs afterwards even when the tap throws, so ButterKnife's
     * shared click debouncer is re-enabled for the next tap. */
    public static void click(Activity a, int id) {
        try {
            a.findViewById(id).performClick();
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Types into the field, which then has the focus, as when the user types. */
    public static void type(Activity a, int id, String text) {
        TextView field = a.findViewById(id);
        shadowOf(a).setCurrentFocus(field);
        field.setText(text);
    }
}
