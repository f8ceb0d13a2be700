package map.ly.mobile.number.caller.id.blocker;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app": resolves the MAIN/LAUNCHER activity declared in the manifest, starts it and writes
 * target/screenshots/launch.png. Not matched by surefire's default includes; run it with
 *   mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
  @Test
  @SuppressWarnings("unchecked")
  public void launch() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup()) {
      File png = Screenshots.save(c.get(), "launch");
      System.out.println("Launched " + cls.getName() + ", screenshot: " + png.getAbsolutePath());
    }
  }
}
