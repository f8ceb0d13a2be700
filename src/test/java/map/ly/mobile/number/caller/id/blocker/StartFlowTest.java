/*
 * Drives the app with Robolectric from a cold start through its onboarding to home, then checks
 * home's function list and that a language picked from home's language tile relabels home. AppFlow
 * carries each navigation step, and its reset after every test lets the next one start as a new
 * user.
 */
package map.ly.mobile.number.caller.id.blocker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.selectlanguage.LangSelectActivity;
import map.mobile.number.caller.id.blocker.EntryItem;
import map.mobile.number.caller.id.blocker.Language;
import map.mobile.number.caller.id.blocker.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new user taps the icon: splash, language page, permission page, then home with its function entries. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
  @After
  public void endProcess() throws Exception {
    AppFlow.reset();
  }

  @Test
  public void firstRunReachesHome() throws Exception {
    MainActivity home = AppFlow.home();
    RecyclerView entries = home.findViewById(R.id.entryListMain);
    // Home lists eleven function entries, so adding or removing an entry must change this count.
    assertEquals(11, entries.getAdapter().getItemCount());
  }

  @Test
  public void languageTileRestartsHomeInTheChosenLanguage() throws Exception {
    LangSelectActivity lang = AppFlow.openTile(AppFlow.home(), EntryItem.LANGUAGE, LangSelectActivity.class);
    RecyclerView languages = lang.findViewById(R.id.rvLanguageLs);
    // Rows are indexed by the Language enum's ordinal, so the list must keep the enum's order; the
    // row must already be bound, or findViewHolderForAdapterPosition returns null.
    languages.findViewHolderForAdapterPosition(Language.SPANISH.ordinal()).itemView.performClick();
    lang.findViewById(R.id.btnConfirmLs).performClick();
    MainActivity home = AppFlow.next(lang, MainActivity.class);
    RecyclerView entries = home.findViewById(R.id.entryListMain);
    // The restarted home binds its rows only when the main looper runs its pending work, so the
    // looper is drained before a row is read.
    shadowOf(Looper.getMainLooper()).idle();
    TextView label = entries.findViewHolderForAdapterPosition(EntryItem.LOCATOR.ordinal()).itemView.findViewById(R.id.tvFunctionNameIfem);
    // The locator entry's label as the Spanish resources give it, showing that the new home was
    // built in the chosen language.
    assertEquals("Localizador de números", label.getText().toString());
  }
}
