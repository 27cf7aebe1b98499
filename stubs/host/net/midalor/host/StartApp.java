// The start on the Robolectric host: builds MainActivity, plays the GL surface's part for a few
// seconds of frames and prints what the app logs. Run with: mvn -q test -Dtest=StartApp
package net.midalor.host;

import net.midalor.romaticcandle.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GlHost.surface(activity, 1080, 1920);
        for (int i = 0; i < 180; i++) {
            GlHost.frame(activity, 1 / 60f);
        }
        System.out.println("Rendered " + activity.getGraphics().getFrameId() + " frames");
    }
}
