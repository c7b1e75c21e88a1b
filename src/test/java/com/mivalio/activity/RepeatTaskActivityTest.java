/*
 * Tests the repeat-rule screen by setting its mode, weekdays and end count through its own dialogs
 * and buttons, then saving. A valid rule comes back as the activity result carrying a
 * RepeatTaskModel, and an invalid one raises an alert and keeps the screen open. start clears the
 * shared tap guard and passes the current time as the start date; tap waits past the guard before
 * each click and runs the looper after it.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.mivalio.Backend;
import com.mivalio.R;
import com.mivalio.models.repeatTask.RepeatTaskModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RepeatTaskActivityTest {

    private RepeatTaskActivity screen;

    private void start() throws Exception {
        // Clears the app's double-tap guard, so a tap from an earlier test does not block the
        // first one here.
        Backend.clearTapGuard();
        Intent intent = new Intent().putExtra("repeat_task_start_date", System.currentTimeMillis());
        screen = Robolectric.buildActivity(RepeatTaskActivity.class, intent).setup().get();
    }

    /** A tap after the app's double-tap guard (half a second) has passed. */
    private void tap(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
        // Running the looper after the click shows any dialog it opened, so the caller can read it
        // at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void chooseMode(int index) {
        tap(R.id.etRepeatMode);
        ListView modes = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the mode at this list index; index 1 gives the weekly mode.
        modes.performItemClick(modes.getChildAt(index), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void endAfter(String times) {
        tap(R.id.rbEndsAfter);
        ((TextView) screen.findViewById(R.id.etEndsAfterOccurence)).setText(times);
    }

    private String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void weeklyOnTwoDaysEndingAfterThreeTimesGivesItsSummaryBack() throws Exception {
        start();
        chooseMode(1);
        tap(R.id.tvMonday);
        tap(R.id.tvFriday);
        endAfter("3");
        tap(R.id.btnSaveRepetition);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        RepeatTaskModel rule = shadowOf(screen).getResultIntent().getParcelableExtra("repeat_task_detail");
        assertEquals("Weekly on Monday, Friday till 3 occurrences", rule.getSummary());
        // Weekdays form a seven-entry list of 0 and 1; Monday at index 1 and Friday at index 5 put
        // Sunday at index 0.
        assertEquals(Arrays.asList(0, 1, 0, 0, 0, 1, 0), rule.getRepeatTaskWeekDays());
        assertTrue(rule.isEndsAfter());
        assertEquals(3, rule.getEndsAfterOccurances());
    }

    @Test
    public void aRuleIsRefusedWithoutAWeekdayOrWithTooFewOrTooManyTimes() throws Exception {
        start();
        tap(R.id.btnSaveRepetition);
        // With no weekday picked, saving is refused first.
        assertEquals(screen.getString(R.string.PleaseSelectAtleastOneWeekDay), alert());

        tap(R.id.tvMonday);
        endAfter("1");
        tap(R.id.btnSaveRepetition);
        // One occurrence is below the minimum of two.
        assertEquals(screen.getString(R.string.EndsAfterOccuranceMinimum2), alert());

        chooseMode(3);
        endAfter("3");
        tap(R.id.btnSaveRepetition);
        // In mode index 3, three occurrences run past one year, so the rule is refused.
        assertEquals(screen.getString(R.string.max_repeat_rule_for_a_year), alert());
        assertFalse(screen.isFinishing());
    }
}
