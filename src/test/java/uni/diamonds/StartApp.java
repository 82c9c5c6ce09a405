/*
 * Follows the app from the launcher activity the package manager names through each activity
 * started next, building every one with setup(), until three settle rounds in a row start nothing;
 * the last one reached is then described by class, top-level fragments, visible texts and any
 * showing dialog, and its window is drawn into a PNG.
 */
package uni.diamonds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the host's part only. With the stand-in server on 127.0.0.1, Robolectric
 * creates the manifest's Application, launches the launcher activity and every activity the app
 * starts from there, then prints the screen reached and saves a picture of it in target/screens/.
 * Run it with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity current = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // quiet counts settle rounds in a row that started nothing and falls back to 0 on any
        // start, so after a start at round 1 three further empty rounds, about half a second of
        // looper time each, still pass before the loop ends.
        for (int quiet = 0; quiet < 3; ) {
            settle();
            Intent next = shadowOf(current).getNextStartedActivity();
            // An intent with no component, such as an implicit one, is not followed and counts as
            // a quiet round.
            if (next == null || next.getComponent() == null) {
                quiet++;
                continue;
            }
            quiet = 0;
            current = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View root = current.getWindow().getDecorView();
        StringBuilder screen = new StringBuilder("Screen: " + current.getClass().getName() + "\n");
        if (current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                screen.append("Fragment: ").append(f.getClass().getName()).append('\n');
            }
        }
        screen.append("Texts:\n").append(texts(root));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen.append("Dialog:\n").append(texts(dialog.getWindow().getDecorView()));
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File picture = new File(dir, current.getClass().getSimpleName() + ".png");
        // Width and height are at least 1 because Bitmap.createBitmap throws on a zero size, which
        // a window that was never laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.append("Picture: ").append(picture.getAbsolutePath());
        System.out.println(screen);
    }
}
