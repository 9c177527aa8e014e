/*
 * Checks the splash screen end to end on a fresh singleton. It must start MainActivity only after
 * 1400 ms and by 1600 ms, and then finish itself. By then it must have filled the service keys,
 * set the trade SDK's default pid and recorded the screen size. The MainActivity it opens
 * registers itself in Tools.
 */
package com.cytavel.xiaomeixin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.alibaba.sdk.android.trade.TradeConfigs;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.home.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadActivityTest {
  @Test public void splashReadsSettingsStartsSdksAndOpensMain() {
    Tools tools = Tools.getInstance();
    // These three fields are cleared first, so the assertions below prove that this run of the
    // splash fills them, not an earlier test.
    tools.entryData = null;
    tools.screenWidth = null;
    tools.mMainActivity = null;
    assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
    LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
    // Advancing 1400 ms and then 200 more pins the launch between the two. Nothing may start at
    // 1400 ms, but MainActivity must have started by 1600 ms.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
    assertNull(shadowOf(load).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    Intent next = shadowOf(load).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(load.isFinishing());
    for (String key : new String[] {"AVOSCloud_AppId", "AVOSCloud_AppKey", "ALBB_PID"}) {
      assertFalse(key, tools.entryData.get(key).isEmpty());
    }
    // The pid read from the settings is the same string handed to the trade SDK as its default.
    assertEquals(tools.entryData.get("ALBB_PID"), TradeConfigs.defaultTaokePid);
    assertTrue(tools.screenWidth > 0 && tools.screenHeight > 0);
    // MainActivity is built from the very intent the splash sent, so it starts as it would after
    // the splash.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    assertSame(main, tools.mMainActivity);
  }
}
