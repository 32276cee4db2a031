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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import server.BusinessServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    final BusinessApplication app = (BusinessApplication) RuntimeEnvironment.getApplication();

    void send(String action) {
        app.sendBroadcast(new Intent(action));
        // Receivers run on the main looper; idling it lets them finish before the asserts run.
        shadowOf(getMainLooper()).idle();
    }

    void run(Object target, int type) {
        // Runs the target's work of the given kind directly, on this thread.
        new RunnableEBaseShape0S0100000_I0(target, type).run();
    }

    @Test
    public void availabilityTimeout() {
        AlarmController alarm = new AlarmController(60000);
        app.get(WorkerHolder.class).registry.register(new AlarmListenerWrapper(alarm));
        send("com.lanvedor.alarm.AVAILABLE_TIMEOUT");
        // The timeout broadcast moves the alarm to state 1 and cancels its timer.
        assertEquals(1, alarm.state);
        assertTrue(shadowOf(alarm.timer).isCancelled());
    }

    @Test
    public void networkStateToTheCallEngine() throws Exception {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // A connected mobile network with background restriction status 3.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, true, true));
        shadowOf(manager).setRestrictBackgroundStatus(3);
        send(ConnectivityManager.CONNECTIVITY_ACTION);
        // The call engine gets medium 1 for mobile, and the restriction status unchanged.
        assertEquals(1, Voip.medium);
        assertEquals(3, Voip.restrictions);
    }

    @Test
    public void devicePropertiesForAnalytics() throws Exception {
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperator("310260");
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryClass(192);
        DeviceMetricsCollector collector = new DeviceMetricsCollector(app);
        run(collector, 14);
        // Slot 0 holds the device values: the operator string's first three digits and the memory
        // class.
        Map<Integer, Object> events = collector.properties.slots[0];
        assertEquals(310L, events.get(5));
        assertEquals(192L, events.get(655));
        Object id = collector.properties.slots[2].get(6005);
        // The stats id is the one saved in preferences; the second run reuses it.
        assertEquals(id, app.get(PrefsStore.class).preferences.getString("private_stats_id", null));
        run(collector, 14);
        assertEquals(id, collector.properties.slots[2].get(6005));
        // Two runs make only one metrics send to the server.
        assertEquals(1, app.get(BusinessServer.class).metrics.size());
    }

    /** The app on a device that keeps a performance log, the upload switched on (every 60 minutes). */
    public static class StartsWithALog extends BusinessApplication {
        @Override
        public void onCreate() {
            // Set before super.onCreate, so the upload sees the gate and the interval at start.
            ExperimentConfig config = new ExperimentConfig();
            config.values.put(UploadTask.UPLOAD_GATE, 1);
            config.values.put(215, 60);
            services.add(config);
            File dir = new File(getFilesDir(), "qpl");
            dir.mkdirs();
            try {
                // A log is already waiting on disk when the app starts.
                new File(dir, "1.gz").createNewFile();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            super.onCreate();
        }
    }

    @Test
    @Config(application = StartsWithALog.class)
    public void uploadingPerformanceLogs() throws Exception {
        ExecutorProvider workers = app.get(ExecutorProvider.class);
        // Awaiting an empty task lets the work queued before it finish first.
        workers.executor.submit(() -> { }).get();
        Map<String, byte[]> uploaded = app.get(BusinessServer.class).perfLogs;
        assertTrue(uploaded.containsKey("1.gz"));
        UploadTask task = app.get(UploadTask.class);
        File log = new File(task.logStore.dir, "1.gz");
        // The device deletes a log once it is uploaded.
        assertFalse(log.exists());
        JobInfo job = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(QplUploadScheduler$QPLUploadWorker.class.getName(), job.getService().getClassName());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.getNetworkType());
        // The next run waits at least 300,000 ms (five minutes), on any network.
        assertEquals(300000, job.getMinLatencyMillis());
        // the system runs the job
        new File(task.logStore.dir, "2.gz").createNewFile();
        QplUploadScheduler$QPLUploadWorker worker = Robolectric.buildService(QplUploadScheduler$QPLUploadWorker.class).create().get();
        // A null job parameter; the worker still starts an upload run.
        worker.onStartJob(null);
        workers.executor.submit(() -> { }).get();
        assertTrue(uploaded.containsKey("2.gz"));
        // one upload run at a time
        log.createNewFile();
        // With the store's lock held, both starts skip the upload, so the log stays.
        task.logStore.lock.acquire();
        worker.onStartJob(null);
        worker.onStartJob(null);
        workers.executor.submit(() -> { }).get();
        assertTrue(log.exists());
    }

    @Test
    public void domainFrontingProbe() throws Exception {
        // an HTTPS server here; the probes trust its certificate
        File store = new File(app.getCacheDir(), "k.p12");
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "EC", "-dname", "CN=localhost",
                "-ext", "SAN=ip:127.0.0.1", "-keystore", store.getPath(), "-storepass", "secret").start().waitFor();
        char[] password = "secret".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new FileInputStream(store), password);
        KeyManagerFactory keyManager = KeyManagerFactory.getInstance("PKIX");
        keyManager.init(keys, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
        trust.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManager.getKeyManagers(), trust.getTrustManagers(), null);
        // The probes use this factory, which trusts the generated certificate.
        SslFactoryProvider.socketFactory = ssl.getSocketFactory();
        // Port 0 takes any free port.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            // Only / answers 200. Every other path, such as /down..., gets 503, so only the up
            // provider passes.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/") ? 200 : 503, -1);
            exchange.close();
        });
        server.start();
        String base = "https://127.0.0.1:" + server.getAddress().getPort();
        File file = new File(app.getFilesDir(), "providers");
        // Two providers, one per line, with tab-separated fields: down points under /down, which
        // the server refuses, and up points at the root.
        Files.write(file.toPath(), ("down\t" + base + "/down{PATH}{QS}\th\tUA\nup\t" + base + "{PATH}{QS}\th\tUA").getBytes());
        // the direct endpoint can't be reached: nothing listens on port 1
        DomainFronting fronting = new DomainFronting(new RegdProbe(new URL("https://127.0.0.1:1")), file);
        run(fronting, 8);
        // Stopped only after the run has made its probes.
        server.stop(0);
        assertEquals("up", fronting.reachableProviders.get(0).name);
        // "down" failed if it came first, else it waits untested
        assertEquals(1, fronting.unreachableProviders.size() + fronting.untestedProviders.size());
    }
}
