/*
 * Shows the attachment picker as a popup anchored to a view, either as a drop-down that opens
 * upward above the anchor or as a panel placed below the anchor or centered on screen. The
 * constructor inflates the picker into a root layout and wires the attachment content view.
 * getVerticalOffset gives the vertical offset that showAt passes to showAsDropDown in the upward
 * mode. showAt records the chosen mode in expandUpwards and centeredInDisplay, and
 * updateRevealPosition and dismiss read these flags later to place the reveal origin and the scale
 * pivot. dismiss starts the hide animation and removes the layout listener, then posts the real
 * dismissal 300 ms later on the shared handler.
 */
package app.attachment;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.Business3.R;
import com.lanvedor.BoundedLinearLayout;
import com.lanvedor.components.CircularRevealView;
import com.lanvedor.conversation.ConversationAttachmentContentView;

import java.lang.ref.WeakReference;

public class AttachPopupWindow extends PopupWindow {
    public final FrameLayout rootLayout;
    public final CircularRevealView revealView;
    public final BoundedLinearLayout contentLayout;
    public final FrameLayout.LayoutParams revealLayoutParams;
    /**
     * Read once from a dimension. Only the upward mode uses it, as the reveal view's bottom
     * padding; the downward modes set that padding to 0.
     */
    public final int bottomPaddingPx;
    public final ConversationAttachmentContentView contentView;
    public final DeviceServices systemServices;
    public final ImeUtils imeUtils;
    public final View anchorView;
    /**
     * Holds the activity without a strong reference, so the popup does not keep it reachable.
     */
    public final WeakReference activityRef;
    public final GlobalUi globalUi;
    /**
     * Set by each showAt call. updateRevealPosition reads it to choose the reveal's vertical
     * origin, and dismiss reads it to choose the animation pivot and path.
     */
    public boolean expandUpwards;
    /**
     * True only after showAt centers the popup vertically, which happens for a downward,
     * non-compact picker on a display rotated away from 0 and 180 degrees. While true, the reveal
     * originates at the center of the layout.
     */
    public boolean centeredInDisplay;
    /**
     * Added to the anchor's screen x when computing both the reveal origin and the hide
     * animation's scale pivot.
     */
    public int xOffset;
    public int anchorX;
    /**
     * Guards removeLayoutListener so the observer removal runs only while this flag is true.
     */
    public boolean listenerAttached;
    /**
     * Created once per instance, so the same object that was added can later be removed from the
     * view tree observer.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new PopupLayoutListener(this);

    public AttachPopupWindow(Activity activity, GlobalUi globalUi, ImeUtils imeUtils, View anchorView, ChatJid chatJid, int commerceType, DeviceServices deviceServices, RowItemClickListener rowItemClickListener) {
        super(activity);
        this.globalUi = globalUi;
        this.imeUtils = imeUtils;
        this.anchorView = anchorView;
        this.activityRef = new WeakReference(activity);
        this.systemServices = deviceServices;
        // The root layout must exist before inflation, because the picker layout is inflated
        // straight into it.
        this.rootLayout = new AttachPickerLayout(this, activity, activity);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        activity.getLayoutInflater().inflate(R.layout.attachment_picker, this.rootLayout, true);
        this.revealView = (CircularRevealView) ViewUtils.findView(this.rootLayout, R.id.paper_clip_layout);
        this.contentLayout = (BoundedLinearLayout) ViewUtils.findView(this.rootLayout, R.id.content);
        // Keeps the reveal view's own params object, so later width, height and margin changes in
        // showAt act on the live view.
        this.revealLayoutParams = (FrameLayout.LayoutParams) revealView.getLayoutParams();
        this.bottomPaddingPx = revealView.getResources().getDimensionPixelSize(R.dimen.attach_popup_bottom_padding_old);
        this.revealView.setVisibility(View.VISIBLE);
        setContentView(this.rootLayout);
        // Gives the window a non-null, empty background.
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Animation style 0 turns off the window's own enter and exit animation, leaving only the
        // reveal and view animations.
        setAnimationStyle(0);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        // Mode 2 is INPUT_METHOD_NOT_NEEDED, so the popup does not interact with the soft
        // keyboard.
        setInputMethodMode(2);
        setTouchInterceptor(new PopupTouchInterceptor(this, activity, deviceServices));
        // The jid, commerce type and click listener are assigned before init(), so they are
        // already in place when init runs.
        contentView = (ConversationAttachmentContentView) ViewUtils.findView(this.revealView, R.id.conversation_content_view);
        contentView.jid = chatJid;
        contentView.commerceType = commerceType;
        contentView.onRowItemClickListener = rowItemClickListener;
        contentView.init();
    }

    /**
     * Builds the show or hide animation. Showing scales from 0 to 1 and fades from 0 to 1, while
     * hiding scales from 1 to 0 and fades from 1 to 0. The x pivot is an absolute pixel position
     * (type 0). The y pivot is relative to the view (type 1): the bottom edge (1.0) when expanding
     * upward, otherwise the top edge. The set shares one interpolator and runs for 300 ms.
     */
    public static final AnimationSet createPopupAnimation(int xScalePivot, boolean expandUpwards, boolean showing) {
        float fromAlpha = 0.0F;
        float fromScale = 1.0F;
        float toScale = 0.0F;
        if (showing) {
            fromScale = 0.0F;
            toScale = 1.0F;
        }

        float pivotY = expandUpwards ? 1.0F : 0.0F;

        ScaleAnimation scaleAnimation = new ScaleAnimation(fromScale, toScale, fromScale, toScale, 0, xScalePivot, 1, pivotY);
        if (!showing) {
            fromAlpha = 1.0F;
        }

        // The end alpha mirrors the start. For example, hiding starts at 1.0 and ends at 0.0.
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, 1.0F - fromAlpha);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(300L);
        return animationSet;
    }

    /**
     * Hides the reveal with the false flag, then calls PopupWindow.dismiss() directly, skipping
     * the override's animation and 300 ms delay.
     */
    public static void dismissAfterReveal(AttachPopupWindow popup) {
        popup.revealView.hideReveal(false);
        popup.superDismiss();
    }

    /**
     * Measures the root layout and the anchor with unspecified specs (0) to get their natural
     * sizes. If the keyboard is hidden, or the activity is in multi-window mode on API 24+, it
     * returns the negative of the picker height plus the anchor height. A compact layout uses the
     * content view's max height in place of the picker height. For example, a 600 px picker and a
     * 48 px anchor give -648, which places the drop-down above the anchor. In every other case it
     * returns 0.
     */
    public final int getVerticalOffset(Activity activity) {
        FrameLayout viewgroup = this.rootLayout;
        int offset = 0;
        viewgroup.measure(0, 0);
        View anchor = this.anchorView;
        anchor.measure(0, 0);

        if (!this.imeUtils.isImeVisible(anchor) || Build.VERSION.SDK_INT >= 24 && activity.isInMultiWindowMode()) {
            ConversationAttachmentContentView composer = this.contentView;
            boolean compact = composer.useCompactLayout;
            int anchorHeight = anchor.getMeasuredHeight();
            offset = -((compact ? composer.getMaxHeight(anchor) : viewgroup.getMeasuredHeight()) + anchorHeight);
        }

        return offset;
    }

    /**
     * Detaches the layout listener and hides the reveal with the false flag, then dismisses right
     * away with no animation and no delay.
     */
    public void dismissAnimated() {
        this.removeLayoutListener();
        this.revealView.hideReveal(false);
        super.dismiss();
    }

    public final void removeLayoutListener() {
        if (!this.listenerAttached) {
            return;
        }

        this.listenerAttached = false;
        this.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
    }

    /**
     * Sets the reveal origin in the reveal view's own coordinates. For example, an anchor at
     * screen x 900, an xOffset of 40 and a reveal view at x 16 give revealX 924. It uses measured
     * sizes, so it gives correct values only after layout.
     */
    public final void updateRevealPosition() {
        int[] anchorLocation = new int[2];
        this.anchorView.getLocationOnScreen(anchorLocation);
        int[] revealLocation = new int[2];
        this.revealView.getLocationOnScreen(revealLocation);
        int offsetX = anchorLocation[0] + this.xOffset - revealLocation[0];
        // An upward popup reveals from its bottom edge, next to the anchor; a downward popup
        // reveals from its top edge.
        if (this.expandUpwards) {
            int measuredHeight = this.rootLayout.getMeasuredHeight();
            this.revealView.revealX = offsetX;
            this.revealView.revealY = measuredHeight;
        } else {
            this.revealView.revealX = offsetX;
            this.revealView.revealY = 0;
        }

        // Centering overrides both coordinates with half the root layout's measured width and
        // height.
        if (this.centeredInDisplay) {
            FrameLayout rootLayout = this.rootLayout;
            int centerX = rootLayout.getMeasuredWidth() / 2;
            int centerY = rootLayout.getMeasuredHeight() / 2;
            this.revealView.revealX = centerX;
            this.revealView.revealY = centerY;
        }

    }

    /**
     * Positions and shows the picker in one of four layouts: compact below the anchor, centered,
     * full-width below the anchor, or as an upward drop-down. It then sets width and background,
     * registers a PopupShowListener and optionally animates the content in.
     */
    public final void showAt(Activity activity, boolean expandUp, int revealDuration, int vertOffset) {
        this.expandUpwards = expandUp;
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point displaySize = new Point();
        defaultDisplay.getSize(displaySize);
        this.centeredInDisplay = false;
        int[] anchorLocation = new int[2];
        View anchor = this.anchorView;
        anchor.getLocationOnScreen(anchorLocation);
        int anchorBottom = anchorLocation[1] + anchor.getHeight();
        this.anchorX = anchorLocation[0];
        int cutoutTop = 0;
        // On API 28+ the top safe inset of any display cutout is added to the display height used
        // for the panel's height.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowInsets cutoutPos = anchor.getRootWindowInsets();
            if (cutoutPos != null) {
                DisplayCutout cutout = cutoutPos.getDisplayCutout();
                if (cutout != null) {
                    cutoutTop = cutout.getSafeInsetTop();
                }
            }
        }

        FrameLayout rootLayout;
        BoundedLinearLayout contentLayout;
        CircularRevealView revealView;
        ConversationAttachmentContentView contentView;
        FrameLayout.LayoutParams revealParams;
        int pickerHeight;
        int popupTop;
        int contentWidth;
        int availableWidth;
        int screenBottom;
        if (!expandUp) {
            contentLayout = this.contentLayout;
            // The downward modes remove the size bounds that the upward mode sets.
            contentLayout.maxWidth = Integer.MAX_VALUE;
            contentLayout.maxHeight = Integer.MAX_VALUE;
            revealView = this.revealView;
            revealView.setPadding(revealView.getPaddingLeft(), revealView.getPaddingTop(), revealView.getPaddingRight(), 0);
            contentView = this.contentView;
            // A compact picker keeps square corners and fills the space from the popup's top to
            // the bottom of the display.
            if (contentView.useCompactLayout) {
                contentView.cornerRadius = 0;
                revealParams = this.revealLayoutParams;
                revealParams.height = MATCH_PARENT;
                screenBottom = displaySize.y + cutoutTop;
                popupTop = anchorBottom + vertOffset;
                // For example, a display height of 2000, a cutout of 80, an anchor bottom of 300
                // and a vertOffset of 0 give a content height of 1780.
                contentLayout.getLayoutParams().height = screenBottom - popupTop;
                // 8388661 = Gravity.TOP | Gravity.END
                this.showAtLocation(this.anchorView, 8388661, 0, anchorBottom + vertOffset);
            } else if (defaultDisplay.getRotation() != Surface.ROTATION_0 && defaultDisplay.getRotation() != Surface.ROTATION_180) {
                rootLayout = this.rootLayout;
                rootLayout.measure(0, 0);
                contentLayout.getLayoutParams().height = WRAP_CONTENT;
                revealParams = this.revealLayoutParams;
                revealParams.height = WRAP_CONTENT;
                pickerHeight = rootLayout.getMeasuredHeight() / 2;
                this.showAtLocation(this.anchorView, 8388661, 0, displaySize.y / 2 - pickerHeight);
                this.centeredInDisplay = true;
            } else {
                revealParams = this.revealLayoutParams;
                revealParams.height = MATCH_PARENT;
                screenBottom = displaySize.y + cutoutTop;
                popupTop = anchorBottom + vertOffset;
                contentLayout.getLayoutParams().height = screenBottom - popupTop;
                this.showAtLocation(this.anchorView, 8388661, 0, anchorBottom + vertOffset);
            }
        } else {
            contentLayout = this.contentLayout;
            contentView = this.contentView;
            // The upward mode is bounded by the content view's maximum size for this anchor and
            // keeps WRAP_CONTENT heights.
            contentLayout.maxWidth = contentView.getMaxWidth(this.anchorView);
            contentLayout.maxHeight = contentView.getMaxHeight(this.anchorView);
            revealView = this.revealView;
            revealView.setPadding(revealView.getPaddingLeft(), revealView.getPaddingTop(), revealView.getPaddingRight(), this.bottomPaddingPx);
            contentLayout.getLayoutParams().height = WRAP_CONTENT;
            revealParams = this.revealLayoutParams;
            revealParams.height = WRAP_CONTENT;
            if (contentView.useCompactLayout) {
                contentView.cornerRadius = contentView.getResources().getDimensionPixelOffset(R.dimen.attach_popup_corner_radius);
            }

            // The gravity overload of showAsDropDown exists only from API 19, so older versions
            // fall back to the default alignment.
            if (Build.VERSION.SDK_INT >= 19) {
                this.showAsDropDown(this.anchorView, 0, vertOffset, 8388661);
            } else {
                this.showAsDropDown(this.anchorView, 0, vertOffset);
            }
        }

        // Marks the reveal view for a new layout so the changed padding and params take effect.
        revealView.forceLayout();
        this.revealView.revealDurationMs = revealDuration;
        int positioningMargin;
        int buttonMargin;
        int buttonSize;
        int rotation;
        // Below-anchor layouts span the full width with a flat background, while upward and
        // centered layouts are sized as a card with the attach panel drawable.
        if (!expandUp && (!this.centeredInDisplay || this.contentView.useCompactLayout)) {
            this.revealLayoutParams.width = MATCH_PARENT;
            if (this.contentView.useCompactLayout) {
                this.revealView.setBackgroundColor(ColorResolver.resolveColor(activity, R.color.attachmentPickerBackgroundColor));
            } else {
                this.revealView.setBackgroundColor(ColorResolver.resolveColor(activity, R.color.primary_surface));
            }

            this.revealView.popupBackgroundColor = ColorResolver.resolveColor(activity, R.color.attach_popup_background);
        } else {
            contentLayout.measure(0, 0);
            contentWidth = contentLayout.getMeasuredWidth();
            availableWidth = displaySize.x;
            buttonMargin = activity.getResources().getDimensionPixelSize(R.dimen.input_layout_buttons_margin);
            buttonSize = activity.getResources().getDimensionPixelSize(R.dimen.input_layout_buttons_size);
            positioningMargin = activity.getResources().getDimensionPixelSize(R.dimen.input_layout_buttons_positioning_margin);
            // Subtracts, twice, the density dimension plus the positioning margin, button margin
            // and button size. For example, with pixel values 1920 - 2 × (8 + 8 + 8 + 48) = 1776.
            availableWidth = (int) ((float) (availableWidth) - (activity.getResources().getDimension(R.dimen.input_layout_buttons_density) + ((float) (positioningMargin + (buttonMargin + buttonSize)))) * 2.0F);
            rotation = defaultDisplay.getRotation();
            // In portrait, or when the measured content does not fit the available width, the
            // popup is full width with symmetric margins. Only in 90 or 270 degree rotation with
            // room to spare is it narrowed to that width with no margins.
            if (rotation != Surface.ROTATION_90 && rotation != Surface.ROTATION_270 || availableWidth <= contentWidth) {
                this.revealLayoutParams.width = MATCH_PARENT;
                this.revealLayoutParams.rightMargin = this.revealLayoutParams.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.attach_popup_horizontal_margin);
            } else {
                this.revealLayoutParams.width = availableWidth;
                this.revealLayoutParams.rightMargin = 0;
                this.revealLayoutParams.leftMargin = 0;
            }

            this.contentLayout.setBackground(ColorResolver.resolveDrawable(activity, R.drawable.ib_attach_panel));
        }

        this.revealView.setVisibility(View.VISIBLE);

        // A new listener is added to the reveal view's observer on each call; this is separate
        // from globalLayoutListener.
        ViewTreeObserver.OnGlobalLayoutListener listener = new PopupShowListener(this, expandUp, revealDuration);
        this.revealView.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        // A duration of 0 or less skips the content's entry animation.
        if (revealDuration > 0) {
            this.contentView.animateIn(revealDuration, expandUp);
        }

    }

    /**
     * Runs the hide animation and delays the real dismissal by 300 ms so the animation can finish.
     * The layout listener is removed and the delayed dismissal is posted even when the popup is
     * not showing.
     */
    @Override
    public void dismiss() {
        if (this.isShowing()) {
            this.updateRevealPosition();
            int[] anchorLocation = new int[2];
            this.anchorView.getLocationOnScreen(anchorLocation);
            // The scale pivot is the anchor's screen x plus xOffset, the same point the reveal
            // starts from.
            Animation popupAnim = createPopupAnimation(anchorLocation[0] + this.xOffset, this.expandUpwards, false);
            this.revealView.revealDurationMs = 300;
            this.revealView.revealEnabled = false;
            // Below API 18, upward and centered popups use a view animation on the reveal view,
            // with a transparent background and the view's animation listener, instead of
            // hideReveal.
            if (Build.VERSION.SDK_INT < 18 && (this.expandUpwards || this.centeredInDisplay)) {
                // The animation runs only while the revealed flag is false.
                if (!this.revealView.revealed) {
                    this.revealView.resetReveal();
                    this.revealView.setBackgroundColor(0);
                    popupAnim.setDuration(this.revealView.revealDurationMs);
                    popupAnim.setAnimationListener(this.revealView.animationListener);
                    this.revealView.startAnimation(popupAnim);
                }
            } else {
                if (!this.revealView.revealed) {
                    this.revealView.hideReveal(true);
                }

                // Below API 21, a below-anchor popup also scales and fades its content layout.
                if (Build.VERSION.SDK_INT < 21 && !this.expandUpwards && !this.centeredInDisplay) {
                    this.contentLayout.startAnimation(popupAnim);
                }
            }
        }

        this.removeLayoutListener();
        // The 300 ms delay matches the hide animation's duration, and calling super.dismiss()
        // avoids re-entering this override.
        this.globalUi.handler.postDelayed(() -> super.dismiss(), 300L);
    }

    // Lets the static helper reach PopupWindow.dismiss() past this class's override.
    private void superDismiss() {
        super.dismiss();
    }
}
