/*
 * Boots the app inside Robolectric as the home-screen launcher would, after starting the stub shop
 * server. It then lets the main looper run for about a second so replies can arrive, prints every
 * visible text and writes the rendered decor view to a PNG. The activity comes from the activity
 * system property or, when that is empty, from the first launcher match in the package manager.
 */
package com.dorravan.shopclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the start command. Starts the replacement server, then the app's launcher activity
 * (or -Dactivity=NAME, relative to the app's package) as the launcher does, prints the texts on
 * the screen and saves target/launch.png. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Screen.server();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            // get(0) throws when no activity in the package declares the launcher category.
            ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
            name = ri.activityInfo.name;
        } else if (!name.startsWith(pkg)) {
            // A short name such as MainActivity becomes the package plus ".MainActivity"; a name
            // already starting with the package is kept as given.
            name = pkg + "." + name;
        }
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, main.setClassName(pkg, name)).setup().get();
        // Twenty rounds of a 50 ms sleep and an idle, about one second in all, give background
        // threads time to post their results to the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = a.getWindow().getDecorView();
        System.out.println("Launched " + name + "; on the screen: " + Screen.texts(root));
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
