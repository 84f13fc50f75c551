package com.ixdavo.yunduijiang;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixdavo.yunduijiang.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the launcher (BaseApplication + SplashActivity) under Robolectric, against the platform
 * server stand-in. Prints what the screen shows and saves it as target/start.png.
 * With -Dstart.login=true the seed resident's login is saved first, so the app logs in by itself and
 * lands on MainActivity's home tab. Run it with the README's command (it is not one of the tests).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Activity screen;
        if (Boolean.getBoolean("start.login")) {
            screen = startLoggedIn(RESIDENT);
            waitFor(() -> texts(screen.getWindow().getDecorView()).contains("在线"));
        } else {
            screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + (shown != screen.getWindow().getDecorView() ? " (dialog)" : ""));
        for (String text : texts(screen.getWindow().getDecorView())) System.out.println(text);
        if (shown != screen.getWindow().getDecorView()) {
            System.out.println("-- dialog:");
            for (String text : texts(shown)) System.out.println(text);
        }
        save(screen.getWindow().getDecorView(), new File("target/start.png"));
        if (shown != screen.getWindow().getDecorView()) save(shown, new File("target/start-dialog.png"));
    }

    private static void save(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
