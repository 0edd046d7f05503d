/*
 * Keeps a static reference to the running application and one Volley request queue, so code
 * without a Context can reach both through getInstance. onCreate also configures Parse and saves
 * the current installation in the background. getInstance returns null until onCreate has run.
 */
package tw.valdetec.a_gas;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.parse.Parse;
import com.parse.ParseInstallation;

/**
 * Holds the one Volley request queue that every model sends through, and starts Parse push.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private RequestQueue requestQueue;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId("YOUR_APPLICATION_ID")
                .clientKey("YOUR_CLIENT_KEY")
                .server("https://parse.example/parse/")
                .build());
        // Registers this device for push.
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }

    /**
     * The queue is built on the first request and reused for every later one. It is made from the
     * application context, which lives as long as the process.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }
}
