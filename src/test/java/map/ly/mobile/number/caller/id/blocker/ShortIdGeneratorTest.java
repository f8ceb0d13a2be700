package map.ly.mobile.number.caller.id.blocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import map.mobile.number.caller.id.blocker.ShortIdGenerator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShortIdGeneratorTest {
  @Test
  public void idsAreUrlSafeWithFixedFirstCharacter() {
    String id = ShortIdGenerator.generateShortId();
    assertEquals(22, id.length());
    assertTrue(id, id.matches("[c-f][A-Za-z0-9_-]{21}"));
    assertNotEquals(id, ShortIdGenerator.generateShortId());
  }
}
