package com.bellaza.ole;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.bellaza.ole.home.model.PushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The host's part of the README's start command: starts the stand-in server, launches the app's
 * launcher activity as the manifest declares it, starts each activity the app asks for, lets the
 * app run until MainActivity is in front (or the time is up), then writes a screenshot of the
 * screen in front to target/screen.png and prints the name of the activity in front.
 * It plays the user where the app asks one: a dialog in front is answered by tapping its view with
 * the id named by -Dtap (default "confirm", the first-run agreement's "agree").
 * With -Dpush=<message> it then hands that push message to the app (home.model.PushReceiver).
 * Left out of the test run; started by the README's command: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("port", 0), new File("stubs/server/data"));
        System.setProperty("ole.server", server.url());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
            launch.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            Activity front = start(launch);
            long end = System.currentTimeMillis() + Integer.getInteger("seconds", 60) * 1000L;
            while (System.currentTimeMillis() < end && !front.getClass().getSimpleName().equals("MainActivity")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(50);
                tap(ShadowDialog.getLatestDialog(), System.getProperty("tap", "confirm"));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    front = start(next);
                }
            }
            if (System.getProperty("push") != null) {
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PushReceiver.ACTION)
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra(PushReceiver.EXTRA_MESSAGE, System.getProperty("push")));
            }
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(100);
            }
            View root = front.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("activity in front: " + front.getClass().getName());
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Taps the view with the given id name in the dialog, when the dialog is showing and has one. */
    private static void tap(Dialog dialog, String idName) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", packageName);
        View view = id == 0 ? null : dialog.findViewById(id);
        if (view != null) {
            view.performClick();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
