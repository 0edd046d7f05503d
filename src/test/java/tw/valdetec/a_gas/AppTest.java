package tw.valdetec.a_gas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fuelinfo.FuelInfoServer;
import tw.valdetec.a_gas.activity.MainActivity;

/**
 * Runs the app as a user does: the fuel-info replacement serves the files a test gives, the
 * device has location granted (as install grants it) and stands in Taipei.
 */
public abstract class AppTest {

    protected static final double USER_LAT = 25.0478;
    protected static final double USER_LNG = 121.5170;

    protected Context app;
    protected LocationManager locationManager;
    private FuelInfoServer server;

    @Before
    public void setUpDevice() throws Exception {
        // The snackbar queue is a static that outlives a test's looper: a new test starts it empty.
        Field snackbarManager = Class.forName("android.support.design.widget.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbarManager.setAccessible(true);
        snackbarManager.set(null, null);

        app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(USER_LAT);
        location.setLongitude(USER_LNG);
        shadowOf(locationManager).simulateLocation(location);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Serves the given files, name then content, through the JVM's proxy settings; the others
     * hold no data, and a null content leaves a file out, so that its load fails.
     */
    protected void serve(String... namesAndContents) throws Exception {
        Map<String, String> files = new HashMap<>();
        files.put("gas.json", "{\"cache_gas\": {}}");
        files.put("credit_card_v2.json", "{}");
        files.put("gas_stations.json", "[]");
        for (int i = 0; i < namesAndContents.length; i += 2) {
            files.put(namesAndContents[i], namesAndContents[i + 1]);
        }
        File folder = Files.createTempDirectory("fuelinfo").toFile();
        for (Map.Entry<String, String> file : files.entrySet()) {
            if (file.getValue() != null) {
                Files.write(new File(folder, file.getKey()).toPath(), file.getValue().getBytes(StandardCharsets.UTF_8));
            }
        }
        serveFolder(folder);
    }

    /** Serves the data files in this folder through the JVM's proxy settings. */
    protected void serveFolder(File folder) throws Exception {
        server = new FuelInfoServer(folder, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    protected ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().visible();
    }

    protected void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void settle(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The shown view under root that holds exactly this text, or null. */
    protected static View findText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
