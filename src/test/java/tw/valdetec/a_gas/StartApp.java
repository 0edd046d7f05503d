package tw.valdetec.a_gas;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tw.valdetec.a_gas.activity.MainActivity;

/**
 * Starts the app as a user would, with Robolectric as its phone: the fuel-info replacement
 * serves stubs/server/data (or -Dfuelinfo.data), the device is set up as for the tests,
 * MainActivity is launched and, once the answers are in, the screen is saved to target/screen.png
 * and its texts are printed. -Dstart.tab=1 or 2 taps that tab first. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        serveFolder(new File(System.getProperty("fuelinfo.data", "stubs/server/data")));

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().visible().get();
        settle();
        String tab = System.getProperty("start.tab", "0");
        if (!tab.equals("0")) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            ViewGroup column = (ViewGroup) content.getChildAt(0);
            ((ViewGroup) column.getChildAt(1)).getChildAt(Integer.parseInt(tab)).performClick();
            settle();
        }

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
        printTexts(decor);
    }

    /** Lets the server's answers arrive and be shown. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            idle();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
