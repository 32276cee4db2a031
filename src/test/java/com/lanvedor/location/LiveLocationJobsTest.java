package com.lanvedor.location;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.Business3.R;
import com.lanvedor.biz.profile.address.EditBusinessAddressActivity;
import com.lanvedor.contact.PhoneBook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.attachment.BusinessApplication;
import app.attachment.LastEventTime;
import app.attachment.MapLocationItem;
import server.BusinessServer;
import server.City;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveLocationJobsTest {
    static final String GROUP = "120363@g.us", ADA = "5550101@s.business", BO = "5550102@s.business";
    BusinessApplication app;
    BusinessServer server;
    LocationManager locationManager;

    @Before
    public void setUp() {
        app = (BusinessApplication) RuntimeEnvironment.getApplication();
        server = app.get(BusinessServer.class);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Resets a static shared by every test in this process.
        LastEventTime.timestamp = 0; // another test's touches, on its own clock
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static Location fix(String provider, double latitude, double longitude, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        return location;
    }

    @Test
    public void groupLiveLocationsMoveRegroupAndZoom() {
        // named so that the list's order (by name) isn't the order the app holds them in
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The accounts map only needs the two keys here; the values are left null.
        server.accounts.put(ADA, null);
        server.accounts.put(BO, null);
        // Zora is ADA and Henrik is BO, so by name BO comes first, although ADA's number sorts
        // first.
        PhoneBook.install(new Object[]{1L, "Zora", "5550101"}, new Object[]{2L, "Henrik", "5550102"});
        // BO shares first, at about 0.001 degree (some 100 m) from ADA, so their markers stay
        // apart.
        server.shareLocation(GROUP, BO, 38.7100, -9.1400);
        server.shareLocation(GROUP, ADA, 38.7110, -9.1390);
        GroupChatLiveLocationsActivity2 activity = Robolectric.buildActivity(GroupChatLiveLocationsActivity2.class, new Intent().putExtra("jid", GROUP)).setup().get();
        // Gives the activity ten seconds to place the markers and settle the camera at zoom 17.
        idle(10);
        assertEquals(17f, activity.map.getCameraPosition().zoom, 0f);
        assertEquals(BO, activity.markerRenderer.items.get(0).jid);
        assertEquals(2, activity.markers.size());

        // A move of 0.0001 degree only moves BO's marker. There are still two, in the same order.
        server.shareLocation(GROUP, BO, 38.7101, -9.1401);
        idle(0);
        assertEquals(38.7101, activity.markers.get(BO).position.latitude, 1e-9);
        assertEquals(BO, activity.markerRenderer.items.get(0).jid);

        // BO now stands exactly on ADA's point. The two merge into one marker whose title joins
        // both names with ", ".
        server.shareLocation(GROUP, BO, 38.7110, -9.1390);
        idle(0);
        assertEquals(1, activity.markers.size());
        assertTrue(activity.markers.values().iterator().next().title.contains(", "));
        // silent for 11 minutes: greyed
        idle(11 * 60);
        assertEquals(1, ((MapLocationItem) activity.markers.values().iterator().next().tag).status);
    }

    @Test
    public void oneChatsLiveLocationMoves() {
        server.shareLocation(ADA, ADA, 38.7110, -9.1390);
        LiveLocationActivity activity = Robolectric.buildActivity(LiveLocationActivity.class, new Intent().putExtra("jid", ADA)).setup().get();
        idle(1);
        server.shareLocation(ADA, ADA, 38.7200, -9.1500);
        idle(0);
        assertEquals(38.72, activity.markers.get(ADA).position.latitude, 1e-9);
    }

    @Test
    public void currentLocationTimesOutToLastFixAndAsksForProviders() {
        server.cities.add(new City("city-lisbon", "Lisbon", 38.7223, -9.1393));
        // With GPS off, only the network provider can answer, and the providers-off dialog is
        // expected below.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        EditBusinessAddressActivity activity = Robolectric.buildActivity(EditBusinessAddressActivity.class).setup().get();
        activity.findViewById(R.id.use_current_location).performClick();
        idle(1);
        // A 900 m network fix is not accepted at once, so the city field stays empty.
        shadowOf(locationManager).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 38.72, -9.14, 900));
        idle(1);
        assertEquals("", activity.cityView.getText().toString());

        // Past the wait, the activity falls back to that last fix, which the city list resolves to
        // Lisbon.
        idle(15);
        assertEquals("Lisbon", activity.cityView.getText().toString());
        assertEquals(activity.getString(R.string.location_providers_off), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void currentLocationTakesAGoodLastFix() {
        // A 10 m GPS fix known before the request is taken at once.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 38.72, -9.14, 10));
        EditBusinessAddressActivity activity = Robolectric.buildActivity(EditBusinessAddressActivity.class).setup().get();
        activity.findViewById(R.id.use_current_location).performClick();
        idle(1);
        // No update listener is left registered once the known fix has been used.
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void sharingOwnLocation() {
        GroupChatLiveLocationsActivity2 activity = Robolectric.buildActivity(GroupChatLiveLocationsActivity2.class, new Intent().putExtra("jid", GROUP)).setup().get();
        activity.markerRenderer.shareButton.performClick();
        idle(0);
        assertEquals(activity.getString(R.string.live_location_stop_sharing), activity.markerRenderer.shareButton.getText().toString());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).size());
        Intent started = shadowOf(app).getNextStartedService();
        // The service started by the click is created and started here by hand, with start id 1.
        Robolectric.buildService(LocationSharingService.class, started).create().startCommand(0, 1);
        shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 38.71, -9.13, 10));
        idle(2);
        // Index 0 of the stored position is the latitude the service sent.
        assertEquals(38.71, server.liveLocations.get(GROUP).get(BusinessApplication.SIGNED_IN_JID)[0], 1e-9);
        assertEquals(BusinessApplication.SIGNED_IN_JID, activity.markerRenderer.items.get(0).jid);

        activity.markerRenderer.shareButton.performClick();
        idle(0);
        assertEquals(0, shadowOf(notifications).size());
        // Stopping the share stops the same service that was started and removes its notification.
        assertEquals(started.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
        // shared again: it ends after its 15 minutes
        activity.markerRenderer.shareButton.performClick();
        // 15 * 60 s runs the clock through the whole share period.
        idle(15 * 60);
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(activity.getString(R.string.live_location_share), activity.markerRenderer.shareButton.getText().toString());
        assertEquals(started.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
    }
}
