/*
 * Drives the status screen the way a user would: it taps the first category on MainActivity,
 * starts Shayari_Master with the intent that tap produces, waits for the screen's background load,
 * then presses its buttons and checks the shown text, the counter, the clipboard and the started
 * intents. The counter reads as the category name, then a zero-based index over the row count. The
 * load runs on AsyncTask's serial executor and its result reaches the views through the main
 * looper, so load must run before any check on the rows.
 */
package com.zallazo.marathistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class Shayari_MasterTest {

    /**
     * The first category's three rows in order; SECOND holds a newline, so the checks also show
     * that line breaks survive display and sharing.
     */
    private static final String FIRST = "तू माझ्या आयुष्यातलं सर्वात सुंदर स्वप्न आहेस.";
    private static final String SECOND = "तुझ्या हसण्यात माझं जग आहे.\nतू सोबत असलीस की सगळं सोपं वाटतं.";
    private static final String THIRD = "प्रेम म्हणजे एकमेकांना समजून घेणं.";

    /** Starts the app, taps the first category and returns the intent that the tap starts. */
    private Intent tapFirstCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.category_list);
        // Three labels, so position 0 maps to catid 1.
        assertEquals(3, list.getAdapter().getCount());
        // The listener never reads the clicked view, so a null view is enough here.
        list.performItemClick(null, 0, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the first category's screen and waits for its Task to load the rows. */
    private Shayari_Master open() throws InterruptedException {
        return load(Robolectric.buildActivity(Shayari_Master.class, tapFirstCategory()).setup().get());
    }

    private Shayari_Master load(Shayari_Master screen) throws InterruptedException {
        // The serial executor runs one task at a time in submission order, so this latch opens
        // only after the screen's earlier query task has finished. Idling the main looper then
        // runs the result handler that fills the views.
        CountDownLatch latch = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
        latch.await();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private void assertShows(Shayari_Master screen, String text, String counter) {
        assertEquals(text, ((TextView) screen.findViewById(R.id.main_SS)).getText().toString());
        assertEquals(counter, ((TextView) screen.findViewById(R.id.title_lable)).getText().toString());
    }

    @Test
    public void tappingACategoryOpensItsFirstStatus() {
        Intent intent = tapFirstCategory();
        assertEquals(Shayari_Master.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("shayaricat", -1));
        assertEquals("प्रेम", intent.getStringExtra("shayariname"));
        assertEquals("प्रेम", intent.getStringExtra("catname"));
        assertEquals(0, intent.getIntExtra("position", -1));
    }

    @Test
    public void showsTheFirstStatusAsPlainTextWithItsCounterAndBothBanners() throws Exception {
        Shayari_Master screen = open();
        // Index 0 of 3 rows: the counter is zero-based while the count is the row total.
        assertShows(screen, FIRST, "प्रेम : 0 / 3");
        assertTrue(screen.findViewById(R.id.adView) instanceof AdView);
        assertTrue(screen.findViewById(R.id.adView1) instanceof AdView);
    }

    @Test
    public void nextMovesOnAndWrapsFromTheLastToTheFirst() throws Exception {
        Shayari_Master screen = open();
        screen.findViewById(R.id.btn_next).performClick();
        assertShows(screen, SECOND, "प्रेम : 1 / 3");
        screen.findViewById(R.id.btn_next).performClick();
        assertShows(screen, THIRD, "प्रेम : 2 / 3");
        screen.findViewById(R.id.btn_next).performClick();
        // Next on the last index, 2, wraps to 0 instead of running past the end.
        assertShows(screen, FIRST, "प्रेम : 0 / 3");
    }

    @Test
    public void nextAndBackWaitForTheRowsToLoad() throws Exception {
        // This blocking task is queued first, so it holds the executor and the screen's query
        // cannot run while the two clicks arrive.
        CountDownLatch query = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try { query.await(); } catch (InterruptedException e) { throw new RuntimeException(e); }
        });
        Shayari_Master screen = Robolectric.buildActivity(Shayari_Master.class, tapFirstCategory()).setup().get();
        try {
            screen.findViewById(R.id.btn_next).performClick();
            screen.findViewById(R.id.btn_back).performClick();
        } finally {
            // Released in finally so that the executor is not left blocked if a click throws.
            query.countDown();
        }
        // Still at index 0 after loading, so clicks made before the rows existed changed nothing.
        assertShows(load(screen), FIRST, "प्रेम : 0 / 3");
    }

    @Test
    public void backMovesBackAndStaysAtTheFirst() throws Exception {
        Shayari_Master screen = open();
        screen.findViewById(R.id.btn_next).performClick();
        screen.findViewById(R.id.btn_back).performClick();
        assertShows(screen, FIRST, "प्रेम : 0 / 3");
        // Back at index 0 stays at 0; unlike next, it does not wrap.
        screen.findViewById(R.id.btn_back).performClick();
        assertShows(screen, FIRST, "प्रेम : 0 / 3");
    }

    @Test
    public void copyPutsTheShownStatusOnTheClipboard() throws Exception {
        Shayari_Master screen = open();
        screen.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(FIRST, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast text ends with a space, and the check compares it exactly.
        assertEquals("copied ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bothShareButtonsOfferTheAppLinkAndTheShownStatus() throws Exception {
        Shayari_Master screen = open();
        // Moves to SECOND so the check proves that sharing uses the shown status, not the first
        // one.
        screen.findViewById(R.id.btn_next).performClick();
        for (int button : new int[] {R.id.btn_wp, R.id.btn_share}) {
            screen.findViewById(button).performClick();
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.startsWith(screen.getString(R.string.app_name)));
            // The shared text runs from the app name to the store id, then a blank line, then the
            // status with its newline kept.
            assertTrue(text, text.endsWith("details?id=com.zallazo.marathistatus\n\n" + SECOND));
        }
    }

    @Test
    public void homeOpensTheCategoryList() throws Exception {
        Shayari_Master screen = open();
        screen.findViewById(R.id.back_home).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
