package map.ly.mobile.number.caller.id.blocker;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.mobile.number.caller.id.blocker.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new user taps the icon: splash, language page, permission page, then home with its function entries. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
  @Test
  public void firstRunReachesHome() throws Exception {
    MainActivity home = AppFlow.home();
    RecyclerView entries = home.findViewById(R.id.entryListMain);
    assertEquals(11, entries.getAdapter().getItemCount());
  }
}
