/*
 * Shows one video page of a media composer: it reads the video's details, builds a player and a
 * trim timeline, and keeps a size and duration estimate in step with the chosen trim range.
 * onViewCreated sets things up in a fixed order: player, recipient flags, then estimateOutputSize,
 * which also loads sizeLimits, before the longest allowed selection is derived from those limits
 * and the configured duration cap. The trim range comes from the composer callbacks when one is
 * stored; otherwise the computed one is stored there. startPlayback and pausePlayback post and
 * remove updateTimelineTask on the player's handler. The lifecycle methods pause, redraw or
 * release the player, which stays null when the video cannot be read.
 */
package com.lanvedor.mediacomposer;

import app.attachment.Assertions;
import common.ComposerHelper;
import app.attachment.ContactDataSource;
import app.attachment.GlobalUi;
import app.attachment.ContactUtils;
import app.attachment.DeviceServices;
import app.attachment.ExecutorProvider;
import app.attachment.ExperimentConfig;
import app.attachment.AbProps;
import app.attachment.ColorResolver;
import common.JidConstants;
import app.attachment.WhatsAppLocale;
import common.LogUtils;
import common.MediaFileException;
import app.attachment.MediaFileUtils;
import app.attachment.MediaFormatter;
import app.attachment.MediaType;
import common.MediaStore;
import common.EncodingMode;
import app.attachment.FullscreenController;
import common.MediaComposerCallbacks;
import app.attachment.MediaEffectProcessor;
import app.attachment.ThumbnailLoader;
import common.SizeLimits;
import common.TrimLimitHandler;
import common.VideoInfo;
import common.VideoMetadataReader;
import app.attachment.VideoPlayerBase;
import app.attachment.ViewUtils;
import common.AttachStateListener;
import common.VideoPlaybackListener;
import common.ThumbnailCallback;
import common.TimelineStartListener;
import common.TimelineEndListener;
import common.FrameCallback;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.Business3.R;
import com.facebook.redex.RunnableEBaseShape0S0100000_I0;
import com.facebook.redex.ViewOnClickEBaseShape0S0100000_I0;
import com.lanvedor.VideoTimelineView;
import com.lanvedor.jid.Jid;
import com.lanvedor.util.Log;
import com.lanvedor.videoplayback.VideoSurfaceView;

import java.io.File;
import java.util.List;

public class VideoComposerFragment extends Hilt_VideoComposerFragment {
	/**
	 * Milliseconds per second, used to turn config seconds into milliseconds and milliseconds into
	 * seconds.
	 */
	private static final long WA_TIME_BASE = 1000L;

	public SizeLimits sizeLimits;

	/**
	 * Trim bounds in milliseconds; both estimateOutputSize and the timeline read them.
	 */
	public long trimStart;
	public long trimEnd;
	/**
	 * Longest selectable range in milliseconds, shortened by the size and duration caps in
	 * onViewCreated.
	 */
	public long duration;
	public boolean isGif;
	public boolean isMuted;
	public boolean isViewOnce;
	public ImageView muteVideo;
	public View muteVideoContainer;
	public TextView sizeText;
	public TextView durationText;
	public TextView trimInfoText;
	public View trimInfoContainer;
	public ImageView videoGifToggle;
	public VideoTimelineView timelineView;
	public boolean isSingleRecipient;
	public View videoControls;
	public View playButton;
	public boolean requiresTranscode;
	public VideoPlayerBase videoPlayer;
	public File videoFile;
	public VideoInfo videoInfo;

	public AbProps abProps;

	public ContactDataSource appConfig;

	public ComposerHelper composerHelper;

	public WhatsAppLocale locale;

	public MediaFileUtils transcodeHelper;

	public MediaStore mediaStore;

	public ExecutorProvider executorProvider;

	public GlobalUi globalUi;

	public DeviceServices deviceServices;

	public TrimLimitHandler trimLimitHandler;
	
	public FullscreenController fullscreenController;
	
	public long pendingSeekPosition = -1L;
	
	/**
	 * Posted by startPlayback and removed by pausePlayback, so it runs only while playback is on.
	 */
	public final Runnable updateTimelineTask = new RunnableEBaseShape0S0100000_I0(this, 46);
	
	public final View.OnAttachStateChangeListener attachStateListener = new AttachStateListener(this);
	public View.OnClickListener previewClickListener = 
			new ViewOnClickEBaseShape0S0100000_I0(this, 40);
	/**
	 * Attached or detached by updateMuteButton depending on isGif.
	 */
	public View.OnClickListener muteClickListener = 
			new ViewOnClickEBaseShape0S0100000_I0(this, 41);

	@Override
	public void onPause() {
		// The fragment library's own pause (it checks that it ran), then playback's.
		super.onPause();
		// The player is null after onDestroyView or when the video failed to load, so there is
		// nothing to pause then.
		if (videoPlayer != null) {
			pausePlayback();
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.video_composer_fragment, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the start listener so the timeline no longer calls back into this fragment's trim
		// handling.
		if (timelineView != null) {
			timelineView.startListener = null;
		}
		if (videoPlayer != null) {
			// Nulling lets onResume and onPause skip, and lets the next onViewCreated pass its
			// checkState.
			videoPlayer.release();
			videoPlayer = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A page whose video can't be read has no player (onViewCreated).
		if (videoPlayer == null) {
			return;
		}

		// For example, at position 0 this seeks to 1 and back to 0; at 500 it seeks to 499 and
		// back to 500.
		int position = videoPlayer.getCurrentPosition();
		// Seek away and back so the current frame is drawn again
		videoPlayer.seekTo(position > 0 ? position - 1 : position + 1);
		videoPlayer.seekTo(position);
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// A player is only ever built once per view; onDestroyView nulls it before the next one is
		// made.
		Assertions.checkState(videoPlayer == null);

		MediaComposerCallbacks callbacks = getCallbacks();
		videoFile = callbacks.getFile(mediaUri);
		videoInfo = callbacks.getVideoInfo(mediaUri);

		if (videoInfo == null) {
			try {
				videoInfo = new VideoInfo(videoFile);
			} catch (MediaFileException e) {
				// The page stays empty; the composer drops the video once its own load fails too.
				Log.e("VideoComposerFragment/bad video", e);
				return;
			}
		}

		fullscreenController = callbacks.getFullscreenController();

		videoPlayer = VideoPlayerBase.create(globalUi, executorProvider,
				deviceServices, locale, requireContext(), videoFile, false,
				callbacks.getMediaExtras(mediaUri), MediaFormatter.getPlaybackOption());
		videoPlayer.getView().addOnAttachStateChangeListener(attachStateListener);
		// For the page opened first, the player view starts invisible and the activity's enter
		// transition waits until it is started again elsewhere.
		if (mediaUri.equals(callbacks.getInitialMedia())) {
			videoPlayer.getView().setAlpha(0.0f);
			requireActivity().postponeEnterTransition();
		}
		isGif = callbacks.isGif(mediaUri);
		requiresTranscode = transcodeHelper.requiresTranscode(MediaType.VIDEO, videoFile);
		trimStart = 0L;
		trimEnd = videoInfo.durationMs;
		duration = trimEnd;

		isSingleRecipient = false;
		boolean isStatusBroadcast = false;
		List recipients = callbacks.getRecipients();
		if (!recipients.isEmpty()) {
			if (recipients.size() == 1) {
				// Stays false unless there is exactly one recipient and that one passes
				// ContactUtils.isLimitedJid; estimateOutputSize and the duration cap below depend
				// on it.
				isSingleRecipient = ContactUtils.isLimitedJid((Jid) recipients.get(0));
			}
			isStatusBroadcast = recipients.contains(JidConstants.STATUS_BROADCAST);
		}

		videoControls = view.findViewById(R.id.video_controls);

		playButton = view.findViewById(R.id.play);
		
		playButton.setOnClickListener(
				new ViewOnClickEBaseShape0S0100000_I0(this, 39));

		sizeText = (TextView) view.findViewById(R.id.size);
		
		durationText = (TextView) view.findViewById(R.id.duration);
		
		trimInfoText = (TextView) view.findViewById(R.id.trim_info);
		trimInfoContainer = view.findViewById(R.id.trim_info_container);
		videoGifToggle = (ImageView) view.findViewById(R.id.video_gif_toggle);
		muteVideoContainer = view.findViewById(R.id.mute_video_container);
		muteVideo = (ImageView) view.findViewById(R.id.mute_video);
		if (abProps.isEnabled(325)) {
			muteVideoContainer.setVisibility(View.VISIBLE);
			updateMuteButton();
			// A GIF's button stays dimmed and without its listener (updateMuteButton).
			if (!isGif) {
				muteVideoContainer.setOnClickListener(muteClickListener);
			}
		}

		// Must run before the next line: it fills sizeLimits, which is null until then. At this
		// point the trim covers the whole video, so this is the full-length estimate.
		long estimatedSize = estimateOutputSize();

		long maxSize = (long) sizeLimits.maxSizeMb * 1024L * 1024L;
		if (estimatedSize > maxSize) {
			// Shortens the range in proportion to the overshoot: with a 16 MB limit (16777216
			// bytes) and a 33554432-byte estimate for 60000 ms, duration becomes 30000 ms.
			duration = (maxSize * videoInfo.durationMs) / estimatedSize;
		}

		// The configured cap is in seconds; 90 becomes 90000 ms.
		long maxTrimLength = appConfig.getInt(ExperimentConfig.MAX_VIDEO_DURATION) * WA_TIME_BASE;
		// Over the cap, only a single recipient gets a clamped range; a status broadcast only
		// triggers the handler; any other recipient set is left unchanged.
		if (duration > maxTrimLength) {
			if (isSingleRecipient) {
				duration = maxTrimLength;
				trimLimitHandler.onLimitExceeded();
			} else {
				if (isStatusBroadcast) {
					trimLimitHandler.onLimitExceeded();
				}
			}
		}
		trimEnd = duration;

		// A stored range (x start, y end, in ms) overrides the computed one; otherwise the
		// computed range is stored so the composer holds it.
		Point trimPositions = callbacks.getTrimRange(mediaUri);
		if (trimPositions != null) {
			trimStart = trimPositions.x;
			trimEnd = trimPositions.y;
		} else {
			callbacks.setTrimRange(mediaUri, trimStart, trimEnd);
		}

		// Recomputes with the final trim range so the size and duration labels match it; the
		// returned value is not needed here.
		estimateOutputSize();

		timelineView = (VideoTimelineView) view.findViewById(R.id.timeline_view);
		timelineView.setContentDescription(
				getString(R.string.accessibility_description_video_preview_timeline_edit));
		final VideoTimelineView videoTimeline = timelineView;
		final File file = videoFile;
		final long knownDuration = videoInfo.durationMs;
		videoTimeline.videoFile = file;
		videoTimeline.frameCache = null;
		// Stops any frame loading still running for a previous file before the new file's frames
		// are used.
		if (videoTimeline.frameLoaderTask != null) {
			videoTimeline.frameLoaderTask.cancel(true);
			videoTimeline.frameLoaderTask = null;
		}
		if (file != null) {
			if (knownDuration == 0L) {
				// Read the duration from the file when it is not known yet
				VideoMetadataReader metaReader = new VideoMetadataReader();
				try {
					metaReader.setDataSource(file);
					videoTimeline.durationMs =
						Long.parseLong(metaReader.extractMetadata(9));
				} catch (Throwable e) {
					// The reader is closed on both the failure path and the success path; a
					// failure is rethrown after closing.
					try {
						metaReader.close();
					} catch (Throwable closeError) {
					}
					throw e;
				}
				metaReader.close();
			} else {
				videoTimeline.durationMs = knownDuration;
			}
		} else {
			videoTimeline.durationMs = 0L;
		}

		// First shows the whole video as the selection, then narrows it to the trim range below.
		videoTimeline.startMs = 0L;
		videoTimeline.endMs = videoTimeline.durationMs;
		videoTimeline.invalidate();

		timelineView.startMs = trimStart;
		timelineView.endMs = trimEnd;
		timelineView.invalidate();

		// A GIF can select at most 300000 ms (five minutes); a video can select up to the capped
		// duration.
		timelineView.maxRangeMs = isGif ? Math.min(duration, 300000L) : duration;

		timelineView.startListener = new TimelineStartListener(this);
		timelineView.endListener = new TimelineEndListener(this);

		videoPlayer.listener = new VideoPlaybackListener(this);

		View playerView = videoPlayer.getView();
		// Only a surface view gets explicit dimensions; width and height swap for rotated video,
		// so 1920x1080 rotated gives 1080x1920.
		if (playerView instanceof VideoSurfaceView) {
			VideoSurfaceView videoView = (VideoSurfaceView) playerView;
			int width = videoInfo.isRotated() ? videoInfo.height : videoInfo.width;
			int height = videoInfo.isRotated() ? videoInfo.width : videoInfo.height;
			LogUtils.logConcat("videoview/setVideoDimensions: ", width, "x", height);
			videoView.videoWidth = width;
			videoView.videoHeight = height;
			FrameCallback frameCallback = new FrameCallback(this);
			ThumbnailLoader thumbnailLoader = callbacks.getThumbnailLoader();
			if (thumbnailLoader != null) {
				thumbnailLoader.loadThumbnail(frameCallback,
						new ThumbnailCallback(this, videoView));
			}
		}

		// Edit state is set only on a fresh creation, not when restoring from saved state.
		if (savedInstanceState == null) {
			String path = callbacks.getEditPath(mediaUri);
			String thumbPath = callbacks.getThumbPath(mediaUri);

			if (path == null) {
				// With no saved edit, the edit bounds are the displayed frame (rotated dimensions
				// as above) with rotation reset to 0.
				float width = videoInfo.isRotated() ? videoInfo.height : videoInfo.width;
				int height = videoInfo.isRotated() ? videoInfo.width : videoInfo.height;
				RectF rect = new RectF(0.0F, 0.0F, width, height);
				super.editController.imageState.bounds = rect;
				super.editController.transformState.rotation = 0.0F;
				super.editController.setBounds(rect);
			} else {
				MediaEffectProcessor effectProcessor =
						MediaEffectProcessor.create(path,
							requireContext(),
							super.effectResources,
							locale,
							super.effectSettings);
				// If no effect processor can be built from the saved path, the edit is left
				// unapplied.
				if (effectProcessor != null) {
					super.editController.applyEffect(effectProcessor, thumbPath);
				}
			}
		}

		final ViewGroup placeholder = (ViewGroup) view.findViewById(R.id.video_player);
		ViewUtils.setImportantForAccessibility(placeholder, 2);
		// The player view fills the placeholder, centred.
		placeholder.addView(videoPlayer.getView(),
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		videoPlayer.seekTo((int) trimStart + 1);

		View colorPickerContainer = view.findViewById(R.id.color_picker_container);
		// Only the top padding changes; it is doubled from its current value.
		colorPickerContainer.setPadding(colorPickerContainer.getPaddingLeft(),
				colorPickerContainer.getPaddingTop() * 2,
				colorPickerContainer.getPaddingRight(),
				colorPickerContainer.getPaddingBottom());
		placeholder.setOnClickListener(new ViewOnClickEBaseShape0S0100000_I0(this, 42));
		// For the first page the activity's content stays hidden, matching the hidden player
		// above.
		if (mediaUri.equals(callbacks.getInitialMedia())) {
			requireActivity().findViewById(R.id.content).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void applyWindowInsets(final Rect insets) {
		super.applyWindowInsets(insets);
		// The controls are only bound once the view exists and its video was read.
		if (fragmentView != null && videoControls != null) {
			// Top and bottom padding each add one action bar height to the inset; the trim info
			// gets the top inset only.
			videoControls.setPadding(insets.left,
					insets.top + getResources().getDimensionPixelSize(R.dimen.actionbar_height),
					insets.right,
					insets.bottom + getResources().getDimensionPixelSize(R.dimen.actionbar_height));
			trimInfoContainer.setPadding(insets.left, insets.top, insets.right, 0);
		}
	}

	@Override
	public void setViewOnce(final boolean enable) {
		super.setViewOnce(enable);
		isViewOnce = enable;
	}

	/**
	 * Estimates the output size in bytes for the current trim, refreshes sizeLimits, and writes
	 * the duration and size labels. An untrimmed file that needs no transcoding and fits the limit
	 * reports its exact length; otherwise the estimate comes from bitrates or from the trimmed
	 * share of the file.
	 */
	public final long estimateOutputSize() {
		SizeLimits mode = transcodeHelper.getSizeLimits(isSingleRecipient, isGif);
		sizeLimits = mode;
		// The trimmed length is at least 1000 ms, so a 300 ms selection counts as one second.
		long durationMs = Math.max(trimEnd - trimStart, WA_TIME_BASE);
		File sourceFile = videoFile;
		boolean useBitrateEstimate = transcodeHelper.abProps.isEnabled(422);
		long estimatedSize;
		if (!requiresTranscode && trimStart == 0L && trimEnd == videoInfo.durationMs
				&& sourceFile.length() <= (long) mode.maxSizeMb * 1024L * 1024L) {
			estimatedSize = sourceFile.length();
		} else if (EncodingMode.getMode(useBitrateEstimate) == 1) {
			if (requiresTranscode || MediaFileUtils.needsTranscode(
					isGif ? (byte) 13 : (byte) 3, videoInfo, mode)) {
				// Estimate the transcoded size from the target bitrates
				int videoWidth = videoInfo.width;
				int videoHeight = videoInfo.height;
				// The long edge is capped at the mode's maxEdge before scaling: a 1920x1080 video
				// with maxEdge 960 is scaled with a long edge of 960.
				int longEdge = Math.max(videoWidth, videoHeight);
				int maxLongEdge = Math.min(mode.maxEdge, longEdge);
				Pair dimensions = MediaFileUtils.scaleDimensions(
						videoWidth, videoHeight, maxLongEdge);
				int width = ((Number) dimensions.first).intValue();
				int height = ((Number) dimensions.second).intValue();
				float videoBitRate;
				float audioBitRate;

				if (isGif) {
					// Two bits per pixel per second with no audio: 640x360 gives 460800 bits/s, so
					// 5000 ms gives 460800 * 5 / 8 = 288000 bytes.
					videoBitRate = (float) (width * height << 1);

					audioBitRate = 0.0F;
				} else {
					videoBitRate = (float) (width * height
							* MediaFileUtils.getBitsPerPixel(mode.maxSizeMb, width, height,
									durationMs, 9));
					// The per-pixel rate from the size limit and length is capped at the mode's
					// maxBitrate.
					videoBitRate = Math.min(videoBitRate, (float) mode.maxBitrate);

					// Audio counts as 96000 bits/s unless muted.
					audioBitRate = isMuted ? 0.0F : 96000.0F;
				}

				// Bits per second times seconds, divided by 8, gives bytes. The seconds keep their
				// fraction, so 2500 ms counts as 2.5 seconds.
				estimatedSize = (long) ((videoBitRate + audioBitRate) *
						(durationMs / (float) WA_TIME_BASE) / 8.0F);
			} else {
				// Without transcoding, size scales with the trimmed share of the file. For
				// example, 10 MB at 30000 of 60000 ms gives 5 MB. An unknown (0) length gives the file's.
				estimatedSize = videoInfo.durationMs == 0L ? sourceFile.length() : sourceFile.length() * durationMs / videoInfo.durationMs;
			}
		} else {
			estimatedSize = videoInfo.durationMs == 0L ? sourceFile.length() : sourceFile.length() * durationMs / videoInfo.durationMs;
		}

		// The label shows whole seconds, so 2500 ms shows as 2.
		durationText.setText(MediaFormatter.formatDuration(locale, durationMs / WA_TIME_BASE));
		sizeText.setText(MediaFormatter.formatFileSize(locale, estimatedSize));

		return estimatedSize;
	}

	public final void togglePlayback() {
		if (videoPlayer.isPlaying()) {
			pausePlayback();
		} else {
			videoPlayer.getView().setBackground(null);

			// When fewer than 2000 ms of the selection remain, playback restarts from trimStart:
			// with trimEnd 10000, any position past 8000 jumps back.
			if (videoPlayer.getCurrentPosition() > trimEnd - 2 * WA_TIME_BASE) {
				videoPlayer.seekTo((int) trimStart);
			}

			startPlayback();
		}
	}

	public final void updateMuteButton() {
		Context context = requireContext();
		// For a GIF the button is dimmed to 40% white and its listener is removed, so it cannot be
		// toggled.
		if (isGif) {
			muteVideo.setImageResource(R.drawable.ic_unmute);
			MediaFormatter.setImageTint(muteVideo, ColorResolver.resolveColor(context, R.color.white_alpha_40));
			muteVideoContainer.setOnClickListener(null);
		} else {
			// The icon and description show the action a tap would perform, and the listener is
			// restored.
			if (isMuted) {
				muteVideo.setImageResource(R.drawable.ic_unmute);
				muteVideo.setContentDescription(getString(R.string.unmute_video));
			} else {
				muteVideo.setImageResource(R.drawable.ic_mute);
				muteVideo.setContentDescription(getString(R.string.mute_video));
			}
			MediaFormatter.setImageTint(muteVideo, ColorResolver.resolveColor(context, R.color.white_alpha_100));
			muteVideoContainer.setOnClickListener(muteClickListener);
		}
	}

	public final void startPlayback() {
		videoPlayer.start();
		// a video that can't play keeps its play button (VideoPlaybackListener tells why)
		if (!videoPlayer.isPlaying()) {
			return;
		}
		playButton.setVisibility(View.GONE);
		// Timeline updates run on the player's handler and stop only when pausePlayback removes
		// the task.
		videoPlayer.getHandler().post(updateTimelineTask);
	}

	public final void pausePlayback() {
		videoPlayer.pause();
		playButton.setVisibility(View.VISIBLE);
		// Removing the task stops the timeline from moving while paused.
		videoPlayer.getHandler().removeCallbacks(updateTimelineTask);
	}
}
