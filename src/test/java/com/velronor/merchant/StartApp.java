/*
 * Launches the app the way its launcher intent would, prints the activity class, its route, its
 * title and every visible non-empty text, then saves the drawn decor view as a PNG. The AppDriver
 * made at the start is stopped in a finally block, so it is stopped even when the launch or the
 * screenshot fails.
 */
package com.velronor.merchant;

import android.app.Activity;
import android.graphics.*;
import android.view.*;
import android.widget.TextView;

import com.velronor.merchant.shared.routes.RoutesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.*;

/**
 * The README's start command (not part of the test suite): starts the backend replacement, launches the
 * app from its launcher intent, prints what shows and saves a screenshot as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        try {
            // launch is static, so it does not go through the driver instance; that instance
            // exists here only so it can be stopped afterwards.
            Activity shown = AppDriver.launch();
            System.out.println("Activity: " + shown.getClass().getName());
            System.out.println("Route: " + RoutesKt.getFlutterRoute(shown.getIntent()));
            System.out.println("Title: " + shown.getTitle());
            View root = shown.getWindow().getDecorView();
            printTexts(root);
            // The bitmap takes the laid-out size of the decor view, and createBitmap throws if
            // either size is zero, so the window must have been measured by now.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target directory does not exist.
            try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start-screen.png");
        } finally {
            app.stop();
        }
    }

    /**
     * Walks the tree depth first in child order. A view that is not shown is skipped along with
     * its whole subtree, because isShown is false when it or any ancestor is hidden.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
