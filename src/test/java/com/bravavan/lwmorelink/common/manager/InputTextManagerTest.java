/*
 * Checks that InputTextManager keeps the main view enabled only while every registered input holds
 * text. The state is checked again on each change: disabled when built with both inputs empty,
 * still disabled with one filled, enabled with both, and disabled again once one is cleared.
 */
package com.bravavan.lwmorelink.common.manager;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InputTextManagerTest {

    @Test
    public void mainViewIsEnabledOnlyWhileEveryInputHasText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText phone = new EditText(activity);
        EditText code = new EditText(activity);
        Button commit = new Button(activity);
        // The views are never attached to a window; calling setText alone is enough to make the
        // manager re-check.
        InputTextManager.with(activity).addView(phone).addView(code).setMain(commit).build();
        assertFalse(commit.isEnabled());
        phone.setText("13800000000");
        assertFalse(commit.isEnabled());
        code.setText("1234");
        assertTrue(commit.isEnabled());
        phone.setText("");
        assertFalse(commit.isEnabled());
    }
}
