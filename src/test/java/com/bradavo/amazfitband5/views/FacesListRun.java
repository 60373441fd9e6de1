/*
 * Opens FacesList against the backend, waits until it has at least one row and every laid-out row
 * shows the sample image, then prints each loaded title and the path of a PNG of the whole window.
 * The decor view is drawn into an ARGB_8888 bitmap, which gives real pixels because of the native
 * graphics mode. The file goes to the path in the screenshot.path system property, or to
 * target/screenshots/faces_list.png, and its parent directories are made first.
 */
package com.bradavo.amazfitband5.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavo.amazfitband5.Await;
import com.bradavo.amazfitband5.R;
import com.parse.ParseObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The program's start (tools/start.sh): the launcher against the backend, its titles and a PNG of its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacesListRun {
    @Test
    public void run() throws Exception {
        FacesList activity = Robolectric.buildActivity(FacesList.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.watchList);
        // Returning true only with rows present keeps the wait from ending on an empty grid, where
        // the loop alone would pass.
        Await.until(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (!Await.isSampleImage(((ImageView) grid.getChildAt(i).findViewById(R.id.image)).getDrawable())) {
                    return false;
                }
            }
            return grid.getChildCount() > 0;
        });
        for (ParseObject face : activity.listAdapter.ralreNia) {
            System.out.println(face.getString("title"));
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot.path", "target/screenshots/faces_list.png"));
        // getAbsoluteFile gives a relative path a parent, so mkdirs does not get null for a bare
        // file name.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
