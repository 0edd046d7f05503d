package tw.valdetec.a_gas;

import com.parse.ParseReset;

/**
 * Robolectric runs this in place of MyApplication: Parse is reset first, then the app starts as
 * it does.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        ParseReset.reset();
        super.onCreate();
    }
}
