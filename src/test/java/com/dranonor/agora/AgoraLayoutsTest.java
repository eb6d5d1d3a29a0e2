package com.dranonor.agora;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every agora layout inflates with the real view classes it names (the screens whose classes are
 * still out of the build excepted).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AgoraLayoutsTest {

    // layouts of screens still out of the build: they name views that are not built yet
    private static final List<String> OUT = Arrays.asList("agora_activity_live", "agora_layout_portrait_live_item");

    public static class ThemedActivity extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void agoraLayoutsInflate() throws Exception {
        Activity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (!name.startsWith("agora_") || OUT.contains(name)) {
                continue;
            }
            count++;
            try {
                inflater.inflate(field.getInt(null), new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
        }
        assertTrue("no agora layouts", count > 100);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
