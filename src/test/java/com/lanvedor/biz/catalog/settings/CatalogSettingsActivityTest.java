package com.lanvedor.biz.catalog.settings;

import android.content.Context;
import android.net.ConnectivityManager;

import com.Business3.R;
import com.lanvedor.biz.catalog.settings.view.activity.CatalogSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.attachment.BusinessApplication;
import server.BusinessServer;
import server.Catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts with the server's catalog state for ME set by the test itself.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogSettingsActivityTest {
    static final String ME = BusinessApplication.SIGNED_IN_JID;
    BusinessServer server;

    @Before
    public void setUp() {
        server = ((BusinessApplication) RuntimeEnvironment.getApplication()).get(BusinessServer.class);
    }

    CatalogSettingsActivity open() {
        return Robolectric.buildActivity(CatalogSettingsActivity.class).setup().get();
    }

    @Test
    public void turningTheCatalogOnReachesTheServerAndStaysOn() {
        server.catalogs.put(ME, new Catalog());
        // A hidden catalog, so the switch starts unchecked.
        server.catalogs.get(ME).visible = false;
        CatalogSettingsActivity activity = open();
        assertFalse(activity.catalogSwitch.isChecked());

        activity.catalogSwitch.performClick();

        assertTrue(server.catalogs.get(ME).visible);
        assertTrue(activity.catalogSwitch.isChecked());
        // A change that succeeds shows no toast at all.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutConnectionTheSwitchGoesBackWithTheNoInternetMessage() {
        server.catalogs.put(ME, new Catalog());
        CatalogSettingsActivity activity = open();
        Context context = RuntimeEnvironment.getApplication();
        // Disconnected only after opening, so the first load succeeds and the switch starts
        // checked.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        activity.catalogSwitch.performClick();

        // The switch goes back to where it was and the server is never asked.
        assertTrue(activity.catalogSwitch.isChecked());
        assertTrue(server.catalogs.get(ME).visible);
        assertEquals(context.getString(R.string.no_internet_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChangeTheServerCannotApplyShowsTheGenericError() {
        // With no catalog for ME the server cannot apply the change. The switch goes back and no
        // catalog is created.
        CatalogSettingsActivity activity = open();

        activity.catalogSwitch.performClick();

        assertFalse(activity.catalogSwitch.isChecked());
        assertFalse(server.catalogs.containsKey(ME));
        assertEquals(activity.getString(R.string.catalog_something_went_wrong_error), ShadowToast.getTextOfLatestToast());
    }
}
