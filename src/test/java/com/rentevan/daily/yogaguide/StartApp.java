package com.rentevan.daily.yogaguide;

import android.app.Activity;
import android.graphics.Bitmap;

import com.rentevan.daily.yogaguide.Utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (see README): starts the app on a phone-sized screen, taps the views named in
 * -Dtap (texts or id names, comma separated) in order, prints the texts of the screen it ends on
 * and saves that screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        Activity activity = host.launch();
        String taps = System.getProperty("tap", "");
        for (String name : taps.split(",")) {
            if (!name.trim().isEmpty()) {
                activity = host.tap(name.trim());
            }
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " (Constant.language: " + Constant.language + ")");
        for (String text : host.texts()) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = host.draw();
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
