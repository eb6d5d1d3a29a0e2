/*
 * Walks the app's own navigation from the launcher intent. Each screen gets three seconds of
 * looper time, is printed as a view tree and drawn to a numbered PNG, and the intent it starts
 * next is built into the following screen. The walk ends after ten screens, when nothing further
 * is started, or when a started class cannot be loaded.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import apiserver.ApiServer;
import testsupport.Host;

/**
 * The start command (README): runs the program under Robolectric from its application
 * (MiApplication, the manifest's) and the manifest's launcher intent (LaunchActivity), as a device
 * starts it (a started screen that the manifest does not declare fails the start), with the API
 * server stand-in answering from target/api-data (the launch answer is written there when missing),
 * and follows the screens the program opens by itself. For each screen it prints the views on
 * screen and writes target/screens/NN-Screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    private static ApiServer server;

    @BeforeClass
    public static void startApiServer() throws IOException {
        // The api.data property can point elsewhere. This directory is never emptied, so answers
        // saved there persist from one run to the next.
        File data = new File(System.getProperty("api.data", "target/api-data"));
        data.mkdirs();
        server = new ApiServer(data, 0);
        // Written only when missing, so a launch answer edited in the data directory is kept.
        if (!new File(data, "v1/init/start.json").exists()) {
            // the launch answer the splash needs: the third-party ids (none here)
            server.answer("/v1/init/start", "{\"code\":200,\"message\":\"\",\"data\":{\"login\":{}}}");
        }
        System.setProperty("app.api.server", server.baseUrl());
    }

    @AfterClass
    public static void stopApiServer() {
        server.stop();
    }

    @Test
    public void start() throws IOException {
        Host.install();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        File screens = new File("target/screens");
        screens.mkdirs();
        // Makes starting an undeclared screen fail, as it does on a device.
        shadowOf(app).checkActivities(true);
        Activity screen = startScreen(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // n numbers the PNG files: the first screen is written as 01-<SimpleName>.png, and the
        // walk stops at 10.
        for (int n = 1; n <= 10 && screen != null; n++) {
            Host.run(3000);
            show(screen, new File(screens, String.format("%02d-%s.png", n, screen.getClass().getSimpleName())));
            Intent next = Host.nextScreen(screen);
            // An intent without a component names no class to build, so the walk stops there.
            if (next == null || next.getComponent() == null) {
                System.out.println("no further screen opens");
                break;
            }
            screen = startScreen(next);
        }
    }

    private static Activity startScreen(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            System.out.println("cannot open " + intent.getComponent().getClassName());
            // Returning null ends the loop in start.
            return null;
        }
    }

    private static void show(Activity screen, File png) throws IOException {
        View root = screen.getWindow().getDecorView();
        System.out.println("== screen: " + screen.getClass().getName());
        print(root, 1);
        // A view that was never laid out has size 0, and createBitmap rejects a zero width or
        // height, so each side is at least 1.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }

    private static void print(View view, int depth) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids with no resource entry, such as ids generated at runtime, are printed as numbers
            // instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        // Text is printed only when it is non-empty, which keeps layout-only views on one short
        // line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
