/*
 * Builds and tears down the pages of a media viewer pager, one page per message in the fragment's
 * media list. instantiateItem looks up the message at a position and inflates a layout by media
 * type: audio, GIF, video, or a photo layout as the fallback. It then wires player objects and
 * listeners, registers any player in the fragment's videoPlayers or exoPlayers map under the
 * message key, and returns the view paired with that key. destroyItem removes and releases the
 * player registered for a page's message, so a player exists between those two calls.
 * getItemPosition and getCount treat a null media list as empty, and most state, such as
 * firstLoad, captionView and pendingLoad, lives on the shared fragment.
 */
package app.attachment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Business3.R;
import com.facebook.redex.ViewOnClickEBaseShape6S0100000_I1;
import com.lanvedor.mediaview.MediaViewBaseFragment;
import com.lanvedor.mediaview.MediaViewFragment;
import com.lanvedor.mediaview.PhotoView;
import com.lanvedor.ui.media.MediaCaptionTextView;
import com.lanvedor.videoplayback.ExoPlaybackControlView;
import com.lanvedor.videoplayback.ExoPlayerErrorFrame;

import java.io.File;

public class MediaPagerAdapter implements MediaPagerSource {
    /**
     * Owner of the media list, the player maps and the flags that every method here reads and
     * writes.
     */
    public final MediaViewFragment fragment;

    public MediaPagerAdapter(final MediaViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public PagerItem instantiateItem(final int n) {
        // A null list yields a null message, which is handled by the early return below.
        final MediaMessageList mediaList = this.fragment.mediaList;
        MediaMessage mediaMessage;
        if (mediaList == null) {
            mediaMessage = null;
        } else {
            mediaMessage = mediaList.getItem(n);
        }
        PhotoView photoView = null;
        // With no message the page carries neither a view nor a key, and no player is created or
        // registered.
        if (mediaMessage == null) {
            return new PagerItem(null, null);
        }
        // The flag is read and then cleared, so only the first page instantiated after it was set
        // takes the first-load path. Every later page sees false.
        final boolean firstLoad = this.fragment.firstLoad;
        this.fragment.firstLoad = false;
        final LayoutInflater layoutInflater = this.fragment.getLayoutInflater();
        final byte mediaType = mediaMessage.mediaType;
        View view = null;
        ViewGroup viewGroup = null;
        // the view that receives the shared element transition name
        ImageView imageView = null;
        // Each branch leaves this block with a break once its view is ready. Anything that is not
        // audio, a GIF, or a video under ExoPlayer falls through to the photo layout at the end of
        // the else branch.
        inflateItem:
        {
            // Media type 2 gets the audio layout, whose icon is the image view. A pttType of 1
            // only swaps the icon drawable.
            if (mediaType == 2) {
                view = layoutInflater.inflate(R.layout.media_view_audio, null);
                viewGroup = (ViewGroup) view.findViewById(R.id.footer);
                imageView = (ImageView) view.findViewById(R.id.audio_icon);
                if (((MediaMessage) mediaMessage).pttType == 1) {
                    imageView.setImageResource(R.drawable.mviewer_thumb_ptt);
                }
            } else {
                boolean isGif;
                // Without ExoPlayer only GIFs get a player here. Videos reach the photo layout and
                // show a play icon instead.
                if (!MediaViewFragment.useExoPlayer) {
                    isGif = MediaTypeUtils.isGif(mediaType);
                    if (isGif) {
                        view = layoutInflater.inflate(R.layout.media_view_gif, null);
                        viewGroup = (ViewGroup) view.findViewById(R.id.footer);
                        view.setOnClickListener(new ViewOnClickEBaseShape6S0100000_I1(this.fragment, 14));
                        final MediaMessage.MediaData fileInfo = mediaMessage.mediaData;
                        final MessageKey key = mediaMessage.key;
                        // Incoming media whose data is not transferred triggers the not-downloaded
                        // notice. Own messages never do.
                        if (!key.fromMe && !fileInfo.transferred) {
                            this.fragment.globalUi.showNotDownloaded((ActivityHost) this.fragment.getHost(), MediaViewFragment.getMediaType(mediaType));
                        }
                        final ViewGroup videoContainer = (ViewGroup) view.findViewById(R.id.video_view);
                        final VideoPlayerBase videoPlayer = VideoPlayerBase.create(this.fragment.globalUi, this.fragment.thumbnailSource, this.fragment.deviceServices, this.fragment.locale, view.getContext(), fileInfo.file, true, true, false);
                        // The player view fills its container in both directions (-1 is match
                        // parent) and is centered (gravity 17).
                        videoContainer.addView(videoPlayer.getView(), new FrameLayout.LayoutParams(-1, -1, 17));
                        videoPlayer.listener = new VideoPlayerListener(this.fragment, videoPlayer);
                        videoPlayer.setAutoPlay(true);
                        videoPlayer.frameReadyCallback = VideoPlayerBase::onFrameReady;
                        // Registered under the message key so that destroyItem can find it, remove
                        // it and release it.
                        this.fragment.videoPlayers.put(key, videoPlayer);
                        photoView = (PhotoView) view.findViewById(R.id.thumbnail);
                        photoView.setLoading(false);
                        // Clearing playIcon keeps the play overlay off the thumbnail behind an
                        // autoplaying GIF.
                        photoView.playIcon = null;
                        imageView = photoView;
                        break inflateItem;
                    }
                } else {
                    isGif = MediaTypeUtils.isGif(mediaType);
                    if (isGif) {
                        view = layoutInflater.inflate(R.layout.media_view_exo_player_gif, null);
                        viewGroup = (ViewGroup) view.findViewById(R.id.footer);
                        photoView = (PhotoView) view.findViewById(R.id.thumbnail);
                        photoView.setLoading(false);
                        photoView.playIcon = null;
                        final VideoMessage videoMessage = (VideoMessage) mediaMessage;
                        final ViewGroup videoContainer = (ViewGroup) view.findViewById(R.id.video_view);
                        final File file = videoMessage.mediaData.file;
                        final Uri fromFile = Uri.fromFile(file);
                        final MessageKey key = videoMessage.key;
                        // The origin argument is 3 for the user's own messages and 1 otherwise.
                        // The file's last-modified time and the message size go into the playback
                        // parameters.
                        final VideoPlaybackParams playbackParams = new VideoPlaybackParams(this.fragment.clock, this.fragment.metricsSender, videoMessage.duration, key.fromMe ? 3 : 1, file.lastModified(), 1, 2, videoMessage.sizeBytes);
                        final VideoPlayerHolder videoPlayerHolder = new VideoPlayerHolder(this.fragment.globalUi, this.fragment.thumbnailSource, this.fragment.deviceServices, this.fragment.locale, this.fragment.getHost(), fromFile, new VideoSourceFactory(this.fragment.appContext, this.fragment.sendMediaMessageManager, videoMessage), playbackParams);
                        // GIFs loop and run in gif mode. This holder is stored in exoPlayers, the
                        // same map that exo videos use.
                        videoPlayerHolder.looping = true;
                        videoPlayerHolder.gifMode = true;
                        videoContainer.addView(videoPlayerHolder.playerView, new FrameLayout.LayoutParams(-1, -1, 17));
                        this.fragment.exoPlayers.put(key, videoPlayerHolder);
                        videoContainer.setOnTouchListener(new GifTouchListener(this.fragment, videoMessage, photoView, photoView));
                        view.setOnSystemUiVisibilityChangeListener(new GifSystemUiListener(this.fragment, videoPlayerHolder));
                        ((VideoPlayerBase) videoPlayerHolder).stateListener = new GifThumbnailListener(photoView);
                        // State 4 is the default for every new holder. On the first load the
                        // holder becomes the fragment's current holder and adopts the fragment's
                        // saved playerState.
                        videoPlayerHolder.state = 4;
                        if (firstLoad) {
                            this.fragment.videoPlayerHolder = videoPlayerHolder;
                            videoPlayerHolder.state = this.fragment.playerState;
                        }
                        imageView = photoView;
                        break inflateItem;
                    }
                    // Videos under ExoPlayer get a control overlay. Their footer is nested inside
                    // that control view, so a caption appears within the controls.
                    if (MediaTypeUtils.isVideo(mediaType)) {
                        view = layoutInflater.inflate(R.layout.media_view_exo_player, null);
                        viewGroup = (ViewGroup) view.findViewById(R.id.controlView).findViewById(R.id.footerView);
                        photoView = (PhotoView) view.findViewById(R.id.thumbnail);
                        imageView = photoView;
                        photoView.setLoading(false);
                        photoView.playIcon = null;
                        final VideoMessage videoMessage = (VideoMessage) mediaMessage;
                        final ViewGroup viewGroup2 = (ViewGroup) view.findViewById(R.id.video_view);
                        final ExoPlaybackControlView exoPlaybackControlView = (ExoPlaybackControlView) view.findViewById(R.id.controlView);
                        exoPlaybackControlView.errorView.setVisibility(View.GONE);
                        // The message duration is multiplied by 1000 before it reaches the control
                        // view, so 12 becomes 12000.
                        exoPlaybackControlView.setDuration(videoMessage.duration * 1000);
                        final MediaMessage.MediaData fileInfo2 = videoMessage.mediaData;
                        boolean streaming;
                        VideoPlayerHolder videoPlayerHolder;
                        // Local playback needs media data, a transferred file (or an own message)
                        // and a non-null file. If any of these is missing, the block is left
                        // early: the page keeps its layout and thumbnail, but no player is
                        // attached or registered.
                        if (!MediaTypeUtils.isStreaming(videoMessage)) {
                            if (fileInfo2 == null) {
                                break inflateItem;
                            }
                            final boolean fromMe = videoMessage.key.fromMe;
                            if (!fromMe && !fileInfo2.transferred) {
                                break inflateItem;
                            }
                            final File file = fileInfo2.file;
                            if (file == null) {
                                break inflateItem;
                            }
                            streaming = false;
                            // Local files wait for the user to start them. Streams start on their
                            // own once set up.
                            exoPlaybackControlView.autoPlay = false;
                            final Uri fromFile = Uri.fromFile(file);
                            final Clock clock = this.fragment.clock;
                            final MetricsSender metricsSender = this.fragment.metricsSender;
                            final long duration = videoMessage.duration;
                            int n2;
                            if (fromMe) {
                                n2 = 3;
                            } else {
                                n2 = 1;
                            }
                            final VideoPlaybackParams playbackParams = new VideoPlaybackParams(clock, metricsSender, duration, n2, file.lastModified(), 1, 2, videoMessage.sizeBytes);
                            final VideoDownloadController listener = new VideoDownloadController(this.fragment.globalUi, this.fragment.sendMediaMessageManager, videoMessage);
                            videoPlayerHolder = new VideoPlayerHolder(this.fragment.globalUi, this.fragment.thumbnailSource, this.fragment.deviceServices, this.fragment.locale, this.fragment.getHost(), fromFile, new VideoSourceFactory(this.fragment.appContext, this.fragment.sendMediaMessageManager, videoMessage, listener), playbackParams);
                            // The back-reference is set only after the holder exists, because the
                            // holder's constructor needs the source factory that already holds
                            // this listener.
                            listener.playerHolder = videoPlayerHolder;
                        } else {
                            // The streaming session and the holder are linked both ways: the
                            // session's callback wraps the holder, and the holder keeps the
                            // session.
                            streaming = true;
                            exoPlaybackControlView.autoPlay = true;
                            final StreamingParams streamingParams = new StreamingParams(this.fragment.metricsSender, this.fragment.quality, videoMessage, null, 1, 2, 1);
                            final VideoDataSource session = new StreamingSource(this.fragment.appContext, this.fragment.globalUi, this.fragment.renderer, this.fragment.contactNames, this.fragment.captionState, this.fragment.fileChangeListeners, this.fragment.position, this.fragment.visibility, this.fragment.mediaSettings, (ActivityHost) this.fragment.getHost(), videoMessage, streamingParams);
                            videoPlayerHolder = new VideoPlayerHolder(this.fragment.globalUi, this.fragment.thumbnailSource, this.fragment.deviceServices, this.fragment.getHost(), true, null, streamingParams, false);
                            session.callback = new StreamingCallback(videoPlayerHolder);
                            videoPlayerHolder.session = session;
                            ((VideoPlayerBase) videoPlayerHolder).listener = new StreamingListener(this.fragment, videoMessage, videoPlayerHolder);
                        }
                        // The control view is linked to both the holder and its player view. It is
                        // bound to the underlying player only when one already exists.
                        videoPlayerHolder.controlView = exoPlaybackControlView;
                        final VideoPlayerView playerView = videoPlayerHolder.playerView;
                        playerView.controlView = exoPlaybackControlView;
                        final ExoPlayerWrapper exoPlayer = playerView.player;
                        if (exoPlayer != null) {
                            exoPlaybackControlView.setPlayer(exoPlayer);
                        }
                        final ExoPlayerErrorFrame exoPlayerErrorFrame = (ExoPlayerErrorFrame) view.findViewById(R.id.exoplayer_error_elements);
                        final ErrorFrameController errorFrames = new ErrorFrameController(exoPlayerErrorFrame, exoPlaybackControlView, true);
                        playerView.errorFrames = errorFrames;
                        // Only streaming pages get a retry action on their error frame.
                        if (streaming) {
                            final RetryListener retryListener = new RetryListener(this.fragment, videoMessage, exoPlaybackControlView, videoPlayerHolder);
                            errorFrames.errorFrame.setOnRetryListener(retryListener);
                        }
                        viewGroup2.addView(playerView, new FrameLayout.LayoutParams(-1, -1, 17));
                        this.fragment.exoPlayers.put(videoMessage.key, videoPlayerHolder);
                        // Without a caption the controls get the footer gradient drawable. With a
                        // caption, the caption code below gives footer children a solid background
                        // instead.
                        if (TextUtils.isEmpty(videoMessage.getCaption())) {
                            exoPlaybackControlView.findViewById(R.id.controls).setBackground(ColorResolver.resolveDrawable((Context) this.fragment.getHost(), R.drawable.media_view_footer_gradient));
                        }
                        ViewUtils.setOnApplyWindowInsetsListener(viewGroup2, new WindowInsetsListener(exoPlaybackControlView));
                        viewGroup2.setOnTouchListener(new VideoTouchListener(this.fragment, videoMessage, photoView, photoView, exoPlaybackControlView));
                        imageView.setOnTouchListener(new ImageTouchListener(this.fragment, videoMessage, photoView, photoView, exoPlaybackControlView));
                        view.setOnSystemUiVisibilityChangeListener(new SystemUiListener(this.fragment, videoPlayerHolder, exoPlaybackControlView));
                        exoPlaybackControlView.playbackStateListener = new PlaybackStateListener(this.fragment, videoPlayerHolder);
                        final View thumbnailBackground = view.findViewById(R.id.thumbnailBackground);
                        ((VideoPlayerBase) videoPlayerHolder).stateListener = new ThumbnailListener(this.fragment, thumbnailBackground, photoView, streaming);
                        videoPlayerHolder.state = 4;
                        // Controls start hidden while the fragment is not yet loaded.
                        if (!((MediaViewBaseFragment) this.fragment).isLoaded) {
                            exoPlaybackControlView.hide();
                        }
                        // On the first load this holder becomes the fragment's current holder and
                        // its controls are forced visible. Both paths then leave the block the
                        // same way.
                        if (firstLoad) {
                            this.fragment.videoPlayerHolder = videoPlayerHolder;
                            exoPlaybackControlView.setVisibility(View.VISIBLE);
                            break inflateItem;
                        }
                        break inflateItem;
                    }
                }
                // Fallback photo page. Here the PhotoView is created in code rather than found in
                // the layout.
                final ViewGroup viewGroup3 = (ViewGroup) layoutInflater.inflate(R.layout.media_view_photo, null);
                view = viewGroup3;
                viewGroup = (ViewGroup) view.findViewById(R.id.footer);
                final Context context = this.fragment.requireContext();
                photoView = new PhotoViewContainer(this.fragment, context);
                imageView = photoView;
                // Inserting at index 0 draws the photo behind the layout's other children, such as
                // the footer.
                viewGroup3.addView(imageView, 0);
                boolean loading;
                // Media types 1, 25 and 42 start in the loading state, and every other type does
                // not.
                if (mediaType != 1 && mediaType != 25) {
                    loading = false;
                    if (mediaType == 42) {
                        loading = true;
                    }
                } else {
                    loading = true;
                }
                photoView.setLoading(loading);
                // Videos and GIFs that reach this photo layout show a play icon over the still.
                // All other types show none.
                photoView.playIcon = !MediaTypeUtils.isVideo(mediaType) && !isGif ? null : ColorResolver.resolveDrawable(this.fragment.requireContext(), R.drawable.mviewer_videoplay);
                final MediaMessage.MediaData fileInfo3 = mediaMessage.mediaData;
                if (!mediaMessage.key.fromMe && !fileInfo3.transferred) {
                    this.fragment.globalUi.showNotDownloaded((ActivityHost) this.fragment.getHost(), MediaViewFragment.getMediaType(mediaType));
                }
            }
        }
        final MessageKey key3 = mediaMessage.key;
        // Only the page for the fragment's lastKey gets a transition name, derived from the
        // formatted key string.
        if (key3.equals(this.fragment.lastKey)) {
            ViewUtils.setTransitionName(imageView, JidFormat.format(key3.toString()));
        }
        final MediaViewFragment fragment = this.fragment;
        // Every page except audio has a photoView and loads its thumbnail through
        // PhotoLoadCallback. An audio page for the last message sets pendingLoad here, because no
        // thumbnail callback will run for it.
        if (photoView != null) {
            fragment.thumbnailLoader.loadThumbnail(mediaMessage, photoView, new PhotoLoadCallback(fragment, photoView), true);
        } else {
            final MediaMessage lastMessage = fragment.lastMessage;
            if (lastMessage != null && key3.equals(lastMessage.key)) {
                fragment.pendingLoad = true;
            }
        }
        if (viewGroup != null) {
            // A caption is inserted as the first footer child. Then every footer child, the
            // caption included, gets a solid footer background color.
            if (!TextUtils.isEmpty(mediaMessage.getCaption())) {
                final View captionLayout = layoutInflater.inflate(R.layout.media_view_caption, null);
                // captionView is shared on the fragment, so it always points at the caption of the
                // most recently instantiated page that has one.
                this.fragment.captionView = (MediaCaptionTextView) ViewUtils.requireViewById(captionLayout, R.id.caption);
                viewGroup.addView(captionLayout, 0);
                for (int n3 = 0; n3 < viewGroup.getChildCount(); ++n3) {
                    viewGroup.getChildAt(n3).setBackground(new ColorDrawable(ColorResolver.resolveColor(this.fragment.requireContext(), R.color.media_view_footer_background)));
                }
                this.fragment.captionView.expandState.observe(this.fragment.getViewLifecycleOwner(), new CaptionViewListener(this.fragment, captionLayout));
                // The caption text is passed through limitLength with 1024 before mentions and
                // links are styled in white.
                final String s = FileCopyUtils.limitLength(mediaMessage.getCaption(), 1024);
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
                this.fragment.captionLinkifier.linkify(spannableStringBuilder, mediaMessage.mentionJids, new CaptionSpanStyle(this.fragment.captionLinkifier, view.getContext(), R.color.white, true));
                this.fragment.captionView.setCaptionText(spannableStringBuilder);
                this.fragment.captionView.setOnLongClickListener(new CaptionLongClickListener(this.fragment, mediaMessage));
            }
            // The footer's visibility follows isLoaded (0 visible, 8 gone), except for exo videos,
            // whose footer sits inside the control view and follows its show and hide.
            if (!MediaViewFragment.useExoPlayer || !MediaTypeUtils.isVideo(mediaType)) {
                int visibility;
                if (((MediaViewBaseFragment) this.fragment).isLoaded) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                viewGroup.setVisibility(visibility);
            }
        }
        // The message key identifies the page, and getItemPosition later receives this same key
        // back.
        return new PagerItem(view, key3);
    }

    @Override
    public void destroyItem(final int n) {
        // The same lookup as instantiateItem, so a position with no message destroys nothing.
        final MediaMessageList mediaList = this.fragment.mediaList;
        MediaMessage message;
        if (mediaList == null) {
            message = null;
        } else {
            message = mediaList.getItem(n);
        }
        // Non-exo GIFs live in videoPlayers, while all exo players (GIFs too) live in exoPlayers.
        // Removing the entry before release keeps the maps limited to live pages.
        if (message != null && !MediaViewFragment.useExoPlayer && MediaTypeUtils.isGif(message.mediaType)) {
            final VideoPlayerBase videoPlayerBase = (VideoPlayerBase) this.fragment.videoPlayers.remove(message.key);
            if (videoPlayerBase != null) {
                videoPlayerBase.release();
            }
        } else if (MediaViewFragment.useExoPlayer && message != null) {
            final VideoPlayerBase videoPlayerBase2 = (VideoPlayerBase) this.fragment.exoPlayers.remove(message.key);
            if (videoPlayerBase2 != null) {
                // Exo holders are disposed as well as released. Non-exo GIF players are only
                // released.
                videoPlayerBase2.release();
                videoPlayerBase2.dispose();
            }
        }
    }

    @Override
    public int getItemPosition(final Object o) {
        // The object is the key that instantiateItem returned with the page.
        final MessageKey messageKey = (MessageKey) o;
        final MediaMessageList mediaList = this.fragment.mediaList;
        if (mediaList == null) {
            // With no list the key has no position, and -2 is returned instead of an index.
            return -2;
        }
        return mediaList.getPositionOf(messageKey);
    }

    @Override
    public void onAdapterUpdated() {
        // Marks the fragment loaded before updateState runs, so the state update sees it.
        this.fragment.loaded = true;
        MediaViewFragment.updateState(this.fragment);
        // The timing is recorded at most once, and only when the fragment is not paused and
        // startTime is set. For example, a start of 1000 and an uptime of 1450 records 450.
        if (!this.fragment.paused && !this.fragment.reported && this.fragment.startTime != 0L) {
            this.fragment.analytics.recordTiming(4, SystemClock.uptimeMillis() - this.fragment.startTime);
            this.fragment.reported = true;
        }
    }

    @Override
    public int getCount() {
        final MediaMessageList mediaList = this.fragment.mediaList;
        if (mediaList == null) {
            return 0;
        }
        return mediaList.getCount();
    }
}
