package com.lanvedor.mediaview;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Business3.R;
import com.facebook.redex.RunnableEBaseShape0S0310000_I0;
import com.lanvedor.ui.media.MediaCaptionTextView;

import java.util.HashMap;

import app.MessageStore;
import app.SettingsStore;
import app.attachment.AnalyticsLogger;
import app.attachment.AudioMessageFragment;
import app.attachment.CaptionLinkifier;
import app.attachment.Clock;
import app.attachment.ChatJid;
import app.attachment.ContactNames;
import app.attachment.GlobalUi;
import app.attachment.DeviceServices;
import app.attachment.ImageMessageFragment;
import app.attachment.FileChangeListeners;
import app.attachment.SendMediaMessageManager;
import app.attachment.MetricsSender;
import app.attachment.MediaMessage;
import app.attachment.MediaMessageList;
import app.attachment.MediaPagerAdapter;
import app.attachment.MediaPagerSource;
import app.attachment.MediaDownloadManager;
import app.attachment.DeepLinkHelper;
import app.attachment.UserActions;
import app.attachment.TranscodeQueues;
import app.attachment.MediaTypeUtils;
import app.attachment.MediaViewSlideListener;
import app.attachment.ConnectivityStateProvider;
import app.attachment.MessageKey;
import app.attachment.PagerItem;
import app.attachment.ThumbnailLoader;
import app.attachment.VideoPlayerBase;
import app.attachment.VideoPlayerHolder;
import app.attachment.WhatsAppLocale;

/** The media viewer: pages through the chat's photos, videos and GIFs, opened on one message. */
public class MediaViewFragment extends Hilt_MediaViewFragment {
    /** GIFs and videos play in the Exo player (else GIFs in the platform player, videos as stills). */
    public static boolean useExoPlayer = true;

    public MessageStore messageStore;
    public GlobalUi globalUi;
    public ThumbnailLoader thumbnailLoader;
    public ThumbnailLoader thumbnailSource;
    public DeviceServices deviceServices;
    public WhatsAppLocale locale;
    public Clock clock;
    public MetricsSender metricsSender;
    public SendMediaMessageManager sendMediaMessageManager;
    public DeepLinkHelper quality;
    public UserActions renderer;
    public ContactNames contactNames;
    public TranscodeQueues captionState;
    public FileChangeListeners fileChangeListeners;
    public MediaDownloadManager position;
    public ConnectivityStateProvider visibility;
    public SettingsStore mediaSettings;
    public CaptionLinkifier captionLinkifier;
    public AnalyticsLogger analytics;
    public Context appContext;

    public MediaMessageList mediaList;
    public final HashMap<MessageKey, VideoPlayerBase> videoPlayers = new HashMap<>();
    public final HashMap<MessageKey, VideoPlayerHolder> exoPlayers = new HashMap<>();
    /** The current page's player. */
    public VideoPlayerHolder videoPlayerHolder;
    /** 3 playing, 4 paused. */
    public int playerState = 4;
    public boolean firstLoad = true;
    public boolean loaded;
    public boolean pendingLoad;
    public boolean paused;
    public boolean reported;
    public long startTime;
    public MessageKey lastKey;
    public MediaMessage lastMessage;
    public MediaCaptionTextView captionView;
    public RunnableEBaseShape0S0310000_I0 onBindCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uptime, so changes to the wall clock do not affect it.
        startTime = SystemClock.uptimeMillis();
        appContext = requireContext().getApplicationContext();
        View view = inflater.inflate(R.layout.media_view, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        mediaContainer = view.findViewById(R.id.pager);
        Bundle args = getArguments();
        ChatJid chat = new ChatJid(args.getString("jid"));
        // from_me is read through String.valueOf, so a boolean true or the string "true" in any
        // case gives true. A missing extra becomes "null" and gives false.
        lastKey = new MessageKey(chat, Boolean.parseBoolean(String.valueOf(args.get("from_me"))), args.getString("key_id"));
        mediaList = new MediaMessageList(messageStore, chat);
        // A key not in the list gives -1, which clamps to the first page.
        int start = Math.max(mediaList.getPositionOf(lastKey), 0);
        lastMessage = mediaList.getItem(start);
        mediaContainer.setAdapter(new PagesAdapter(new MediaPagerAdapter(this)));
        // The change listener is added only after this call, so the opening page is selected by
        // hand below.
        mediaContainer.setCurrentItem(start, false);
        mediaContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                select(page);
            }
        });
        select(start);
        ((DragDismissLayout) view).listener = new MediaViewSlideListener(this, view.findViewById(R.id.background));
        return view;
    }

    /** The page shown: its kind, the title, and its player (others pause; GIFs play). */
    public void select(int page) {
        MediaMessage message = mediaList.getItem(page);
        // A page with no message changes nothing: the kind, title and players stay as they were.
        if (message == null) {
            return;
        }
        // Type 2 gives the audio kind and type 1 the image kind; any other type leaves null.
        currentFragment = message.mediaType == 2 ? new AudioMessageFragment() : message.mediaType == 1 ? new ImageMessageFragment() : null;
        // The title counts from 1: page 0 of 12 reads as 1 and 12.
        toolbar.setTitle(getString(R.string.media_view_position, page + 1, mediaList.getCount()));
        // Every player pauses first. Only the selected one starts again, and only if it is in GIF
        // mode; videos wait to be played.
        for (VideoPlayerHolder holder : exoPlayers.values()) {
            holder.pause();
        }
        videoPlayerHolder = exoPlayers.get(message.key);
        if (videoPlayerHolder != null && videoPlayerHolder.gifMode) {
            videoPlayerHolder.start();
        }
    }

    /** Once the pages are in and the opening item has loaded, the footers show. */
    public static void updateState(MediaViewFragment fragment) {
        // Needs both loaded and pendingLoad, and runs once, because isLoaded stays set afterwards.
        if (fragment.loaded && fragment.pendingLoad && !fragment.isLoaded) {
            fragment.isLoaded = true;
            fragment.setControlsVisible(true, false);
            if (fragment.videoPlayerHolder != null && fragment.videoPlayerHolder.gifMode) {
                fragment.videoPlayerHolder.start();
            }
        }
    }

    /** The name of a message type, for the not-downloaded notice. */
    public static int getMediaType(byte mediaType) {
        // Videos and GIFs share the video string; every other type reads as a photo.
        return MediaTypeUtils.isVideo(mediaType) || MediaTypeUtils.isGif(mediaType) ? R.string.gallery_video : R.string.gallery_photo;
    }

    public void resetPlaybackState() {
        playerState = 4;
    }

    @Override
    public void onPause() {
        paused = true;
        // paused is set before the players stop, and is cleared again only after super.onResume.
        for (VideoPlayerHolder holder : exoPlayers.values()) {
            holder.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onDestroyView() {
        // Players are released with the view, but the maps keep their entries.
        for (VideoPlayerBase player : videoPlayers.values()) {
            player.release();
        }
        for (VideoPlayerHolder holder : exoPlayers.values()) {
            holder.release();
        }
        super.onDestroyView();
    }

    /** The pager's adapter over the viewer's page source. */
    public static class PagesAdapter extends PagerAdapter {
        public final MediaPagerSource source;

        public PagesAdapter(MediaPagerSource source) {
            this.source = source;
        }

        @Override
        public int getCount() {
            return source.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PagerItem item = source.instantiateItem(position);
            // An item without a view is still counted as a page.
            if (item.view != null) {
                container.addView(item.view);
            }
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            PagerItem item = (PagerItem) object;
            if (item.view != null) {
                container.removeView(item.view);
            }
            source.destroyItem(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matched by identity against the item's own view.
            return ((PagerItem) object).view == view;
        }

        @Override
        public int getItemPosition(Object object) {
            // The position is looked up by the item's key, so the source decides whether the page
            // stays, moves or goes when its data changes.
            return source.getItemPosition(((PagerItem) object).key);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // Called after each batch of instantiate and destroy calls.
            source.onAdapterUpdated();
        }
    }
}
