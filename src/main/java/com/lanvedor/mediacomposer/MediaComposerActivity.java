package com.lanvedor.mediacomposer;

import android.content.ClipboardManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.Business3.R;
import com.facebook.redex.RunnableEBaseShape0S0100000_I0;
import com.lanvedor.jid.Jid;

import app.attachment.AnalyticsLogger;
import app.attachment.ContactLookup;
import app.attachment.ContactManager;
import app.attachment.ContactNames;
import app.attachment.GlobalUi;
import app.attachment.CoreActivity;
import app.attachment.DeviceServices;
import app.attachment.DialogBuilder;
import app.attachment.ExecutorProvider;
import app.attachment.ExperimentConfig;
import app.attachment.FilterManager;
import app.attachment.FilterPreferences;
import app.attachment.FullscreenController;
import app.attachment.MediaComposerFactory;
import app.attachment.MediaComposerUi;
import app.attachment.MediaEditTask;
import app.attachment.MediaFileUtils;
import app.attachment.EditableMediaItem;
import app.attachment.MediaList;
import app.attachment.MediaLoadCallback;
import app.attachment.MediaLoadResult;
import app.attachment.MediaLoadTask;
import app.attachment.MetricsSender;
import app.attachment.ComposerPagerAdapter;
import app.attachment.TranscodeQueues;
import app.attachment.MediaTypes;
import app.attachment.MediaUploadJob;
import app.attachment.MimeTypeUtils;
import app.attachment.ThumbnailLoader;
import app.attachment.VerifiedNameManager;
import app.attachment.Upload;
import app.attachment.WhatsAppLocale;
import common.JidConstants;
import common.VideoInfo;

/**
 * The composer for picked or shared media (extras: jid, media_uris, initial_uri): each item is
 * opened in the background, then shown one a page with a strip of all of them.
 */
public class MediaComposerActivity extends CoreActivity implements app.attachment.ViewHost, common.MediaComposerCallbacks {
    // case 44 prepares the picked images once the composer is resumed and its media loaded
    public boolean resumed;
    /**
     * Set on the UI thread once the background load is done. Case 44 also needs resumed.
     */
    public boolean mediaReady;
    /**
     * One unedited item per uri. Duplicate uris in the extra share one entry here, while mediaList
     * keeps every copy in order.
     */
    public final Map<Uri, EditableMediaItem> mediaStore = new HashMap<>();
    public MediaTypes typeDetector;
    public MediaComposerFactory composerFactory;
    public final Map<Uri, MediaUploadJob> pendingJobs = new HashMap<>();

    public final FullscreenController fullscreenController = new FullscreenController();

    // the video page's callbacks: what the background load read of each video, the range kept of each
    public final Map<Uri, VideoInfo> videoInfos = new HashMap<>();
    /**
     * Point holds ints, so setTrimRange narrows start and end; only values within int range come
     * back unchanged.
     */
    public final Map<Uri, Point> trimRanges = new HashMap<>();

    public File getFile(Uri uri) {
        // The uri's path is taken as a file path as it stands.
        return new File(uri.getPath());
    }

    public VideoInfo getVideoInfo(Uri uri) {
        return videoInfos.get(uri);
    }

    public app.attachment.FullscreenController getFullscreenController() {
        return fullscreenController;
    }

    // a GIF plays without sound
    public boolean getMediaExtras(Uri uri) {
        return isGif(uri);
    }

    public Uri getInitialMedia() {
        return getIntent().getParcelableExtra("initial_uri");
    }

    public boolean isGif(Uri uri) {
        // Each call builds a fresh item and runs detection again; nothing is cached.
        return typeDetector.detect(new EditableMediaItem(uri, (byte) 0)) == 13;
    }

    /** Videos and GIFs open on the video page. */
    public boolean isVideo(Uri uri) {
        // GIFs count as videos here, so the background load reads a VideoInfo for them and decodes
        // no bitmap.
        return typeDetector.detect(new EditableMediaItem(uri, (byte) 0)) == 3 || isGif(uri);
    }

    /** The chat the media goes to (the jid extra); the status is the one constant. */
    public List<Jid> getRecipients() {
        String jid = getIntent().getStringExtra("jid");
        List<Jid> recipients = new ArrayList<>();
        // Without a jid extra the list is empty. The status jid is matched by raw string so the
        // shared constant is returned rather than a new Jid.
        if (jid != null) {
            recipients.add(jid.equals(JidConstants.STATUS_BROADCAST.getRawString()) ? JidConstants.STATUS_BROADCAST : new Jid(jid));
        }
        return recipients;
    }

    public Point getTrimRange(Uri uri) {
        return trimRanges.get(uri);
    }

    public void setTrimRange(Uri uri, long start, long end) {
        trimRanges.put(uri, new Point((int) start, (int) end));
    }

    public ThumbnailLoader getThumbnailLoader() {
        return thumbnails;
    }

    // the composer has no editor that stores an edit, nor its thumbnail, yet
    public String getEditPath(Uri uri) {
        return null;
    }

    public String getThumbPath(Uri uri) {
        return null;
    }

    public final List<File> loadedItems = new ArrayList<>();
    public final MediaList mediaList = new MediaList();
    /**
     * The same object as mediaList, not a copy; a change through either shows in both.
     */
    public final MediaList selection = mediaList;
    public GlobalUi globalUi;
    public MediaComposerUi composerUi;
    public ViewPager viewPager;
    public ComposerPagerAdapter pagerAdapter;
    public WhatsAppLocale localeHelper;
    // the filter being swiped in, if any; the hint animates only without one
    public Object filterState;
    // reopen the single item's last edit once loaded
    public boolean autoLoad;
    public ExperimentConfig experimentConfig;
    public TranscodeQueues sessionManager;
    public ContactManager contactManager;
    public ExecutorProvider executorProvider;
    public MetricsSender metricsSender;
    public ClipboardManager clipboard;
    public ContactLookup contactLookup;
    public DeviceServices deviceServices;
    public ContactNames contactNames;
    public FilterPreferences preferences;
    public AnalyticsLogger analytics;
    public Resources resources2;
    public VerifiedNameManager toolbar;
    public MimeTypeUtils mediaTypeResolver;
    public Upload upload;
    public ThumbnailLoader thumbnails;
    public DialogBuilder dialogs;
    public MediaEditTask mediaEditTask;
    public MediaLoadTask mediaLoadTask;
    public FilterManager filterManager;
    public MediaFileUtils compressor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // globalUi, executorProvider, filterManager and typeDetector are not assigned here, yet
        // this method uses them; they must be set by the time it runs.
        setContentView(R.layout.media_composer);
        preferences = new FilterPreferences(this);
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        resources2 = getResources();
        autoLoad = getIntent().getBooleanExtra("auto_load", false);
        viewPager = findViewById(R.id.pager);
        composerUi = new MediaComposerUi(this);
        ArrayList<Uri> uris = getIntent().getParcelableArrayListExtra("media_uris");
        if (uris != null) {
            // Order and duplicates are kept here; mediaStore has one entry per distinct uri.
            mediaList.items.addAll(uris);
            for (Uri uri : uris) {
                mediaStore.put(uri, new EditableMediaItem(uri, (byte) 0));
            }
        }
        globalUi.handler.post(new RunnableEBaseShape0S0100000_I0(this, 45));
        // Copied on the UI thread, so the background loop never walks mediaList itself.
        List<Uri> toLoad = new ArrayList<>(mediaList.items);
        MediaLoadCallback callback = new MediaLoadCallback(this);
        executorProvider.executor.execute(() -> {
            List<File> paths = new ArrayList<>();
            Set<Uri> removed = new HashSet<>();
            for (Uri uri : toLoad) {
                try {
                    // Videos only have their info read. Images are decoded and the bitmap dropped,
                    // which only checks that they decode; each page decodes again. Any exception
                    // moves the uri to removed.
                    if (isVideo(uri)) {
                        videoInfos.put(uri, new VideoInfo(new File(uri.getPath())));
                    } else {
                        filterManager.loadBitmap(uri, 1024, 1024);
                    }
                    // paths holds the uris that loaded, in their order in the list.
                    paths.add(new File(uri.getPath()));
                } catch (Exception e) {
                    removed.add(uri);
                }
            }
            MediaLoadResult result = new MediaLoadResult(paths, removed);
            // The result goes back on the UI thread. mediaReady is set before prepareMedia so that
            // case 44 sees it.
            runOnUiThread(() -> {
                callback.onMediaLoaded(result);
                mediaReady = true;
                prepareMedia();
            });
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both onResume and the end of the load call prepareMedia; whichever comes last finds both
        // flags set.
        resumed = true;
        prepareMedia();
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so a case 44 still queued sees the composer as no longer
        // resumed.
        resumed = false;
        super.onPause();
    }

    public void prepareMedia() {
        // Posted rather than run inline, so it runs after the current callback returns.
        globalUi.handler.post(new RunnableEBaseShape0S0100000_I0(this, 44));
    }

    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    public int getInitialPosition() {
        Uri initial = getIntent().getParcelableExtra("initial_uri");
        // A missing initial_uri, or one not in the list, gives -1 and opens the first page. An
        // empty list also gives 0.
        int position = initial == null ? -1 : mediaList.getItems().indexOf(initial);
        return Math.max(position, 0);
    }

    public void hideHintAfter(int delayMs) {
        // The hint hides delayMs milliseconds later, whatever happens in between.
        globalUi.handler.postDelayed(() -> composerUi.views.hintView.setVisibility(View.GONE), delayMs);
    }
}
