/*
 * Runs the whole app under Robolectric against a local BackendServer fed from
 * stubs/backend-data.json, and visits every bottom-navigation tab in menu order. For each tab it
 * waits in Screens.loaded and prints the tab title with its visible texts. It then draws the decor
 * view into a bitmap and saves it as a PNG named by the lower-cased title.
 */
package com.syvazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import backend.BackendServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syvazo.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the app against the backend stand-in and its data file, under
 * Robolectric; opens each tab, prints what it shows and saves a picture of it in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        BackendServer backend = new BackendServer(Files.readString(Path.of("stubs/backend-data.json")));
        MainActivity activity = Screens.start(backend).get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // mkdirs creates target/screens and any missing parents, so the file writes below do not
        // fail.
        new File("target/screens").mkdirs();
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            String tab = navigation.getMenu().getItem(i).getTitle().toString();
            navigation.setSelectedItemId(navigation.getMenu().getItem(i).getItemId());
            View container = activity.findViewById(R.id.container);
            Screens.loaded(container);
            System.out.println("== " + tab + ": " + String.join(" | ", Screens.texts(container)));
            View screen = activity.getWindow().getDecorView();
            // Native graphics mode makes drawing produce real pixels; the qualifier's 360dp by
            // 640dp, at the xhdpi factor of 2, is a 720 by 1280 pixel screen.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/screens/" + tab.toLowerCase() + ".png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        backend.stop();
    }
}
