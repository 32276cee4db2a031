/*
 * Runs one of many unrelated small jobs, picked by the int `type` given at construction, against
 * the object held in `target`. Each branch of `run` casts `target` to the class it expects, so a
 * type number paired with the wrong object fails with a ClassCastException when the job runs, not
 * when it is built. Callers create an instance and then run it or post it to a handler or view.
 * Some branches post `this` again (the deferred map setup, the video trim loop), so one instance
 * can repeat until its stop condition holds. Apart from `target` and `type`, the instance keeps no
 * state; everything else lives in the target objects and the classes they refer to.
 */
package com.facebook.redex;

import app.attachment.Assertions;
import app.attachment.ListenerRegistry;
import app.attachment.LayoutUtils;
import app.attachment.ProbeConstants;
import app.attachment.DeviceServices;
import app.attachment.IteratorAdapter;
import app.attachment.ExperimentPropsWriter;
import app.attachment.PropertyBag;
import app.attachment.FileChangeListeners;
import app.attachment.MetricsSender;
import app.attachment.ExperimentConfig;
import app.attachment.PrefsStore;
import app.attachment.ContactUtils;
import app.attachment.ExecutorProvider;
import app.attachment.NullConstants;
import app.attachment.ContactManager;
import app.attachment.DeviceInfoHolder;
import app.attachment.ChatJid;
import app.attachment.PhoneFormatter;
import app.attachment.TaskScheduler;
import app.attachment.FeatureGate;
import app.attachment.FileCache;
import app.attachment.ContactLookup;
import app.attachment.ContactNames;
import app.attachment.PrefsHolder;
import app.attachment.BitmapCache;
import app.attachment.FileCopyUtils;
import app.attachment.AlertHelper;
import app.attachment.ViewHost;
import app.attachment.MemoryClassCache;
import app.attachment.MediaUploadJob;
import app.attachment.TranscodeProgressReporter;
import app.attachment.ToggleGuard;
import app.attachment.FileChangeListener;
import app.attachment.MapZoomState;
import app.attachment.MapMarker;
import app.attachment.MapPosition;
import app.attachment.LiveMarker;
import app.attachment.MapIconFactory;
import app.attachment.MapRuntimeException;
import app.attachment.DeviceMetricsCollector;
import app.attachment.WorkConstraintsBuilder;
import app.attachment.NetworkType;
import app.attachment.WorkConstraints;
import app.attachment.WorkRequestBuilder;
import app.attachment.WorkRequestBuilderBase;
import app.attachment.BackoffPolicy;
import app.attachment.ExistingWorkPolicy;
import app.attachment.PrivateStatsEvent;
import app.attachment.WorkRequest;
import app.attachment.UploadTask;
import app.attachment.ServiceHelper;
import app.attachment.LocationController;
import app.attachment.LastEventTime;
import app.attachment.MediaMessage;
import app.attachment.MediaType;
import app.attachment.LocationClock;
import app.attachment.DomainFronting;
import app.attachment.MediaBuilder;
import app.attachment.FilterManager;
import app.attachment.LocationUpdate;
import app.attachment.ServiceLocator;
import app.attachment.HttpsResponse;
import app.attachment.EditableMediaItem;
import app.attachment.MediaDownloadManager;
import app.attachment.MessageFactory;
import app.attachment.AutoDownloadPolicy;
import app.attachment.DownloadQueue;
import app.attachment.MessageReference;
import app.attachment.UploadProgress;
import app.attachment.MediaTask;
import app.attachment.ThumbnailRequest;
import app.attachment.LiveLocationFragment;
import app.attachment.FullscreenView;
import app.attachment.FullscreenController;
import app.attachment.FullscreenButton;
import app.attachment.MediaComposerFactory;
import app.attachment.ComposerOptions;
import app.attachment.ThumbnailSpec;
import app.attachment.MediaJob;
import app.attachment.MediaJobFactory;
import app.attachment.MediaJobResult;
import app.attachment.MediaJobCallbacks;
import app.attachment.MediaJobExecutor;
import app.attachment.MediaJobListener;
import app.attachment.MediaJobCompletion;
import app.attachment.ProgressGuard;
import app.attachment.AutoDownloadController;
import app.attachment.AutoDownloadRequest;
import app.attachment.LocationTracker;
import app.attachment.ProjectionHelper;
import app.attachment.MapThreshold;
import app.attachment.MapLocationItem;
import app.attachment.DoodleModel;
import app.attachment.DoodleItem;
import app.attachment.DoodleText;
import app.attachment.DoodleClock;
import app.attachment.TextInputWatcher;
import app.attachment.DownloadScheduler;
import app.attachment.DownloadCallback;
import app.attachment.AutoDownloadCallback;
import app.attachment.MapRefreshTask;
import app.attachment.LocationListenerImpl;
import app.attachment.LocationRegistry;
import app.attachment.LiveLocationHolder;
import app.attachment.KeyboardToggleHolder;
import app.attachment.LocationComparator;
import app.attachment.GroupLiveLocationScreen;
import app.attachment.ChatLiveLocationScreen;
import app.attachment.ResetController;
import app.attachment.ResettableTask;
import app.attachment.AlarmHolder;
import app.attachment.NetworkStateHolder;
import app.attachment.WorkerHolder;
import app.attachment.AvailabilityReceiver;
import app.attachment.FrontingProvider;
import app.attachment.ResetHolder;
import app.attachment.ThumbnailLoader;
import app.attachment.ThumbnailKey;
import app.attachment.ThumbnailCallback;
import app.attachment.ThumbnailRequestItem;
import app.attachment.ListenerItem;
import app.attachment.MediaJobProgress;
import app.attachment.SslFactoryProvider;
import app.attachment.AlarmListenerWrapper;
import app.attachment.AlarmController;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.Business3.R;
import com.google.android.gms.maps.model.LatLng;
import com.lanvedor.Me;
import com.lanvedor.gallerypicker.MediaPickerFragment;
import com.lanvedor.gif_search.GifCacheItemSerializable;
import com.lanvedor.group.NewGroup;
import com.lanvedor.identity.IdentityVerificationActivity;
import com.lanvedor.location.GroupChatLiveLocationsActivity2;
import com.lanvedor.location.LocationSharingService;
import com.lanvedor.location.WaMapView;
import com.lanvedor.mediacomposer.MediaComposerActivity;
import com.lanvedor.mediacomposer.VideoComposerFragment;
import com.lanvedor.mediacomposer.doodle.DoodleView;
import com.lanvedor.quicklog.QplUploadScheduler$QPLUploadWorker;
import com.lanvedor.util.Log;
import com.lanvedor.voipcalling.Voip;

import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public class RunnableEBaseShape0S0100000_I0 extends RunnableEmptyBase implements Runnable {
    /**
     * The object the selected branch works on. It is public and not final, so it can be replaced
     * after construction; whatever it holds must match the class that the branch for `type` casts
     * to.
     */
    public Object target;
    /**
     * Chooses the branch in `run`. It is fixed at construction, and a value with no matching case
     * reaches the default branch and does nothing.
     */
    public final int type;

    /**
     * The caller chooses the branch. The branches that cast to LiveLocationFragment are the
     * cluster update, the sorted list refresh, the plain location update and the listener
     * registration.
     */
    public RunnableEBaseShape0S0100000_I0(LiveLocationFragment liveLocationFragment, int i) {
        this.type = i;
        this.target = liveLocationFragment;
    }

    /**
     * Always selects branch 1, the thumbnail worker loop, because that loop only works with a
     * ThumbnailLoader target.
     */
    public RunnableEBaseShape0S0100000_I0(ThumbnailLoader thumbnailLoader) {
        this.type = 1;
        this.target = thumbnailLoader;
    }

    /**
     * General form: nothing here checks that `obj` is the class that branch `i` casts to.
     */
    public RunnableEBaseShape0S0100000_I0(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each branch either returns or breaks out of the switch. None falls through into the next
        // case, so exactly one job runs per call.
        switch (this.type) {
            case 0: {
                // Pushes the current size of the selection list to the fragment, so the shown
                // count matches the list at the moment this runs.
                MediaPickerFragment mediaPickerFragment = (MediaPickerFragment) this.target;
                mediaPickerFragment.updateSelectionCount(mediaPickerFragment.selectedItems.size());
                return;
            }
            case 1:
                // The loop below returns only when the loader is stopped, so this branch occupies
                // its thread for that whole time. Background priority keeps the decoding from
                // competing with foreground threads.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                while (true) {
                    ThumbnailLoader thumbnailLoader = (ThumbnailLoader) this.target;
                    ArrayList requests = thumbnailLoader.requests;
                    ThumbnailRequestItem thumbnailRequestItem;
                    // The queue is locked only to check it and take one item; the slow cache
                    // lookup and load happen after the lock is released, so other threads can add
                    // requests meanwhile.
                    synchronized (requests) {
                        // Checked under the lock on every pass, so a stop takes effect before the
                        // next request is taken, including right after a wake-up from wait().
                        if (thumbnailLoader.stopped) {
                            return;
                        }
                        if (requests.isEmpty()) {
                            try {
                                // wait() releases the list's lock until another thread notifies on
                                // the same list. An interrupt is swallowed and the loop simply
                                // re-checks `stopped` and the queue.
                                requests.wait();
                            } catch (InterruptedException unused) {
                            }
                            continue;
                        }
                        // remove(0) takes the oldest request first, so requests are served in the
                        // order they were queued.
                        thumbnailRequestItem = (ThumbnailRequestItem) requests.remove(0);
                    }
                    ThumbnailKey thumbnailKey = thumbnailRequestItem.key;
                    BitmapCache bitmapCache = thumbnailLoader.cache;
                    // A cache hit skips loading altogether. `cached` is kept separate from
                    // `loaded` so that the success callback can be given both values.
                    Object cached = bitmapCache.get(thumbnailKey.getCacheKey());
                    Object loaded;
                    if (cached == null) {
                        try {
                            // Any exception from the load is logged and treated like a missing
                            // result, so one bad item cannot end the worker loop.
                            loaded = thumbnailKey.load();
                        } catch (Exception e) {
                            loaded = null;
                            Log.e("mediathumbloader/bitmapLoader error ", e);
                        }
                    } else {
                        loaded = cached;
                    }
                    ThumbnailCallback thumbnailCallback = thumbnailRequestItem.callback;
                    // A non-null result is stored in the cache again even on a hit, under the same
                    // key. The callback is posted through the loader's handler, so it runs on that
                    // handler's thread and not on this worker.
                    if (loaded != null) {
                        bitmapCache.put(thumbnailKey.getCacheKey(), loaded);
                        thumbnailLoader.handler.post(new RunnableEBaseShape1S0300000_I1(thumbnailCallback, loaded, cached, 0));
                        continue;
                    }
                    // A failed or empty load still gets a callback, so the requester is not left
                    // waiting.
                    thumbnailLoader.handler.post(new RunnableEBaseShape6S0100000_I1(thumbnailCallback, 0));
                }
            case 2: {
                // Deletes the file recorded for this cached item; the object itself is not
                // changed.
                String filePath = ((GifCacheItemSerializable) this.target).filePath;
                FileCopyUtils.delete(new File(filePath));
                return;
            }
            case 3: {
                ListenerRegistry listenerRegistry = ((WorkerHolder) this.target).registry;
                // The listener list is walked on the main thread only; the assertion makes any
                // other caller fail early.
                Assertions.assertMainThread();
                Iterator iterator = listenerRegistry.listeners.iterator();
                while (true) {
                    IteratorAdapter iteratorAdapter = (IteratorAdapter) iterator;
                    if (!iteratorAdapter.hasNext()) {
                        return;
                    }
                    ListenerItem listenerItem = (ListenerItem) iteratorAdapter.next();
                    // Only alarm wrappers react: their controller's timer is cancelled before
                    // update(1, true), so the timer cannot fire after the forced update. Other
                    // listener kinds are skipped.
                    if (listenerItem instanceof AlarmListenerWrapper) {
                        AlarmController alarmController = ((AlarmListenerWrapper) listenerItem).controller;
                        alarmController.timer.cancel();
                        alarmController.update(1, true);
                    }
                }
            }
            case 4: {
                ResetController resetController = ((ResetHolder) this.target).controller;
                // With a pending task, cancels it and clears the reference so it is not cancelled
                // twice. With no pending task, nothing happens.
                ResettableTask resettableTask = resetController.pendingTask;
                if (resettableTask != null) {
                    resettableTask.cancel();
                    resetController.pendingTask = null;
                    return;
                }
                break;
            }
            case 5: {
                ToggleGuard toggleGuard = (ToggleGuard) this.target;
                // Deactivates the guard only while it is active, so running this twice is
                // harmless.
                if (toggleGuard.isActive()) {
                    toggleGuard.deactivate(true);
                    return;
                }
                break;
            }
            case 6: {
                Activity activity = (Activity) this.target;
                // The result must be set before finish() to reach the
                // caller.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            // Asks the group screen's controller to refresh.
            case 7:
                ((NewGroup) this.target).controller.refresh();
                return;
            case 8: {
                // First probes the primary endpoint directly. Only if that throws an IOException
                // does it fall back to testing fronting providers one by one until one answers.
                DomainFronting domainFronting = (DomainFronting) this.target;
                try {
                    // On success, the connection held in the service locator under the probe key
                    // is disconnected and the job ends without touching any provider.
                    domainFronting.regdProbe.probe();
                    ((HttpsResponse) ServiceLocator.get(ProbeConstants.REGD)).connection.disconnect();
                    return;
                } catch (IOException e2) {
                    Log.e("DomainFrontingManager/probe-regd/cant connect to regd ", e2);
                    try {
                        // Reloads the provider list; if reading fails, the error is logged and the
                        // current untested list is used as is.
                        domainFronting.loadProviders();
                    } catch (IOException e3) {
                        Log.e("DomainFrontingManager/probe-providers/error getting providers from the file", e3);
                    }
                    List untestedProviders = domainFronting.untestedProviders;
                    // The loop iterates over a shuffled copy because it removes entries from
                    // `untestedProviders` as it goes, which would break an iterator over that
                    // list. Shuffling spreads the tries across providers between runs.
                    ArrayList shuffledProviders = new ArrayList<>(untestedProviders);
                    Collections.shuffle(shuffledProviders);
                    for (FrontingProvider frontingProvider : (ArrayList<FrontingProvider>) shuffledProviders) {
                        boolean reachable;
                        try {
                            // The URL is built from the provider's template by putting "/" in
                            // place of the path placeholder and removing the query string
                            // placeholder.
                            String url = frontingProvider.urlTemplate.replace("{PATH}", "/").replace("{QS}", "");
                            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
                            // Both limits are 60000 ms, so one dead provider can hold this job for
                            // up to about a minute per phase before it moves on.
                            httpsURLConnection.setConnectTimeout(60000);
                            httpsURLConnection.setReadTimeout(60000);
                            httpsURLConnection.setRequestProperty("User-Agent", frontingProvider.userAgent.getValue());
                            // The Host header carries the provider's host while the connection
                            // goes to the host in the URL; this split is what routes the request
                            // through the front.
                            httpsURLConnection.setRequestProperty("Host", frontingProvider.host);
                            httpsURLConnection.setSSLSocketFactory(SslFactoryProvider.getSocketFactory());
                            httpsURLConnection.connect();
                            HttpsResponse httpsResponse = new HttpsResponse(httpsURLConnection);
                            int responseCode;
                            // If reading the status fails, the connection is closed and the error
                            // rethrown. An IOException lands in the outer catch and marks the
                            // provider unreachable; any other Throwable leaves run entirely.
                            try {
                                responseCode = httpsResponse.getResponseCode();
                            } catch (Throwable th) {
                                try {
                                    httpsResponse.connection.disconnect();
                                } catch (Throwable unused) {
                                }
                                throw th;
                            }
                            // Only an exact 200 counts as reachable; a redirect or error status
                            // marks the provider unreachable.
                            reachable = responseCode == 200;
                            httpsResponse.connection.disconnect();
                        } catch (IOException e4) {
                            Log.w(LayoutUtils.builder("domainFrontingProvider/cant reach ").append(frontingProvider.name).append(":")
                                    .append(frontingProvider.urlTemplate).toString(), e4);
                            reachable = false;
                        }
                        // The result lists and the untested list are updated together under the
                        // fronting object's lock, so code that locks the same object never sees a
                        // provider in two states at once.
                        synchronized (domainFronting) {
                            if (reachable) {
                                domainFronting.reachableProviders.add(frontingProvider);
                                untestedProviders.remove(frontingProvider);
                            } else {
                                domainFronting.unreachableProviders.add(frontingProvider);
                                untestedProviders.remove(frontingProvider);
                            }
                        }
                        // Stops at the first reachable provider. Providers not yet tried stay in
                        // the untested list for a later run.
                        if (reachable) {
                            return;
                        }
                    }
                    // Reached only when every shuffled provider failed; each has then moved into
                    // the unreachable list.
                    break;
                }
            }
            case 9: {
                IdentityVerificationActivity identityVerificationActivity = (IdentityVerificationActivity) this.target;
                // Relative-to-self coordinates: the banner starts one full banner height above its
                // place (y = -1.0) and slides down to 0 over 500 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -1.0f, 1, 0.0f);
                translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                translateAnimation.setDuration(500L);
                identityVerificationActivity.banner.startAnimation(translateAnimation);
                // Visibility is set right after starting the animation so the
                // banner appears as it slides.
                identityVerificationActivity.banner.setVisibility(View.VISIBLE);
                return;
            }
            // Updates the verification screen's state with the flag set to true.
            case 10:
                ((IdentityVerificationActivity) this.target).updateState(true);
                return;
            case 11: {
                // Hides the overlay and plays a shrink-and-fade: scale from 1 to 0 around the
                // view's own centre (0.5, 0.5) together with alpha from 1 to 0.
                IdentityVerificationActivity identityVerificationActivity2 = (IdentityVerificationActivity) this.target;
                // The overlay stops taking focus before it is hidden so it no longer intercepts
                // input.
                identityVerificationActivity2.overlay.setFocusable(false);
                identityVerificationActivity2.overlay.setFocusableInTouchMode(false);
                identityVerificationActivity2.overlay.setVisibility(View.GONE);
                // Passing true makes the set use one interpolator for both animations, so the
                // scale and the fade accelerate together.
                AnimationSet animationSet = new AnimationSet(true);
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                animationSet.addAnimation(scaleAnimation);
                animationSet.addAnimation(alphaAnimation);
                animationSet.setInterpolator(new AccelerateInterpolator());
                // The duration comes from the platform's medium animation time, not from a fixed
                // number of milliseconds.
                animationSet.setDuration(identityVerificationActivity2.getResources().getInteger(android.R.integer.config_mediumAnimTime));
                identityVerificationActivity2.overlay.startAnimation(animationSet);
                return;
            }
            // Resets the verification screen's state.
            case 12:
                ((IdentityVerificationActivity) this.target).resetState();
                return;
            // Runs the helper's pending work.
            case 13:
                ((ServiceHelper) this.target).runPending();
                return;
            case 14: {
                // Collects device and app properties into the collector's property bag. Most
                // values are written to slots 0, 1 and 2 of each key, some only to slots 0 and 1,
                // and the identity values only to slot 2.
                DeviceMetricsCollector deviceMetricsCollector = (DeviceMetricsCollector) this.target;
                deviceMetricsCollector.status = NullConstants.NONE;
                DeviceServices deviceServices = deviceMetricsCollector.deviceServices;
                TelephonyManager telephonyManager = deviceServices.getTelephonyManager();
                // Carrier codes are read only for GSM phones whose operator string is 5 or 6
                // characters long; otherwise those keys are not written at all.
                if (telephonyManager != null && telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                    String networkOperator = telephonyManager.getNetworkOperator();
                    if (networkOperator != null) {
                        int length = networkOperator.length();
                        if (length >= 5 && length <= 6) {
                            // The first three digits are the MCC and the rest the MNC, e.g.
                            // "310260" gives 310 and 260, and "26201" gives 262 and 1 (the leading
                            // zero is lost in parsing).
                            String mccDigits = networkOperator.substring(0, 3);
                            String mncDigits = networkOperator.substring(3);
                            Integer mcc;
                            Integer mnc;
                            try {
                                mcc = Integer.valueOf(mccDigits);
                                mnc = Integer.valueOf(mncDigits);
                            } catch (NumberFormatException e5) {
                                Log.w("error parsing mcc/mnc", e5);
                                mnc = null;
                                mcc = null;
                            }
                            PropertyBag propertyBag = deviceMetricsCollector.properties;
                            Long valueOf;
                            if (mcc == null) {
                                valueOf = null;
                            } else {
                                valueOf = (long) mcc.intValue();
                            }
                            propertyBag.set(5, valueOf, 0);
                            propertyBag.set(5, valueOf, 1);
                            propertyBag.set(5, valueOf, 2);
                            Long valueOf2;
                            if (mnc == null) {
                                valueOf2 = null;
                            } else {
                                valueOf2 = (long) mnc.intValue();
                            }
                            propertyBag.set(3, valueOf2, 0);
                            propertyBag.set(3, valueOf2, 1);
                            propertyBag.set(3, valueOf2, 2);
                        }
                    }
                }
                PropertyBag propertyBag2 = deviceMetricsCollector.properties;
                Integer platform = 13;
                propertyBag2.set(11, platform, 0);
                propertyBag2.set(11, platform, 1);
                propertyBag2.set(11, platform, 2);
                propertyBag2.set(17, "2.21.16.20", 0);
                propertyBag2.set(17, "2.21.16.20", 1);
                propertyBag2.set(17, "2.21.16.20", 2);
                // The device string joins manufacturer and model with a dash, e.g. manufacturer
                // "M" and model "X1" give "M-X1".
                String release = Build.VERSION.RELEASE;
                propertyBag2.set(15, release, 0);
                propertyBag2.set(15, release, 1);
                propertyBag2.set(15, release, 2);
                StringBuilder deviceBuilder = new StringBuilder();
                String manufacturer = Build.MANUFACTURER;
                StringBuilder withManufacturer = deviceBuilder.append(manufacturer).append("-");
                String model = Build.MODEL;
                String device = withManufacturer.append(model).toString();
                propertyBag2.set(13, device, 0);
                propertyBag2.set(13, device, 1);
                propertyBag2.set(13, device, 2);
                ActivityManager activityManager = deviceServices.getActivityManager();
                int memoryClass;
                // Without an ActivityManager the memory class falls back to 16. Otherwise the
                // value is also stored in the static MemoryClassCache for other readers.
                if (activityManager == null) {
                    Log.w("memoryclassprovider am=null");
                    memoryClass = 16;
                } else {
                    MemoryClassCache.memoryClass = activityManager.getMemoryClass();
                    memoryClass = activityManager.getMemoryClass();
                }
                Long valueOf3 = (long) memoryClass;
                propertyBag2.set(655, valueOf3, 0);
                propertyBag2.set(655, valueOf3, 1);
                propertyBag2.set(655, valueOf3, 2);
                DeviceInfoHolder deviceInfoHolder = deviceMetricsCollector.deviceInfo;
                Long valueOf4 = (long) ContactUtils.getDeviceClass(deviceInfoHolder, deviceServices);
                propertyBag2.set(689, valueOf4, 0);
                propertyBag2.set(689, valueOf4, 1);
                propertyBag2.set(689, valueOf4, 2);
                Long valueOf5 = (long) ContactUtils.getStorageClass(deviceInfoHolder, deviceServices);
                propertyBag2.set(2617, valueOf5, 0);
                propertyBag2.set(2617, valueOf5, 1);
                propertyBag2.set(2617, valueOf5, 2);
                // The device name, manufacturer and model are written to slots 0 and 1 only,
                // unlike the keys around them.
                String deviceName = Build.DEVICE;
                propertyBag2.set(495, deviceName, 0);
                propertyBag2.set(495, deviceName, 1);
                propertyBag2.set(287, manufacturer, 0);
                propertyBag2.set(287, manufacturer, 1);
                propertyBag2.set(289, model, 0);
                propertyBag2.set(289, model, 1);
                Boolean bool2 = Boolean.FALSE;
                propertyBag2.set(21, bool2, 0);
                propertyBag2.set(21, bool2, 1);
                propertyBag2.set(21, bool2, 2);
                Integer value4 = 4;
                propertyBag2.set(1657, value4, 0);
                propertyBag2.set(1657, value4, 1);
                propertyBag2.set(1657, value4, 2);
                Integer value2 = 2;
                propertyBag2.set(1659, value2, 0);
                propertyBag2.set(1659, value2, 1);
                ExperimentPropsWriter.writeConfig(propertyBag2, ExperimentConfig.CURRENT);
                PrefsHolder prefsHolder = deviceMetricsCollector.abPrefs;
                SharedPreferences preferences;
                String configKey;
                // Preferences are read under the holder's lock; the second block below reuses the
                // `preferences` reference captured here. A missing config key is written as null.
                synchronized (prefsHolder) {
                    preferences = prefsHolder.preferences;
                    configKey = preferences.getString("ab_props:sys:config_key", null);
                }
                propertyBag2.set(4473, configKey, 0);
                propertyBag2.set(4473, configKey, 1);
                Long installAge = ContactUtils.getInstallAge(deviceMetricsCollector.installInfo.installTime);
                propertyBag2.set(6251, installAge, 0);
                propertyBag2.set(6251, installAge, 1);
                String exposureKeys;
                synchronized (prefsHolder) {
                    // The stored set is joined with commas, e.g. {"a", "b"} gives "a,b" in the
                    // set's iteration order; a missing set gives an empty string.
                    Set<String> stringSet = preferences.getStringSet("ab_props:sys:last_exposure_keys", null);
                    exposureKeys = stringSet == null ? "" : TextUtils.join(",", stringSet);
                }
                ExperimentPropsWriter.writeExposureKeys(propertyBag2, exposureKeys);
                Boolean featureEnabled = deviceMetricsCollector.featureFlags.isEnabled();
                propertyBag2.set(7335, featureEnabled, 0);
                propertyBag2.set(7335, featureEnabled, 1);
                MetricsSender metricsSender = deviceMetricsCollector.metricsSender;
                PrefsStore prefsStore = metricsSender.prefs;
                // The id is created only once: on the first run a random UUID is saved with
                // apply() (an asynchronous write) and a PrivateStatsEvent is sent. Later runs
                // reuse the stored id and send nothing.
                String privateStatsId = prefsStore.preferences.getString("private_stats_id", null);
                if (privateStatsId == null) {
                    privateStatsId = UUID.randomUUID().toString();
                    prefsStore.editPreferences().putString("private_stats_id", privateStatsId).apply();
                    metricsSender.sendMetrics(new PrivateStatsEvent(), null, false);
                }
                propertyBag2.set(6005, privateStatsId, 2);
                ContactManager contactManager = deviceMetricsCollector.contactManager;
                // The contact data is loaded before `me` is read. If there is still no own
                // contact, the formatted number is not written.
                contactManager.ensureLoaded();
                Me me = contactManager.me;
                if (me != null) {
                    propertyBag2.set(6833, PhoneFormatter.format(me.cc, me.number), 2);
                    return;
                }
                break;
            }
            case 15: {
                // Maps the monitor's result to a medium code: 0 gives 3, 1 gives 2, any other
                // value gives 1.
                int networkType = ((NetworkStateHolder) this.target).networkMonitor.getNetworkType(true);
                int medium;
                if (networkType == 0) {
                    medium = 3;
                } else {
                    medium = 1;
                    if (networkType == 1) {
                        medium = 2;
                    }
                }
                // MAX_VALUE marks "no MTU found yet" so that Math.min below can take the smallest
                // value seen.
                int mtu = Integer.MAX_VALUE;
                try {
                    List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                    // For medium 3 the MTU is reported as 0 at once, without scanning interfaces.
                    // The interface list is still fetched first, so an error there is logged and
                    // the call after the catch reports (3, 0) instead.
                    if (medium == 3) {
                        Voip.updateNetworkMedium(medium, 0);
                        return;
                    }
                    for (NetworkInterface networkInterface : interfaces) {
                        // Counts only interfaces that are up, not loopback, not virtual and named.
                        // Names starting with "wlan" count for medium 2 and all others for medium
                        // 1. E.g. with medium 1, rmnet0 at 1400 and rmnet1 at 1500 give 1400.
                        if (networkInterface.isUp() && !networkInterface.isLoopback() && !networkInterface.isVirtual()
                                && networkInterface.getName() != null
                                && (networkInterface.getName().toLowerCase(Locale.US).startsWith("wlan") ? medium == 2
                                : medium == 1)) {
                            mtu = Math.min(mtu, networkInterface.getMTU());
                        }
                    }
                } catch (Exception e6) {
                    Log.e(e6);
                }
                // no matching interface reports an MTU
                if (mtu == Integer.MAX_VALUE) {
                    mtu = 0;
                }
                Voip.updateNetworkMedium(medium, mtu);
                return;
            }
            case 16:
                // Passes the monitor's current restrictions to the calling layer.
                Voip.updateNetworkRestrictions(((NetworkStateHolder) this.target).networkMonitor.getRestrictions());
                return;
            case 17: {
                // Uploads the stored .gz log files, then maybe schedules a background upload.
                UploadTask uploadTask = (UploadTask) this.target;
                Semaphore semaphore;
                try {
                    FileCache fileCache = uploadTask.logStore;
                    semaphore = fileCache.lock;
                    // tryAcquire does not block: if another run holds the lock, this run skips
                    // uploading and goes straight to the scheduling check.
                    if (semaphore.tryAcquire()) {
                        File[] files = fileCache.listFiles(".gz");
                        for (int i = 0; i < files.length; i++) {
                            fileCache.upload(files[i]);
                        }
                        semaphore.release();
                    }
                } catch (Throwable th2) {
                    // On any failure the lock is released and the error rethrown, so a failed
                    // upload does not keep later runs out.
                    uploadTask.logStore.lock.release();
                    throw th2;
                }
                FeatureGate featureGate = uploadTask.uploadGate;
                if (featureGate.isEnabled()) {
                    TimeUnit timeUnit = TimeUnit.MINUTES;
                    // The interval comes from config in minutes, e.g. 60 gives 3,600,000 ms. A
                    // last upload two hours ago (7,200,000 ms) is longer than that, so work is
                    // scheduled. A missing timestamp (-1) always gives a gap large enough.
                    long millis = timeUnit.toMillis(featureGate.config.getInt(215));
                    long lastUpload = uploadTask.uploadState.store.preferences.getLong("qpl_last_upload_ts", -1L);
                    // Math.abs makes a stored time that lies in the future also count as a gap, so
                    // a clock set back does not stop uploads.
                    if (millis < Math.abs(System.currentTimeMillis() - lastUpload)) {
                        // The request needs a connected network, waits 5 minutes before its first
                        // try and backs off exponentially starting from 15 minutes.
                        WorkRequestBuilderBase workRequestBuilder = new WorkRequestBuilder(QplUploadScheduler$QPLUploadWorker.class);
                        WorkConstraintsBuilder workConstraintsBuilder = new WorkConstraintsBuilder();
                        workConstraintsBuilder.networkType = NetworkType.CONNECTED;
                        WorkConstraints workConstraints = new WorkConstraints(workConstraintsBuilder);
                        workRequestBuilder.spec.constraints = workConstraints;
                        workRequestBuilder.setInitialDelay(5L, timeUnit);
                        workRequestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15L, timeUnit);
                        WorkRequest workRequest = workRequestBuilder.build();
                        // It is enqueued under a fixed unique name with the KEEP policy.
                        uploadTask.workSchedulerProvider.get().enqueueUniqueWork("name.whatsapp.qpl.upload", ExistingWorkPolicy.KEEP, workRequest);
                        return;
                    }
                }
                break;
            }
            case 18: {
                // The receiver is unregistered and then registered again for the timeout action.
                // The permission argument means only senders holding that permission are delivered
                // to it.
                AvailabilityReceiver availabilityReceiver = ((AlarmHolder) this.target).availabilityReceiver;
                availabilityReceiver.unregister();
                availabilityReceiver.contextHolder.context.registerReceiver(availabilityReceiver, new IntentFilter("com.lanvedor.alarm.AVAILABLE_TIMEOUT"),
                        "com.Business3.permission.BROADCAST", null);
                return;
            }
            case 19: {
                GroupChatLiveLocationsActivity2 groupChatLiveLocationsActivity2 = (GroupChatLiveLocationsActivity2) this.target;
                // Zooms in one step only while the user has not moved the camera and the zoom is
                // 16 or less.
                if (!groupChatLiveLocationsActivity2.userMovedCamera) {
                    MapZoomState mapZoomState = groupChatLiveLocationsActivity2.map;
                    if (mapZoomState != null && mapZoomState.getCameraPosition().zoom <= 16.0f) {
                        groupChatLiveLocationsActivity2.map.zoomIn();
                        return;
                    }
                }
                break;
            }
            case 20: {
                // Applies queued location updates to the map clusters in place when it can, and
                // falls back to a full cluster rebuild when a change does not fit the current
                // grouping.
                LiveLocationFragment liveLocationFragment = (LiveLocationFragment) this.target;
                boolean updating = liveLocationFragment.updating;
                Handler handler = liveLocationFragment.handler;
                // While a list update pass is running (the flag set by the sorted refresh branch),
                // this job retries in 500 ms instead of touching shared state.
                if (updating) {
                    handler.postDelayed(liveLocationFragment.updateRunnable, 500L);
                    return;
                }
                // Pending copies of the update runnable are removed first, so one run handles all
                // queued updates.
                handler.removeCallbacks(liveLocationFragment.updateRunnable);
                Map map = liveLocationFragment.pendingUpdates;
                AbstractCollection updates;
                // The queued updates are copied and cleared under the map's lock; updates that
                // arrive later wait for the next run.
                synchronized (map) {
                    Collection values = map.values();
                    updates = new ArrayList<>(values);
                    map.clear();
                }
                // With no updates, or no projection yet, nothing is changed.
                if (!updates.isEmpty()) {
                    ProjectionHelper projection = liveLocationFragment.getProjection();
                    if (projection != null) {
                        MapThreshold mapThreshold = liveLocationFragment.thresholds;
                        List clusters = liveLocationFragment.clusters;
                        AbstractCollection changedClusters = new HashSet<>();
                        // Each update is matched to the first cluster containing its sender. If no
                        // cluster contains it, the scan runs out of clusters and the whole set is
                        // rebuilt.
                        updateLoop:
                        for (LocationUpdate locationUpdate : (AbstractCollection<LocationUpdate>) updates) {
                            Iterator clusterIterator = clusters.iterator();
                            clusterLoop:
                            while (true) {
                                if (clusterIterator.hasNext()) {
                                    MapLocationItem mapLocationItem = (MapLocationItem) clusterIterator.next();
                                    List members = mapLocationItem.locations;
                                    Iterator memberIterator = members.iterator();
                                    // skip clusters that do not contain this sender
                                    do {
                                        // Moves on to the next cluster once this cluster's members
                                        // are exhausted without a sender match.
                                        if (!memberIterator.hasNext()) {
                                            continue clusterLoop;
                                        }
                                    } while (!((LocationUpdate) memberIterator.next()).jid.equals(locationUpdate.jid));
                                    // For clusters of type 1 the marker is only refreshed;
                                    // position and staleness are not checked.
                                    if (mapLocationItem.type == 1) {
                                        changedClusters.add(mapLocationItem);
                                        break;
                                    }
                                    LocationClock locationClock = mapThreshold.clock;
                                    long age = locationClock.timeSource.currentTimeMillis() - locationUpdate.timestamp;
                                    // An update older than 600,000 ms (10 minutes) is stale, e.g.
                                    // an age of 700,000 ms. If that no longer agrees with the
                                    // cluster's stale status (status 1), the grouping is rebuilt.
                                    boolean stale = age >= 600000L;
                                    boolean markedStale = mapLocationItem.status == 1;
                                    if (stale == markedStale) {
                                        // In a cluster with several members, the update must stay
                                        // within 1.5 times the thresholds of the cluster's screen
                                        // point. E.g. with an x threshold of 40 px the limit is 60
                                        // px, so a member 70 px away forces a rebuild.
                                        if (members.size() != 1) {
                                            Point updatePoint = projection.toScreenLocation(new LatLng(locationUpdate.latitude, locationUpdate.longitude));
                                            Point itemPoint = projection.toScreenLocation(mapLocationItem.getPosition());
                                            if (!(Math.abs(updatePoint.x - itemPoint.x) < mapThreshold.xThreshold * 1.5)
                                                    || !(Math.abs(updatePoint.y - itemPoint.y) < mapThreshold.yThreshold * 1.5)) {
                                                liveLocationFragment.rebuildClusters();
                                                return;
                                            }
                                        }
                                        // The cluster's new screen point must not come closer than
                                        // the thresholds to any other cluster. Clusters of type 1
                                        // with two or fewer members are ignored in this check.
                                        Point clusterPoint = projection.toScreenLocation(mapLocationItem.getPosition());
                                        Iterator otherIterator = clusters.iterator();
                                        while (true) {
                                            if (!otherIterator.hasNext()) {
                                                changedClusters.add(mapLocationItem);
                                                continue updateLoop;
                                            }
                                            MapLocationItem mapLocationItem2 = (MapLocationItem) otherIterator.next();
                                            if (mapLocationItem2 != mapLocationItem && (mapLocationItem2.locations.size() > 2 || 1 != mapLocationItem2.type)) {
                                                Point otherPoint = projection.toScreenLocation(mapLocationItem2.getPosition());
                                                if (Math.abs(otherPoint.x - clusterPoint.x) < mapThreshold.xThreshold
                                                        && Math.abs(otherPoint.y - clusterPoint.y) < mapThreshold.yThreshold) {
                                                    // An overlap leaves this loop and falls through to
                                                    // the rebuild, because the clusters would now have
                                                    // to merge.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when the sender was in no cluster, the staleness changed
                                // or an overlap was found. Rebuilding ends this run, so the
                                // remaining updates are handled by the rebuild.
                                liveLocationFragment.rebuildClusters();
                                return;
                            }
                        }
                        // Only clusters that passed every check reach here; their existing markers
                        // are moved instead of rebuilding the map.
                        for (MapLocationItem mapLocationItem3 : (AbstractCollection<MapLocationItem>) changedClusters) {
                            if (!(liveLocationFragment instanceof GroupLiveLocationScreen)) {
                                ChatLiveLocationScreen chatLiveLocationScreen = (ChatLiveLocationScreen) liveLocationFragment;
                                // On the one-chat screen the marker is made visible if needed,
                                // moved, and the markers refreshed once per cluster.
                                MapMarker mapMarker = (MapMarker) chatLiveLocationScreen.activity.markers.get(mapLocationItem3.id);
                                if (mapMarker != null) {
                                    if (!mapMarker.visible) {
                                        mapMarker.visible = true;
                                        mapMarker.onVisibilityChanged();
                                    }
                                    LatLng position = mapLocationItem3.getPosition();
                                    mapMarker.setPosition(new MapPosition(position.latitude, position.longitude));
                                    chatLiveLocationScreen.refreshMarkers();
                                }
                                continue;
                            }
                            GroupChatLiveLocationsActivity2 groupChatLiveLocationsActivity22 = ((GroupLiveLocationScreen) liveLocationFragment).activity;
                            LiveMarker liveMarker = (LiveMarker) groupChatLiveLocationsActivity22.markers.get(mapLocationItem3.id);
                            if (liveMarker != null) {
                                // On the group screen the marker is shown and moved. Its icon and
                                // title are drawn again only when the stored tag is a cluster
                                // whose type or status differs.
                                if (!liveMarker.isVisible()) {
                                    liveMarker.setVisible(true);
                                }
                                liveMarker.setPosition(mapLocationItem3.getPosition());
                                Object tag = liveMarker.getTag();
                                if (tag instanceof MapLocationItem) {
                                    MapLocationItem previous = (MapLocationItem) tag;
                                    if (previous.type == mapLocationItem3.type && previous.status == mapLocationItem3.status) {
                                        continue;
                                    }
                                    liveMarker.setIcon(MapIconFactory.fromBitmap(groupChatLiveLocationsActivity22.markerRenderer.renderIcon(mapLocationItem3)));
                                    String title = groupChatLiveLocationsActivity22.markerRenderer.getTitle(mapLocationItem3);
                                    try {
                                        liveMarker.delegate.setTitle(title);
                                    } catch (RemoteException e7) {
                                        // A RemoteException from the map marker is wrapped in
                                        // MapRuntimeException, so it leaves run unchecked.
                                        throw new MapRuntimeException(e7);
                                    }
                                }
                            }
                        }
                        // Markers are refreshed and the adapter's observers notified once, after
                        // all changed clusters are handled.
                        liveLocationFragment.refreshMarkers();
                        liveLocationFragment.mapAdapter.observable.notifyChanged();
                        return;
                    }
                }
                break;
            }
            case 21: {
                LiveLocationFragment liveLocationFragment2 = (LiveLocationFragment) this.target;
                // Sets `updating` while the list is rebuilt, so the cluster branch defers instead
                // of running against half-updated data; the flag is cleared at the end.
                liveLocationFragment2.updating = true;
                liveLocationFragment2.beginTrace("group-chat-live-location-ui-update-locations");
                liveLocationFragment2.updateLocations();
                List items = liveLocationFragment2.items;
                ContactManager contactManager = liveLocationFragment2.contactManager;
                ContactLookup contactLookup = liveLocationFragment2.contactLookup;
                ContactNames contactNames = liveLocationFragment2.contactNames;
                // The items are sorted with a comparator built from the contact sources before the
                // list is refreshed.
                Collections.sort(items, new LocationComparator(contactManager, contactLookup, contactNames));
                liveLocationFragment2.updateList(false);
                liveLocationFragment2.mapAdapter.observable.notifyChanged();
                liveLocationFragment2.endTrace();
                liveLocationFragment2.updating = false;
                return;
            }
            // Updates the locations without sorting, tracing or setting the `updating` flag.
            case 22:
                ((LiveLocationFragment) this.target).updateLocations();
                return;
            case 23: {
                // Hides the popup if it is showing, then always resets the toggle button to the
                // keyboard icon.
                KeyboardToggleHolder keyboardToggleHolder = (KeyboardToggleHolder) this.target;
                ToggleGuard popup = keyboardToggleHolder.popup;
                if (popup.isActive()) {
                    popup.deactivate(true);
                }
                keyboardToggleHolder.toggleButton.setImageResource(R.drawable.ib_keyboard);
                return;
            }
            // Both type values run the same refresh on the holder's owner.
            case 24:
            case 25:
                ((LiveLocationHolder) this.target).owner.refresh();
                return;
            // Asks the tracker for a location.
            case 26:
                ((LocationTracker) this.target).requestLocation();
                return;
            case 27: {
                LocationTracker locationTracker = (LocationTracker) this.target;
                // Handles the end of the wait for a location fix.
                locationTracker.timeoutReached = true;
                Location location = locationTracker.lastLocation;
                // If a fix exists and the user has picked nothing, it is shown with a radius of at
                // least 100, e.g. accuracy 35 gives 100 and accuracy 250 gives 250.
                if (location != null && locationTracker.selectedLocation == null) {
                    int max = Math.max((int) location.getAccuracy(), 100);
                    locationTracker.showLocation(locationTracker.lastLocation, max, null, true);
                }
                if (locationTracker.permissions.hasLocationPermission()) {
                    Location location2 = locationTracker.lastLocation;
                    // A fix with accuracy of 200 or better ends the job. E.g. 200.0 stops here,
                    // while 200.5 or no fix goes on to the provider check.
                    if (location2 != null && !(location2.getAccuracy() > 200.0f)) {
                        break;
                    }
                    LocationManager locationManager = locationTracker.deviceServices.getLocationManager();
                    // The alert is shown when the LocationManager exists and either the "gps" or
                    // the "network" provider is off.
                    if (locationManager != null
                            && (!locationManager.isProviderEnabled("gps") || !locationManager.isProviderEnabled("network"))) {
                        AlertHelper.showAlert(locationTracker.activity, 2);
                        return;
                    }
                }
                break;
            }
            // Refreshes the controller's sharing state.
            case 28:
                ((LocationController) this.target).refreshSharingState();
                return;
            case 29: {
                LocationSharingService locationSharingService = (LocationSharingService) this.target;
                // Each of these two branches clears its own pending flag before recomputing the
                // service state, so the update sees that flag cleared.
                locationSharingService.locationPending = false;
                locationSharingService.updateState();
                return;
            }
            case 30: {
                LocationSharingService locationSharingService2 = (LocationSharingService) this.target;
                locationSharingService2.updatePending = false;
                locationSharingService2.updateState();
                return;
            }
            // Updates the controller's notification.
            case 31:
                ((LocationController) this.target).updateNotification();
                return;
            case 32: {
                LiveLocationFragment liveLocationFragment3 = (LiveLocationFragment) this.target;
                ChatJid chatJid = liveLocationFragment3.chatJid;
                LocationListenerImpl locationListenerImpl = new LocationListenerImpl(liveLocationFragment3, chatJid);
                Handler handler3 = liveLocationFragment3.handler;
                // Removing the timeout before posting it again keeps a single pending timeout and
                // restarts its countdown at connectionTimeoutMs.
                Runnable timeoutRunnable = liveLocationFragment3.connectionTimeoutRunnable;
                handler3.removeCallbacks(timeoutRunnable);
                handler3.postDelayed(timeoutRunnable, liveLocationFragment3.connectionTimeoutMs);
                LocationRegistry locationRegistry = liveLocationFragment3.locationRegistry;
                ChatJid connectionToken2 = liveLocationFragment3.chatJid;
                // The chat is added and the listener registered under the registry's lock, so
                // other code holding that lock sees both changes or neither.
                synchronized (locationRegistry.lock) {
                    locationRegistry.chats.add(connectionToken2);
                    locationRegistry.register(locationListenerImpl);
                }
                liveLocationFragment3.rebuildClusters();
                return;
            }
            // Defers map setup while the last event is less than 1000 ms old by posting this same
            // runnable to the map view again; once events have been quiet for a second, the map is
            // created and resumed.
            case 33:
                // retry later while events are still arriving
                if (System.currentTimeMillis() - LastEventTime.timestamp < 1000L) {
                    ((MapRefreshTask) this.target).mapView.postDelayed(this, 1000L);
                    return;
                }
                try {
                    WaMapView waMapView = ((MapRefreshTask) this.target).mapView;
                    waMapView.map.onCreate(null);
                    waMapView.map.onResume();
                } catch (IncompatibleClassChangeError e8) {
                    // An IncompatibleClassChangeError from the map library is only logged, and the
                    // listener is still marked ready.
                    Log.i(e8);
                }
                ((MapRefreshTask) this.target).listener.mapReady = true;
                return;
            case 34:
                // Calls every registered listener in list order; the first one that throws stops
                // the rest.
                for (FileChangeListener fileChangeListener : ((FileChangeListeners) this.target).listeners) {
                    fileChangeListener.onChanged();
                }
                break;
            case 35: {
                AutoDownloadController autoDownloadController = (AutoDownloadController) this.target;
                // The network type is read now and passed into the callback, which runs later on
                // the download manager's queue.
                int networkType = autoDownloadController.networkMonitor.getNetworkType(true);
                MediaDownloadManager downloadManager = autoDownloadController.downloadManager;
                AutoDownloadCallback autoDownloadCallback = new AutoDownloadCallback(autoDownloadController, networkType);
                downloadManager.queue.post(autoDownloadCallback);
                return;
            }
            case 36: {
                // When the offline-complete marker still has not arrived at timeout, only a
                // warning is logged; the flag itself is not changed.
                boolean waiting = ((AutoDownloadController) this.target).waitingForOfflineMarker;
                if (waiting) {
                    Log.w(LayoutUtils.builder("mediaautodownload/timeout getting offline complete marker ").append(waiting)
                            .toString());
                    return;
                }
                break;
            }
            case 37: {
                DownloadQueue downloadQueue = (DownloadQueue) this.target;
                // Adds this queue's key to the shared tracker; the next branch removes it again.
                downloadQueue.tracker.add(downloadQueue.key);
                return;
            }
            case 38: {
                DownloadQueue downloadQueue2 = (DownloadQueue) this.target;
                downloadQueue2.tracker.remove(downloadQueue2.key);
                return;
            }
            case 39: {
                AutoDownloadController autoDownloadController3 = (AutoDownloadController) this.target;
                AbstractCollection collection = autoDownloadController3.pendingRequests;
                AbstractCollection requests;
                // The pending requests are copied and cleared under the collection's lock;
                // requests added later wait for the next run.
                synchronized (collection) {
                    requests = new ArrayList<>(collection);
                    collection.clear();
                }
                // Reads the network type with false, where the other callers in this document pass
                // true.
                int networkType = autoDownloadController3.networkMonitor.getNetworkType(false);
                for (AutoDownloadRequest autoDownloadRequest : (AbstractCollection<AutoDownloadRequest>) requests) {
                    int requestType = autoDownloadRequest.type;
                    MediaMessage mediaMessage;
                    allowed: {
                        // Types 1 and 3 download when the policy allows the message. Type 2
                        // downloads only when it is allowed on the current network. Any other
                        // type, or a refused 1 or 3, is skipped.
                        if (requestType == 1 || requestType == 3) {
                            AutoDownloadPolicy autoDownloadPolicy = autoDownloadController3.policy;
                            mediaMessage = autoDownloadRequest.message;
                            if (autoDownloadPolicy.isAllowed(mediaMessage)) {
                                break allowed;
                            }
                        }
                        if (requestType != 2) {
                            continue;
                        }
                        AutoDownloadPolicy autoDownloadPolicy = autoDownloadController3.policy;
                        mediaMessage = autoDownloadRequest.message;
                        if (!autoDownloadPolicy.isAllowedOnNetwork(networkType, mediaMessage)) {
                            continue;
                        }
                    }
                    // Each allowed request keeps its own source, mode and callback; the final
                    // argument is always true here.
                    autoDownloadController3.downloadManager.download(mediaMessage, requestType, autoDownloadRequest.source, autoDownloadRequest.mode, autoDownloadRequest.callback, true);
                }
                break;
            }
            case 40: {
                UploadProgress uploadProgress = (UploadProgress) this.target;
                // Adds this upload's key to the shared tracker.
                uploadProgress.tracker.add(uploadProgress.key);
                return;
            }
            case 41: {
                MediaTask mediaTask = (MediaTask) this.target;
                DownloadScheduler downloadScheduler = mediaTask.scheduler;
                ThumbnailRequest thumbnailRequest = mediaTask.request;
                // Hands a DownloadCallback for the scheduler and request to the task's runner
                // instead of running it on this thread.
                mediaTask.runner.submit(new DownloadCallback(downloadScheduler, thumbnailRequest));
                return;
            }
            // Runs the scheduler's schedule step.
            case 42:
                ((TaskScheduler) this.target).schedule();
                return;
            case 43: {
                ProgressGuard progressGuard = (ProgressGuard) this.target;
                // Deactivates the guard only if it is active.
                if (progressGuard.guard.isActive()) {
                    progressGuard.guard.deactivate(true);
                    return;
                }
                break;
            }
            case 44: {
                MediaComposerActivity mediaComposerActivity = (MediaComposerActivity) this.target;
                // Prepares processing of the selected media, but only while the screen is resumed
                // and the media is ready; otherwise nothing is started.
                if (mediaComposerActivity.resumed && mediaComposerActivity.mediaReady) {
                    boolean highQuality = mediaComposerActivity.selection.isHighQuality();
                    for (Uri uri : mediaComposerActivity.selection.getItems()) {
                        EditableMediaItem mediaItem = mediaComposerActivity.mediaStore.get(uri);
                        byte mediaTypeValue = mediaComposerActivity.typeDetector.detect(mediaItem);
                        mediaItem.setType(mediaTypeValue);
                        // Only detected type values 1 and 42 get a job here; other items only get
                        // their type set.
                        if (mediaTypeValue != 1 && mediaTypeValue != 42) {
                            continue;
                        }
                        // The job key is the file URI with the edit parameters appended, so the
                        // same file with different edits gives a different key and a new job.
                        Uri.Builder builder = Uri.fromFile(mediaItem.getFile()).buildUpon();
                        FilterManager.appendEditParams(mediaItem, builder);
                        Uri jobKey = builder.build();
                        // an edit that already has its job (an earlier resume) gets no second one
                        if (mediaComposerActivity.pendingJobs.containsKey(jobKey)) {
                            continue;
                        }
                        MediaComposerFactory mediaComposerFactory = mediaComposerActivity.composerFactory;
                        byte byteValue = mediaItem.getType().byteValue();
                        ComposerOptions composerOptions = new ComposerOptions(true, highQuality);
                        ThumbnailSpec thumbnailSpec = mediaComposerFactory.specFactory.create(byteValue, highQuality);
                        // Each job gets a new message reference with a random UUID, and its
                        // UploadProgress is marked started under its own lock before any
                        // processing begins.
                        MediaJob mediaJob = MediaJob.create(composerOptions, 0, MediaType.fromValue(byteValue, 0), jobKey, thumbnailSpec, highQuality, true, true, null, false);
                        MediaBuilder mediaBuilder = mediaComposerFactory.mediaBuilder;
                        MessageFactory messageFactory = mediaBuilder.messageFactory;
                        MessageReference messageReference = messageFactory.createReference(0, UUID.randomUUID().toString());
                        ExecutorProvider executorProvider = mediaBuilder.executorProvider;
                        UploadProgress uploadProgress2 = new UploadProgress(executorProvider, messageFactory, messageReference, true);
                        synchronized (uploadProgress2) {
                            uploadProgress2.started = true;
                        }
                        MediaUploadJob mediaUploadJob = new MediaUploadJob(messageReference, mediaJob, uploadProgress2);
                        String requestId = mediaUploadJob.request.id;
                        mediaUploadJob.logger.setTag(requestId);
                        MediaJobFactory mediaJobFactory = mediaComposerFactory.jobFactory;
                        MediaJobResult mediaJobResult = mediaUploadJob.getResult();
                        MetricsSender mediaLoader2 = mediaJobFactory.metricsSender;
                        TranscodeProgressReporter transcodeProgressReporter = new TranscodeProgressReporter(mediaLoader2);
                        MediaJobCallbacks mediaJobCallbacks = new MediaJobCallbacks(transcodeProgressReporter);
                        MediaType mediaType = mediaJobResult.mediaType;
                        MediaType imageType = MediaType.IMAGE;
                        // Only image-family media types are processed. A job of another type is
                        // built but not stored in pendingJobs, so the item is checked again on the
                        // next run.
                        if (mediaType != imageType && mediaType != MediaType.STATUS_IMAGE && mediaType != MediaType.PREVIEW_IMAGE && mediaType != MediaType.STICKER_IMAGE
                                && mediaType != MediaType.DOCUMENT_IMAGE) {
                            continue;
                        }
                        String path = mediaJobResult.path;
                        MediaJobExecutor mediaJobExecutor = mediaJobCallbacks.executor;
                        MediaJobProgress mediaJobProgress = mediaJobCallbacks.progress;
                        // The output goes to a new file named with a random UUID and ".jpg" in the
                        // result's directory, so jobs never overwrite each other's output.
                        File file = mediaJobFactory.createFile(mediaJobResult.getDirectory(),
                                new StringBuilder().append(UUID.randomUUID().toString()).append(".jpg").toString());
                        ThumbnailSpec resultSpec = mediaJobResult.thumbnailSpec;
                        boolean resultHighQuality = mediaJobResult.highQuality;
                        MediaJobListener mediaJobListener = new MediaJobListener(mediaUploadJob, path, transcodeProgressReporter, mediaJobExecutor, null, mediaJobProgress, file, resultSpec, false, resultHighQuality);
                        // The job always goes to the processor registered for IMAGE, even for
                        // status, preview, sticker or document images.
                        mediaJobFactory.processors.get(imageType).process(mediaUploadJob, mediaJobListener);
                        UploadProgress uploadProgress3 = mediaUploadJob.progress;
                        TranscodeProgressReporter transcodeProgressReporter2 = mediaJobCallbacks.reporter;
                        synchronized (uploadProgress3) {
                            // The reporter is attached under the progress object's lock, after
                            // processing has been started.
                            uploadProgress3.reporter = transcodeProgressReporter2;
                        }
                        mediaComposerFactory.track(mediaUploadJob, mediaJobCallbacks);
                        MediaJobCompletion mediaJobCompletion = new MediaJobCompletion(mediaComposerFactory, mediaUploadJob);
                        Executor executor = mediaComposerFactory.executor;
                        // Completion handling runs on the factory's executor, and the job is
                        // stored under its key last, which marks the edit as handled for later
                        // runs.
                        mediaUploadJob.future.addListener(mediaJobCompletion, executor);
                        mediaComposerActivity.pendingJobs.put(jobKey, mediaUploadJob);
                    }
                }
                break;
            }
            // Makes the host's progress view visible.
            case 45:
                ((ViewHost) this.target).findViewById(R.id.progress).setVisibility(View.VISIBLE);
                return;
            case 46: {
                VideoComposerFragment videoComposerFragment = (VideoComposerFragment) this.target;
                // Polls every 50 ms. Past the trim end, a video pauses and stops polling, while a
                // GIF keeps polling, so playback loops. E.g. with trim 1000 to 4000 ms, position
                // 4020 seeks back to 1000.
                if (videoComposerFragment.videoPlayer.getCurrentPosition() > videoComposerFragment.trimEnd) {
                    if (!videoComposerFragment.isGif) {
                        videoComposerFragment.pausePlayback();
                    } else {
                        videoComposerFragment.timelineView.invalidate();
                        videoComposerFragment.videoPlayer.getHandler().postDelayed(this, 50L);
                    }
                    videoComposerFragment.videoPlayer.seekTo((int) videoComposerFragment.trimStart);
                    return;
                }
                videoComposerFragment.timelineView.invalidate();
                videoComposerFragment.videoPlayer.getHandler().postDelayed(this, 50L);
                return;
            }
            case 47: {
                FullscreenView fullscreenView = (FullscreenView) this.target;
                FullscreenController fullscreenController = fullscreenView.controller;
                FullscreenButton fullscreenButton = fullscreenController.button;
                // Hides the controls only when the button is visible, so running this again does
                // nothing.
                if (fullscreenButton.view.getVisibility() == View.VISIBLE) {
                    Animation animation = FullscreenController.HIDE_ANIMATION;
                    fullscreenButton.view.setVisibility(View.INVISIBLE);
                    fullscreenButton.view.startAnimation(animation);
                    fullscreenView.toolbar.hide(true);
                    fullscreenView.overlay.hide();
                    // The flags are 1286 when not immersive and 1284 when immersive; the two
                    // differ only in the bit of value 2.
                    int flags = (!fullscreenController.immersive ? 1282 : 1280) | 4;
                    fullscreenView.rootView.setSystemUiVisibility(flags);
                    return;
                }
                break;
            }
            case 48: {
                TextInputWatcher textInputWatcher = (TextInputWatcher) this.target;
                // Processes the field's current editable text.
                textInputWatcher.processText(textInputWatcher.editText.getEditableText());
                return;
            }
            case 49: {
                DoodleView doodleView = (DoodleView) this.target;
                DoodleModel doodleModel = doodleView.model;
                // Refreshes the time-dependent items and stops at the first one that changed.
                // Items after it are updated on a later tick, since one redraw is enough.
                for (DoodleItem doodleItem : doodleModel.items) {
                    boolean changed;
                    if (!(doodleItem instanceof DoodleText)) {
                        if (!(doodleItem instanceof DoodleClock)) {
                            changed = false;
                        } else {
                            DoodleClock doodleClock = (DoodleClock) doodleItem;
                            int previousMinute = doodleClock.minute;
                            int previousHour = doodleClock.hour;
                            Calendar now = Calendar.getInstance(doodleClock.settings.getLocale());
                            // Calendar.HOUR is the 12-hour field.
                            doodleClock.hour = now.get(Calendar.HOUR);
                            doodleClock.minute = now.get(Calendar.MINUTE);
                            if (previousMinute == doodleClock.minute) {
                                changed = previousHour != doodleClock.hour;
                            } else {
                                changed = true;
                            }
                        }
                    } else {
                        DoodleText doodleText = (DoodleText) doodleItem;
                        String previousText = doodleText.text;
                        doodleText.refreshText();
                        // Text items compare their text before and after the refresh and lay out
                        // again only when it differs.
                        changed = !previousText.equals(doodleText.text);
                        if (changed) {
                            doodleText.relayout();
                        }
                    }
                    if (changed) {
                        // Marking the cached rendering invalid forces a full redraw.
                        // postInvalidate lets this work even when not run on the UI thread.
                        doodleView.renderer.cacheValid = false;
                        doodleView.postInvalidate();
                        break;
                    }
                }
                boolean hasTimeItems = doodleModel.hasTimeItems();
                Handler handler4 = doodleView.handler;
                Runnable refreshRunnable = doodleView.refreshRunnable;
                // Refreshes every 1000 ms while the model still has time-based items. Once none
                // remain, pending refreshes are removed and polling stops.
                if (hasTimeItems) {
                    handler4.postDelayed(refreshRunnable, 1000L);
                    return;
                }
                handler4.removeCallbacks(refreshRunnable);
                return;
            }
            default:
                // Type values without a case do nothing.
                break;
        }
    }
}
