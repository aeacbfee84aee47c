/*
 * Drives the sign-up dialog with bad input and reads the error each field wrapper shows. The
 * checks run in order (name, e-mail, password), and a failed check must leave the dialog showing
 * and the login screen running.
 */
package com.ixritec.news.ui.login;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.ixritec.news.R;
import com.ixritec.news.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.ixritec.news.ui.login.LoginJobsTest.dialog;
import static com.ixritec.news.ui.login.LoginJobsTest.error;
import static com.ixritec.news.ui.login.LoginJobsTest.fill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The sign-up dialog's checks: name, then e-mail, then password, each stopping the submit with its message.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogRulesTest {

    @Test
    public void signUpChecksTheNameThenTheEmailThenThePassword() {
        AppHost host = new AppHost(new File(System.getProperty("java.io.tmpdir"), "screens/login-rules"));
        LoginActivity login = (LoginActivity) host.launch(new Intent(AppHost.app(), LoginActivity.class));
        // The sign-up button opens the dialog, which dialog() then takes as the latest dialog
        // shown.
        login.findViewById(R.id.signup).performClick();
        AlertDialog dialog = dialog();

        // "  Bo  " is six characters untrimmed, yet it must fail the four-letter rule, so the name
        // is checked without its spaces. The e-mail reads "null" because the check stops at the
        // name; error() turns a missing error into that string.
        fill(dialog, "  Bo  ", "reader@", "12345");
        assertEquals("Use at least 4 letters", error(dialog, R.id.fullnameWrapper));
        assertEquals("null", error(dialog, R.id.emailWrapper));

        // Both an empty address and one with nothing after the @ must fail.
        fill(dialog, "Bobby", "", "12345");
        assertEquals("Enter a valid email", error(dialog, R.id.emailWrapper));
        fill(dialog, "Bobby", "reader@", "12345");
        assertEquals("Enter a valid email", error(dialog, R.id.emailWrapper));

        // "12345" has five characters, one short of the six the password needs.
        fill(dialog, "Bobby", "bobby@example.com", "12345");
        assertEquals("null", error(dialog, R.id.emailWrapper));
        assertEquals("Use at least 6 characters", error(dialog, R.id.passwordWrapper));
        assertTrue(dialog.isShowing());
        assertFalse(login.isFinishing());
    }
}
