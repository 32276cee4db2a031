/*
 * Receives thumbnail load results for one PhotoView page, created per page by the pager adapter. A
 * loaded bitmap is installed inside a placeholder drawable; without one, a type-specific icon is
 * set or the source is cleared. It then chooses a click handler by media type. It may also mark
 * the fragment's pendingLoad and refresh its state, then run the fragment's onBindCallback with
 * the message and view.
 */
package app.attachment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.Business3.R;
import com.facebook.redex.RunnableEBaseShape0S0310000_I0;
import com.facebook.redex.ViewOnClickEBaseShape1S0200000_I1;
import com.lanvedor.mediaview.Hilt_MediaViewFragment;
import com.lanvedor.mediaview.MediaViewFragment;
import com.lanvedor.mediaview.PhotoView;

public class PhotoLoadCallback
        implements PhotoLoadListener {
    public final MediaViewFragment fragment;
    public final PhotoView photoView;

    public PhotoLoadCallback(final MediaViewFragment fragment, final PhotoView photoView) {
        this.fragment = fragment;
        this.photoView = photoView;
    }

    @Override
    public int getThumbnailSize() {
        // The size comes from the fragment's thumbnail loader, measured against this view's
        // context.
        return this.fragment.thumbnailLoader.getSize(this.photoView.getContext());
    }

    @Override
    public void onLoadCleared() {
    }

    @Override
    public void onImageLoaded(View view, final Bitmap placeholder, final MediaMessage message) {
        // Nothing is drawn, bound or reported while the fragment's componentManager is null.
        if (((Hilt_MediaViewFragment) this.fragment).componentManager == null) {
            return;
        }
        final MediaMessage mediaMessage3 = (MediaMessage) message;
        if (placeholder != null) {
            this.photoView.setPhotoDrawable(new BitmapPlaceholderDrawable(mediaMessage3, this.fragment.requireResources(), placeholder));
        } else {
            // Without a bitmap: type 1 gets the gallery icon; types 3 and 13 get the video icon;
            // type 9 gets the unknown-file icon; types 42 and 43 clear the source; any other type
            // leaves the view untouched. For example, 13 skips the 9 and 42/43 checks and breaks
            // out of videoIcon into the video icon.
            byte mediaType = mediaMessage3.mediaType;
            setPlaceholder:
            {
                if (mediaType != 1) {
                    videoIcon:
                    {
                        if (mediaType != 3) {
                            if (mediaType == 9) {
                                this.photoView.setPhotoDrawable((BitmapDrawable) ColorResolver.resolveDrawable(this.fragment.requireContext(), R.drawable.icon_file_unknown));
                                break setPlaceholder;
                            }
                            if (mediaType != 13) {
                                if (mediaType != 42) {
                                    if (mediaType != 43) {
                                        break setPlaceholder;
                                    }
                                }
                                this.photoView.setPhotoSource(null);
                                break setPlaceholder;
                            }
                            break videoIcon;
                        }
                    }
                    this.photoView.setPhotoDrawable((BitmapDrawable) ColorResolver.resolveDrawable(this.fragment.requireContext(), R.drawable.attach_video));
                    break setPlaceholder;
                }
                this.photoView.setPhotoDrawable((BitmapDrawable) ColorResolver.resolveDrawable(this.fragment.requireContext(), R.drawable.attach_gallery));
            }
        }
        // Type 9 loses any click listener. Types 3, 13, 28, 29 and 43 share one listener, types 1
        // and 42 use PhotoClickListener, and any other type keeps its current listener.
        switch (mediaMessage3.mediaType) {
            default: {
                break;
            }
            case 9: {
                this.photoView.setOnClickListener(null);
                break;
            }
            case 3:
            case 13:
            case 28:
            case 29:
            case 43: {
                this.photoView.setOnClickListener(new ViewOnClickEBaseShape1S0200000_I1(this, mediaMessage3, 4));
                break;
            }
            case 42:
            case 1: {
                this.photoView.setOnClickListener(new PhotoClickListener(this, mediaMessage3));
                break;
            }
        }
        final MediaMessage.MediaData fileInfo = mediaMessage3.mediaData;
        int i;
        // The flag is 1 only when both stored dimensions are non-zero and a bitmap arrived.
        if (fileInfo.width != 0 && fileInfo.height != 0 && placeholder != null) {
            i = 1;
        } else {
            i = 0;
        }
        if (MediaFlags.flagEnabled) {
            final MediaMessage lastMessage = this.fragment.lastMessage;
            // Only the last message's page marks pendingLoad, and only when its size is known or
            // there is no onBindCallback to handle it.
            if (lastMessage != null && mediaMessage3.key.equals(lastMessage.key) && (i != 0 || this.fragment.onBindCallback == null)) {
                this.fragment.pendingLoad = true;
                MediaViewFragment.updateState(this.fragment);
            }
        }
        final RunnableEBaseShape0S0310000_I0 onBindCallback = this.fragment.onBindCallback;
        if (onBindCallback != null) {
            // Runs after the drawable and listener are set, whether or not pendingLoad was marked.
            onBindCallback.invoke(mediaMessage3, this.photoView);
        }
    }

    @Override
    public void onLoadReset(final View view) {
        final PhotoView photoView = this.photoView;
        // Resetting clears the view's listener and zeroes its scale.
        photoView.listener = null;
        photoView.scale = 0.0f;
    }
}
