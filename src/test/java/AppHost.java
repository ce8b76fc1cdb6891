/*
 * Runs the app end to end in Robolectric. It starts BackendServer on the port given by the "port"
 * system property (8090 by default) and publishes its URL as server.url. It then launches
 * LaunchActivity and follows each activity that the current screen starts. For each screen it
 * prints the visible texts gathered by collect and saves a PNG under target/screens. The walk ends
 * when no activity is started or after ten screens.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import activity.LaunchActivity;
import backend.BackendServer;
import backend.State;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here: starts the backend stand-in with its seed data, launches LaunchActivity in
 * Robolectric (the app's host), follows the screens the app opens by itself, and prints each one
 * (activity, visible texts) and saves a PNG of it under target/screens.
 * Run: mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(State.load()).start(Integer.getInteger("port", 8090));
        // Set before any activity is built, so code that reads server.url reaches this backend.
        System.setProperty("server.url", server.url());
        System.out.println("backend stand-in on " + server.url());
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        Class<? extends Activity> screen = LaunchActivity.class;
        // The limit of ten keeps screens that start each other in a loop from running forever.
        for (int n = 1; screen != null && n <= 10; n++) {
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Runs queued and delayed main-thread work for three seconds of simulated time, so
            // callbacks posted during setup finish before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collect(root, texts);
            System.out.println("screen " + n + ": " + screen.getName() + "\n  texts:" + texts);
            // Setup has already laid out the decor view, so its width and height give the bitmap
            // size; NATIVE graphics mode makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Names such as 1-LaunchActivity.png keep the files in the order the screens were
            // visited.
            File png = new File(dir, n + "-" + screen.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + png);
            // The intent that this activity started becomes the next screen's intent, so its
            // extras carry over; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
            screen = intent == null ? null : Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        }
        server.stop();
    }

    /**
     * Walks the view tree depth first and appends the text of each shown, non-empty TextView in
     * brackets; a hidden view's whole subtree is skipped. Buttons are TextViews, so their labels
     * are included.
     */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
