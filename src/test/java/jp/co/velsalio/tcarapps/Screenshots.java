/*
 * Idles the main looper so pending layout and drawing reach the view tree, then draws the
 * activity's whole window into an ARGB_8888 bitmap. It writes that bitmap as a PNG and returns the
 * same file.
 */
package jp.co.velsalio.tcarapps;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.shadows.ShadowLooper;

/** Draws an activity's window into a bitmap (needs @GraphicsMode(NATIVE)) and writes it as a PNG. */
public final class Screenshots {
    private Screenshots() {
    }

    public static File save(Activity activity, File out) throws Exception {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView().getRootView();
        int width = root.getWidth();
        int height = root.getHeight();
        // A window that was never laid out reports 0 by 0, and a bitmap cannot have a zero size.
        // So the root is measured and laid out at exactly 720 by 1280 before its size is read
        // again.
        if (width == 0 || height == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            width = root.getWidth();
            height = root.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Missing parent folders are created first; the result of mkdirs is ignored, so any
        // failure shows when the stream opens.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
