package com.lanvedor.biz.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.Business3.R;
import com.lanvedor.biz.profile.address.EditBusinessAddressActivity;
import com.lanvedor.biz.profile.address.SetBusinessAddressActivity;
import com.lanvedor.connectedaccounts.ConnectedAccountsActivity;
import com.lanvedor.connectedaccounts.fb.FacebookLinkedAccountActivity;
import com.lanvedor.connectedaccounts.ig.InstagramLinkedAccountActivity;
import com.lanvedor.contentprovider.MediaProvider;
import com.lanvedor.registration.ChangeBusinessNameActivity;
import com.lanvedor.registration.VerifyPhoneNumber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.ZipInputStream;

import app.attachment.BusinessApplication;
import app.attachment.FacebookAccount;
import app.attachment.InstagramAccount;
import app.attachment.PrefsStore;
import app.attachment.ReportActivity;
import linking.AccountLinking;
import server.BusinessServer;
import server.City;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Business profile screens run under Robolectric against the application's BusinessServer. Every
 * test has Lisbon, with one postal code, as a known city.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    static final String ME = BusinessApplication.SIGNED_IN_JID;
    BusinessApplication app;
    BusinessServer server;

    @Before
    public void setUp() {
        app = (BusinessApplication) RuntimeEnvironment.getApplication();
        server = app.get(BusinessServer.class);
        // The location and postal-code lookups in these tests both resolve to this city.
        City lisbon = new City("city-lisbon", "Lisbon", 38.7223, -9.1393);
        lisbon.postalCodes.add("1100-148");
        server.cities.add(lisbon);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void invalidAddressLineShowsError() {
        EditBusinessAddressActivity activity = Robolectric.buildActivity(EditBusinessAddressActivity.class).setup().get();
        activity.line1Edit.setText("Rua <Augusta>");
        activity.line2Edit.setText("Floor 2");
        // The line errors are checked after the main looper clock moves on by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(activity.getString(R.string.edit_business_address_generic_error_for_invalid_text), activity.line1Layout.getError().toString());
        assertNull(activity.line2Layout.getError());
    }

    @Test
    public void addressFromCurrentLocation() {
        // Sets up permission, enabled location and a last GPS fix at (38.71, -9.14), near the
        // seeded Lisbon coordinates, so the lookup picks city-lisbon.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(38.71);
        here.setLongitude(-9.14);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        EditBusinessAddressActivity activity = Robolectric.buildActivity(EditBusinessAddressActivity.class).setup().get();

        activity.findViewById(R.id.use_current_location).performClick();
        idle();
        assertEquals("Lisbon", activity.cityView.getText().toString());
        assertEquals("city-lisbon", activity.locationDetails.cityId);

        // With no active network, the same button only toasts the no-internet failure.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.use_current_location).performClick();
        idle();
        assertEquals(activity.getString(R.string.permission_location_access_address_from_current_location_failed_no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmCityOfPostalCode() {
        EditBusinessAddressActivity activity = Robolectric.buildActivity(EditBusinessAddressActivity.class).setup().get();
        activity.line1Edit.setText("Rua Augusta 12");
        activity.postalCodeEdit.setText("1100-148");
        // Done on the postal code asks the user to confirm "Rua Augusta 12, 1100-148 Lisbon". The
        // city is filled only after the positive button.
        activity.postalCodeEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("Rua Augusta 12, 1100-148 Lisbon"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Lisbon", activity.cityView.getText().toString());
        assertEquals("city-lisbon", activity.locationDetails.cityId);
    }

    @Test
    public void refusedAddressMarksTheField() {
        SetBusinessAddressActivity activity = Robolectric.buildActivity(SetBusinessAddressActivity.class).setup().get();
        // new char[120] holds NUL characters, so replacing them gives 120 'a's, over the
        // 100-character limit.
        activity.addressField.editText.setText(new String(new char[120]).replace('\0', 'a'));
        activity.findViewById(R.id.save).performClick();
        idle();

        // The plural is looked up with quantity 100 and formatted with 100.
        assertEquals(activity.getResources().getQuantityString(R.plurals.business_edit_profile_cannot_be_longer_than, 100, 100), activity.addressField.errorView.getError().toString());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .equals(activity.getString(R.string.business_edit_profile_failure_validation)));
        // Nothing is stored: either no profile exists or it has no address.
        assertTrue(server.profiles.get(ME) == null || server.profiles.get(ME).address == null);

        activity.addressField.editText.setText("Rua Augusta 12, Lisbon");
        activity.findViewById(R.id.save).performClick();
        // A valid address is stored and the screen finishes without idling first.
        assertEquals("Rua Augusta 12, Lisbon", server.profiles.get(ME).address);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changeBusinessName() {
        // AsyncTasks run inline, so the name change finishes within idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ChangeBusinessNameActivity activity = Robolectric.buildActivity(ChangeBusinessNameActivity.class).setup().get();
        activity.nameInput.setText("Lisbon Bakery");
        activity.saveController.performClick();
        idle();

        assertEquals("Lisbon Bakery", server.profiles.get(ME).name);
        // On success, passive mode is off, push_name holds the new name, no pending update is
        // left, and the analytics line is logged.
        assertFalse(server.profiles.get(ME).passive);
        PrefsStore prefs = app.get(PrefsStore.class);
        assertEquals("Lisbon Bakery", prefs.preferences.getString("push_name", null));
        assertNull(prefs.preferences.getString("biz_pending_name_update", null));
        assertTrue(server.analyticsEvents.contains("name-change state=4 result=1"));
        assertEquals(activity.getString(R.string.business_name_changed, "Lisbon Bakery"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // A name the policy refuses stays on the screen, with save off, and is not stored.
        ChangeBusinessNameActivity again = Robolectric.buildActivity(ChangeBusinessNameActivity.class).setup().get();
        again.nameInput.setText("Official Bakery");
        again.saveController.performClick();
        idle();
        // A refused name disables save until the text changes.
        assertEquals(again.getString(R.string.business_name_not_allowed), again.nameInput.getError().toString());
        assertFalse(again.saveController.isEnabled());
        assertEquals("Lisbon Bakery", server.profiles.get(ME).name);
        again.nameInput.setText("Bakery of Lisbon");
        assertTrue(again.saveController.isEnabled());

        // The connection drops once the certificate holds the name: passive mode stays on, a failure.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Copies the current network info, but checks isConnected against the server on every
        // call. It stays true until the server holds "Bakery of Lisbon".
        shadowOf(connectivity).setActiveNetworkInfo(new NetworkInfo(connectivity.getActiveNetworkInfo()) {
            @Override
            public boolean isConnected() {
                return !"Bakery of Lisbon".equals(server.profiles.get(ME).name);
            }
        });
        ChangeBusinessNameActivity dropped = Robolectric.buildActivity(ChangeBusinessNameActivity.class).setup().get();
        dropped.nameInput.setText("Bakery of Lisbon");
        dropped.saveController.performClick();
        idle();
        // After the drop, push_name keeps the old name and the new one waits in
        // biz_pending_name_update.
        assertEquals("Lisbon Bakery", prefs.preferences.getString("push_name", null));
        assertEquals("Bakery of Lisbon", prefs.preferences.getString("biz_pending_name_update", null));
        assertEquals(dropped.getString(R.string.business_name_change_failed),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void connectedAccountsOverview() {
        FacebookAccount page = new FacebookAccount();
        page.pageId = "lisbonbakery";
        page.name = "Lisbon Bakery";
        // The page is known to AccountLinking but not yet linked on the profile. The top banner
        // shows; the connect-more section and the footer stay hidden.
        app.get(AccountLinking.class).facebookAccount = page;
        ConnectedAccountsActivity activity = Robolectric.buildActivity(ConnectedAccountsActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connected_accounts_top_banner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.connect_more_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.connected_accounts_footer).getVisibility());

        activity.findViewById(R.id.connected_accounts_top).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_connect_facebook_account_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("Lisbon Bakery", server.profiles.get(ME).facebook.name);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tag_connect_facebook_account_dialog"));
        assertEquals(View.GONE, activity.findViewById(R.id.connected_accounts_top_banner).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connect_more_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connected_accounts_footer).getVisibility());
        assertEquals("Lisbon Bakery", ((TextView) activity.findViewById(R.id.connected_accounts_top).findViewById(R.id.account_title)).getText().toString());
        assertEquals("Instagram", ((TextView) activity.findViewById(R.id.connected_accounts_bottom).findViewById(R.id.account_title)).getText().toString());

        // Once linked, the top entry opens the Facebook linked-account screen instead of the
        // connect dialog.
        activity.findViewById(R.id.connected_accounts_top).performClick();
        assertEquals(FacebookLinkedAccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linkedAccountScreens() {
        FacebookAccount page = new FacebookAccount();
        page.pageId = "lisbonbakery";
        page.name = "Lisbon Bakery";
        page.toggleState = "on";
        page.importMode = "import";
        // toggleState "on" shows the import switch checked.
        server.linkFacebook(ME, page);
        FacebookLinkedAccountActivity facebook = Robolectric.buildActivity(FacebookLinkedAccountActivity.class).setup().get();
        assertEquals("Lisbon Bakery", text(facebook, R.id.connected_account_title));
        assertEquals(facebook.getString(R.string.settings_connected_accounts_facebook_connected_manage_account_button), text(facebook, R.id.manage_facebook_page));
        assertTrue(((CompoundButton) facebook.findViewById(R.id.import_profile_switch)).isChecked());
        facebook.findViewById(R.id.manage_facebook_page).performClick();
        // The manage button opens the page URL built from pageId.
        assertEquals(Uri.parse("https://www.facebook.com/lisbonbakery"), shadowOf(facebook).getNextStartedActivity().getData());

        // Not linked: the Instagram screen closes; linked: it shows the name and the handle.
        assertTrue(Robolectric.buildActivity(InstagramLinkedAccountActivity.class).setup().get().isFinishing());
        InstagramAccount account = new InstagramAccount();
        account.username = "lisbonbakery";
        account.fullName = "Lisbon Bakery";
        server.linkInstagram(ME, account);
        InstagramLinkedAccountActivity instagram = Robolectric.buildActivity(InstagramLinkedAccountActivity.class).setup().get();
        assertEquals("Lisbon Bakery", text(instagram, R.id.connected_account_title));
        assertEquals("lisbonbakery", text(instagram, R.id.connected_account_ig_handle));
    }

    @Test
    public void shareActivityReport() throws Exception {
        server.updateBusinessName(ME, "Lisbon Bakery");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        activity.findViewById(R.id.request_report).performClick();
        // Dialog 127 shows while the report is built and is gone after idle().
        assertTrue(shadowOf(activity).getDialogById(127).isShowing());
        idle();

        assertNull(shadowOf(activity).getDialogById(127));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/zip", send.getType());
        Uri report = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Report files are numbered per request: the first is _1, and the request from
        // VerifyPhoneNumber below gets _2.
        assertEquals(MediaProvider.buildUri("business_activity_report", "business_activity_report_1.zip"), report);
        // The uri path is resolved under the files directory. The first zip entry names the
        // business.
        try (InputStream in = new FileInputStream(new File(app.getFilesDir(), report.getPath())); ZipInputStream zip = new ZipInputStream(in)) {
            zip.getNextEntry();
            assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains("Business: Lisbon Bakery"));
        }

        VerifyPhoneNumber verify = Robolectric.buildActivity(VerifyPhoneNumber.class).setup().get();
        shadowOf(verify).clickMenuItem(R.id.menuitem_business_activity_report);
        idle();
        Intent again = shadowOf(verify).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaProvider.buildUri("business_activity_report", "business_activity_report_2.zip"), again.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
