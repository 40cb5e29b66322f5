package com.jk.translation.excellent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README's start command): runs the app in Robolectric from its launcher
 * activity as the host would, prints the texts on screen at each step and writes a screenshot of
 * each tab to target/screenshots. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    @Test
    public void start() {
        Host host = Host.launch();
        show(host, "Splash + agreement", "1-splash");
        host.click("同意");
        show(host, "after the agreement", "2-after-agreement");
        // a non-VIP user in pay mode first sees the VIP offer over the main screen
        AppTestSupport.leaveOffer(host);
        show(host, "Home", "4-home");
        host.click(R.id.rb_tab_history);
        show(host, "History", "5-history");
        host.click(R.id.rb_tab_me);
        show(host, "Mine", "6-mine");
        host.close();

        Host again = Host.launch();
        again.idle();
        System.out.println("== second start, no agreement: " + again.activities());
        again.close();
    }

    private static void show(Host host, String step, String shot) {
        System.out.println("== " + step + " (" + host.top().getClass().getSimpleName() + ")");
        System.out.println(host.text());
        System.out.println("-> " + host.screenshot(shot));
    }
}
