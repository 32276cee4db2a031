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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CatalogSettingsActivityTest {
    static final String ME = BusinessApplication.SIGNED_IN_JID;
    BusinessServer server;

    @Before
    public void setUp() {
        for (Object service : ((BusinessApplication) RuntimeEnvironment.getApplication()).services) {
            if (service instanceof BusinessServer) {
                server = (BusinessServer) service;
            }
        }
    }

    CatalogSettingsActivity open() {
        return Robolectric.buildActivity(CatalogSettingsActivity.class).setup().get();
    }

    @Test
    public void turningTheCatalogOnReachesTheServerAndStaysOn() {
        server.catalogVisible.put(ME, false);
        CatalogSettingsActivity activity = open();
        assertFalse(activity.catalogSwitch.isChecked());

        activity.catalogSwitch.performClick();

        assertTrue(server.catalogVisible.get(ME));
        assertTrue(activity.catalogSwitch.isChecked());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutConnectionTheSwitchGoesBackWithTheNoInternetMessage() {
        server.catalogVisible.put(ME, true);
        CatalogSettingsActivity activity = open();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        activity.catalogSwitch.performClick();

        assertTrue(activity.catalogSwitch.isChecked());
        assertTrue(server.catalogVisible.get(ME));
        assertEquals(context.getString(R.string.no_internet_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChangeTheServerCannotApplyShowsTheGenericError() {
        CatalogSettingsActivity activity = open();

        activity.catalogSwitch.performClick();

        assertFalse(activity.catalogSwitch.isChecked());
        assertFalse(server.catalogVisible.containsKey(ME));
        assertEquals(activity.getString(R.string.catalog_something_went_wrong_error), ShadowToast.getTextOfLatestToast());
    }
}
