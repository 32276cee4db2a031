package app.attachment;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;
import com.lanvedor.quicklog.QplUploadScheduler$QPLUploadWorker;
import com.lanvedor.voipcalling.Voip;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import server.BusinessServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The merged Runnable's background work, from the system's events or as its callers run it. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    final BusinessApplication app = (BusinessApplication) RuntimeEnvironment.getApplication();
    final UploadTask uploads = app.get(UploadTask.class);

    void send(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(getMainLooper()).idle();
    }

    void run(Object target, int type) {
        new RunnableEBaseShape0S0100000_I0(target, type).run();
    }

    File log(String name) throws Exception {
        File file = new File(uploads.logStore.dir, name);
        file.createNewFile();
        return file;
    }

    @Test
    public void availabilityTimeoutMovesEachAlarmListenerAndCancelsItsTimer() {
        AlarmController alarm = new AlarmController(60000);
        alarm.timer.start();
        app.get(WorkerHolder.class).registry.register(new AlarmListenerWrapper(alarm));
        send("com.lanvedor.alarm.AVAILABLE_TIMEOUT");
        assertEquals(1, alarm.state);
        assertTrue(alarm.byAlarm);
        assertTrue(shadowOf(alarm.timer).isCancelled());
    }

    @Test
    public void connectivityChangeTellsTheCallEngine() throws Exception {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, true, true));
        shadowOf(manager).setRestrictBackgroundStatus(3);
        send(ConnectivityManager.CONNECTIVITY_ACTION);
        // mobile: the smallest MTU of the active physical interfaces but Wi-Fi
        int mtu = 0;
        for (NetworkInterface i : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (i.isUp() && !i.isLoopback() && !i.isVirtual() && !i.getName().startsWith("wlan") && (mtu == 0 || i.getMTU() < mtu)) {
                mtu = i.getMTU();
            }
        }
        assertEquals(1, Voip.medium);
        assertEquals(mtu, Voip.mtu);
        assertEquals(3, Voip.restrictions);
        shadowOf(manager).setActiveNetworkInfo(null);
        send(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(3, Voip.medium);
        assertEquals(0, Voip.mtu);
    }

    @Test
    public void collectorFillsTheDevicePropertiesAndCreatesThePrivateStatsIdOnce() throws Exception {
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperator("310260");
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryClass(192);
        DeviceMetricsCollector collector = new DeviceMetricsCollector(app);
        run(collector, 14);
        Map<Integer, Object> events = collector.properties.slots[0];
        assertEquals(310L, events.get(5));
        assertEquals(260L, events.get(3));
        assertEquals(192L, events.get(655));
        Object id = collector.properties.slots[2].get(6005);
        assertEquals(id, app.get(PrefsStore.class).preferences.getString("private_stats_id", null));
        run(collector, 14);
        assertEquals(id, collector.properties.slots[2].get(6005));
        assertEquals(1, app.get(BusinessServer.class).metrics.size());
    }

    @Test
    public void logsAreUploadedAndTheNextUploadIsScheduled() throws Exception {
        app.get(ExperimentConfig.class).values.put(UploadTask.UPLOAD_GATE, 1);
        app.get(ExperimentConfig.class).values.put(215, 60);
        File log = log("1.gz");
        log("1.tmp");
        run(uploads, 17);
        Map<String, byte[]> uploaded = app.get(BusinessServer.class).perfLogs;
        assertEquals("[1.gz]", uploaded.keySet().toString());
        assertFalse(log.exists());
        JobInfo job = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(QplUploadScheduler$QPLUploadWorker.class.getName(), job.getService().getClassName());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.getNetworkType());
        assertEquals(300000, job.getMinLatencyMillis());
        assertEquals(900000, job.getInitialBackoffMillis());
        // the system runs the job
        log("2.gz");
        Robolectric.buildService(QplUploadScheduler$QPLUploadWorker.class).create().get().onStartJob(null);
        app.get(ExecutorProvider.class).executor.submit(() -> { }).get();
        assertTrue(uploaded.containsKey("2.gz"));
    }

    @Test
    public void noRunUploadsWhileAnotherIs() throws Exception {
        File log = log("1.gz");
        uploads.logStore.lock.acquire();
        run(uploads, 17);
        run(uploads, 17);
        assertTrue(log.exists());
    }

    @Test
    public void providersAreProbedUntilOneAnswersWhenTheEndpointCantBeReached() throws Exception {
        // an HTTPS server here, with a self-signed certificate the probes trust
        char[] password = "password".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(getClass().getResourceAsStream("localhost.keystore"), password);
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("PKIX");
        keyManagers.init(keys, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
        trust.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        SslFactoryProvider.socketFactory = ssl.getSocketFactory();
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/up/") ? 200 : 503, -1);
            exchange.close();
        });
        server.start();
        String base = "https://127.0.0.1:" + server.getAddress().getPort();
        File file = new File(app.getFilesDir(), "providers");
        Files.write(file.toPath(), ("down\t" + base + "/down{PATH}{QS}\th\tUA\nup\t" + base + "/up{PATH}{QS}\th\tUA").getBytes());
        // the direct endpoint answers: no provider is probed
        DomainFronting fronting = new DomainFronting(new RegdProbe(new URL(base)), file);
        run(fronting, 8);
        assertFalse(fronting.loaded);
        // it can't be reached (nothing listens on port 1)
        fronting = new DomainFronting(new RegdProbe(new URL("https://127.0.0.1:1")), file);
        run(fronting, 8);
        server.stop(0);
        assertEquals("up", fronting.reachableProviders.get(0).name);
        // "down" failed if it came first, else it waits untested
        assertEquals(1, fronting.unreachableProviders.size() + fronting.untestedProviders.size());
    }
}
