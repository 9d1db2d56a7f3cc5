/*
 * Starts MainActivity on a 411×891 dp xhdpi screen and waits until the home news list has rows and
 * SessionManager.getRefreshTokenSecond() is true. It then checks the home fragment, the toolbar
 * and the ads data. Last, collectTexts walks the decor view to print every visible text, and the
 * same decor view is drawn into a PNG.
 */
package com.melmevex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.ui.activity.MainActivity;
import com.melmevex.ui.fragment.HomeFragment;
import com.melmevex.util.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The program's start: MainActivity, the launcher, through the app's manifest and Application, with the
 * server stand-in running. Prints the texts on the screen and saves a screenshot in target/start.png
 * (drawn for real with -Drobolectric.graphicsMode=NATIVE, as the README's start command runs it).
 */
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void startOpensTheHomePageWithTheLatestNews() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView news = activity.findViewById(R.id.rv_news);
        // All three conditions must hold at once: the adapter exists, it has at least one row, and
        // the session flag is true. The checks below run only after that.
        idleUntil(() -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0
                && SessionManager.getRefreshTokenSecond());

        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_hometoolbar).getVisibility());
        assertTrue(SessionManager.getAdsData() != null);

        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen texts:\n" + texts);
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist. try-with-resources closes the stream even when compress fails.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is invisible or gone is skipped with its whole subtree, so hidden texts
        // never print.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, and the rest are appended depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
