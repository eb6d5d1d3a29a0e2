/*
 * Checks the Router on its own, against the plain Application that @Config names. Before each test
 * the router is initialised with that application. One test builds a route with match, adds typed
 * extras, navigates, and reads the started Intent back from the application's shadow. One sends
 * the notFound builder to the page-not-found screen. One parses a JSON route table from a stream
 * through RouterUtils.
 */
package com.dranono.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Router as the app uses it: Router.init at start, match(url) with extras, then navigate. The route
 * table's asset name is a hidden string, so every url is handed to the system as an action intent.
 */
// the base layer on its own: a plain Application, not the program's MiApplication
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouterTest {

    private Application app;

    @Before
    public void setUp() {
        // This is the Application instance that @Config chose, and it is also the context the
        // tests navigate from.
        app = RuntimeEnvironment.getApplication();
        // Runs before every test, so getInstance() in each test works on a router that already
        // holds this application.
        Router.init(app);
    }

    @Test
    public void matchedRouteCarriesItsExtrasAndNavigatesAsAnActionIntent() {
        RouteBuilder builder = Router.getInstance().match("app://live/room?id=7");
        // The name extra is passed as the int 12 and comes back as the String "12", so withString
        // converts its value to text.
        builder.withInt("count", 3).withString("name", 12).withBoolean("vip", true);

        assertEquals("app://live/room?id=7", builder.getUri().toString());
        // No route entry matched, so navigate has no target class and starts an Intent whose data
        // is the url.
        assertNull(builder.getEntry());
        assertEquals(3, builder.getExtras().getInt("count"));
        assertEquals("12", builder.getExtras().getString("name"));
        assertTrue(builder.getExtras().getBoolean("vip"));

        builder.navigate(app);

        // getNextStartedActivity takes the oldest Intent started on the application and returns
        // null if nothing was started.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("app://live/room?id=7", started.getDataString());
        // Starting an activity from an Application context, rather than an Activity, needs
        // FLAG_ACTIVITY_NEW_TASK, so the test checks that the flag is set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void routeThatMatchesNothingOpensThePageNotFound() {
        Router.getInstance().navigate(app, RouteBuilder.notFound());

        Intent started = shadowOf(app).getNextStartedActivity();
        // The not-found case names its screen by explicit component rather than by url.
        assertEquals(PageNotFoundActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void routeTableIsReadFromJsonIntoEntriesByGroup() {
        // Each top-level key is a group, and each group holds an array of objects with url and
        // className.
        String json = "{\"live\":[{\"url\":\"app://live/room\",\"className\":\"com.example.Room\"}]}";
        Map<String, List<RouteEntry>> table = RouterUtils.parseRouteTable(
                new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));

        RouteEntry entry = table.get("live").get(0);
        assertEquals("app://live/room", entry.url);
        assertEquals("com.example.Room", entry.className);
        // Input that is not JSON yields null, not an exception.
        assertNull(RouterUtils.parseRouteTable(new ByteArrayInputStream("not json".getBytes(StandardCharsets.UTF_8))));
    }
}
