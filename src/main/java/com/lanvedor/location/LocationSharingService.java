package com.lanvedor.location;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;

import app.attachment.BusinessApplication;
import app.attachment.ContactManager;
import app.attachment.DeviceServices;
import app.attachment.LocationController;
import app.attachment.PermissionChecker;
import server.BusinessServer;

/** Sends the device's location to the chats the user shares it with (LocationController); stops when there are none. */
public class LocationSharingService extends Service implements LocationListener {
    public boolean locationPending;
    public boolean updatePending;
    public LocationController controller;
    public BusinessServer server;
    public ContactManager contactManager;
    public DeviceServices deviceServices;
    public PermissionChecker permissions;
    public Location location;
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        ((BusinessApplication) getApplication()).inject(this);
        if (permissions.hasLocationPermission()) {
            // GPS fixes come at most every 5 s and after 10 m of movement. They arrive on the main
            // looper, the same thread as handler, so the flags need no locking.
            deviceServices.getLocationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 10f, this, Looper.getMainLooper());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The chats shared with changed: applied on the main thread's next pass (case 30).
        updatePending = true;
        handler.post(new RunnableEBaseShape0S0100000_I0(this, 30));
        // The service is restarted after being killed, with a null intent.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        // Fixes in quick succession are sent once, a second after the first (case 29).
        if (!locationPending) {
            locationPending = true;
            handler.postDelayed(new RunnableEBaseShape0S0100000_I0(this, 29), 1000L);
        }
    }

    /** Sends the latest fix to each chat shared with, once nothing is pending. */
    public void updateState() {
        // Nothing is sent while a posted update is still waiting to run.
        if (locationPending || updatePending) {
            return;
        }
        if (controller.chats.isEmpty()) {
            // With no chats left, the service stops itself.
            stopSelf();
            return;
        }
        for (String chat : controller.chats.keySet()) {
            // Before the first fix, nothing is sent.
            if (location != null) {
                server.shareLocation(chat, contactManager.getMyJid().getRawString(), location.getLatitude(), location.getLongitude());
            }
        }
    }

    @Override
    public void onDestroy() {
        deviceServices.getLocationManager().removeUpdates(this);
        // Drops the pending case 29 and case 30 runnables so none of them runs after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; it is only started.
        return null;
    }
}
