/*
 * Shows a catalog product's detail screen and keeps its review status, floating action button and
 * menu in step with the product. onCreate inflates the floating button when a product is already
 * loaded and starts the detail loader. It also binds a status view model whose status it observes.
 * refreshProductStatus rebinds the product and picks one status panel (image failure, review
 * status 1, review status 2, hidden, or none), then updates the button, the rejected banner and
 * the menu. Menu items and tappable status spans lead to the forward, share, delete, hide, unhide
 * and appeal flows, and onActionResponse reports how a product action ended.
 */
package com.lanvedor.biz.product.view.activity;

import app.attachment.AbProps;
import app.attachment.ActivityBase;
import app.attachment.ActivityHost;
import app.attachment.ActivityMode;
import app.attachment.AppContextHolder;
import app.attachment.AppealListener;
import app.attachment.AppealManager;
import app.attachment.AppealSpan;
import app.attachment.BaseViewModel;
import app.attachment.CatalogRepository;
import app.attachment.DeleteDialogListener;
import app.attachment.DialogBuilder;
import app.attachment.Drawables;
import app.attachment.FabClickListener;
import app.attachment.ForwardEligibility;
import app.attachment.HideDialogListener;
import app.attachment.LinkSpan;
import app.attachment.Navigator;
import app.attachment.ObserverCallback;
import app.attachment.Product;
import app.attachment.ProductActionListener;
import app.attachment.ProductForwarder;
import app.attachment.ProductObserverImpl;
import app.attachment.ProductObservers;
import app.attachment.ProductReview;
import app.attachment.ResubmitClickListener;
import app.attachment.SpanUtils;
import app.attachment.StatusObserver;
import app.attachment.StatusViewModel;
import app.attachment.StringResolver;
import app.attachment.StringUtil;
import app.attachment.TextAccessibilityHelper;
import app.attachment.UnhideDialogListener;
import app.attachment.UnhideSpan;
import app.attachment.Utils;
import app.attachment.ViewModelFactory;
import app.attachment.ViewModelHolder;
import app.attachment.WaActivity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;

import com.Business3.R;
import com.lanvedor.TextEmojiLabel;
import com.lanvedor.WaImageView;
import com.lanvedor.jid.Jid;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;

/**
 * Several views here come from ViewStubs and stay null until inflated, so code touching
 * statusView, statusText, statusIcon, resubmitButton or fabButton must run after the matching
 * inflation.
 */
public class BizProductActivity extends WaActivity implements ProductActionListener {
    /**
     * Feature flag source; refreshProductStatus checks flag 455 on it to decide whether the
     * rejected banner shows.
     */
    public AbProps abProps;
    public AppealManager appealManager;
    /**
     * Null until the button stub is inflated in onCreate or refreshProductStatus; the null check
     * in refreshProductStatus keeps the stub from being inflated twice.
     */
    public ImageView fabButton;
    public Navigator linkHandler;
    public ProductForwarder productForwarder;
    public CatalogRepository productRepository;
    /**
     * Built at field initialization with this activity, so it already exists when onCreate
     * registers it with productObservers.
     */
    public ObserverCallback productObserver = new ProductObserverImpl(this);
    public ProductObservers productObservers;
    public Button resubmitButton;
    /**
     * Set once by inflateStatusStub; it stays null for a product that never needed a status panel,
     * which is why the plain branch checks it before hiding it.
     */
    public View statusView;
    public WaImageView statusIcon;
    public TextEmojiLabel statusText;
    /**
     * Taken in onCreate from the view model holder, so a stored instance is reused rather than
     * rebuilt.
     */
    public StatusViewModel statusViewModel;

    @Override
    public void onBackPressed() {
        // Only a loaded product's id is handed back; with no product, no result is set here.
        if (((WaActivity) this).product != null) {
            Intent intent = new Intent();
            intent.putExtra("current_viewing_product_id", ((WaActivity) this).product.id);
            setResult(RESULT_OK, intent);
        }
        // The base handler finishes, which hands the result set above to the caller.
        super.onBackPressed();
    }

    /**
     * The FAB stub is inflated here when a product already exists at creation, and by
     * refreshProductStatus for a product that arrives after onCreate.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (((WaActivity) this).product != null) {
            this.productObservers.register(this.productObserver);
            ViewStub viewStub = (ViewStub) findViewById(R.id.catalog_product_fab_stub);
            viewStub.setLayoutResource(R.layout.catalog_product_fab);
            this.fabButton = (ImageView) viewStub.inflate();
            View productContainer = findViewById(R.id.product_container);
            // The extra bottom padding lets the last content scroll clear of the floating button
            // inflated just above.
            productContainer.setPadding(productContainer.getPaddingLeft(), productContainer.getPaddingTop(), productContainer.getPaddingRight(), getResources().getDimensionPixelOffset(R.dimen.fab_button_scroll_bottom_padding));
        }
        ((WaActivity) this).detailLoader.start();
        // The factory gets the link handler, repository, observer list, catalog store and logger,
        // so the StatusViewModel it builds shares this activity's collaborators.
        ViewModelFactory factory = new ViewModelFactory(this.linkHandler, this.productRepository, this.productObservers, ((WaActivity) this).catalogStore, ((WaActivity) this).catalogLogger);
        ViewModelHolder holder = getViewModelHolder();
        // The canonical name forms the storage key, and local and anonymous classes have none,
        // hence the throw.
        String canonicalName = StatusViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Reuse the stored status view model, or create one and replace whatever was stored under its key
        String key = Utils.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        AbstractMap map = holder.viewModels;
        BaseViewModel viewModel = (BaseViewModel) map.get(key);
        // isInstance is false for a missing entry (null) as well, so the first call creates the
        // model; an object of another type under the same key is replaced.
        if (!StatusViewModel.class.isInstance(viewModel)) {
            viewModel = factory.create(StatusViewModel.class);
            BaseViewModel previous = (BaseViewModel) map.put(key, viewModel);
            // The displaced model is cleared because this holder no longer reaches it after the
            // put.
            if (previous != null) {
                previous.clear();
            }
        }
        this.statusViewModel = (StatusViewModel) viewModel;
        // Observing with this activity as owner ties StatusObserver to this activity's lifecycle.
        this.statusViewModel.status.observe(this, new StatusObserver(this));
    }

    @Override
    public void refreshProductStatus() {
        // Rebinds the product first so every check below reads the current product.
        bindProduct();
        Product product = ((WaActivity) this).product;
        if (product != null) {
            // An image failure takes priority over the review and hidden states. Only this panel
            // shows the resubmit button, and it hides the icon.
            if (product.hasImageFailure()) {
                inflateStatusStub();
                this.statusView.setVisibility(View.VISIBLE);
                this.statusText.setText(R.string.catalog_product_image_processing_failure);
                this.statusIcon.setVisibility(View.GONE);
                this.resubmitButton.setVisibility(View.VISIBLE);
            } else {
                ProductReview review = product.review;
                String policyUrl = "https://www.lanvedor.com/policies/commerce-policy/";
                // Review status 1 shows the business-hours icon. An appealable review gets the
                // reviewing text with a learn-more link, and a non-appealable one gets a plain
                // appeal-reviewing message.
                if (review != null && review.status == 1) {
                    inflateStatusStub();
                    this.resubmitButton.setVisibility(View.GONE);
                    this.statusIcon.setVisibility(View.VISIBLE);
                    this.statusIcon.setImageDrawable(Drawables.getDrawable(this, R.drawable.ic_business_hours));
                    this.statusView.setVisibility(View.VISIBLE);
                    Product reviewed = ((WaActivity) this).product;
                    if (reviewed.review.canAppeal) {
                        // Hidden items get the reviewing-and-hidden variant, so both states appear
                        // in one message, followed by the learn-more link.
                        SpannableStringBuilder reviewingText = SpanUtils.appendLink(getString(reviewed.hidden ? R.string.catalog_product_reviewing_and_item_hidden : R.string.catalog_product_reviewing), createLearnMoreText());
                        // The link movement method and clickable links let the link span in the
                        // text react to taps. The accessibility helper is attached to the same
                        // label.
                        Utils.setLinkMovementMethod(this.statusText);
                        TextEmojiLabel textEmojiLabel = this.statusText;
                        textEmojiLabel.setAccessibilityHelper(new TextAccessibilityHelper(((ActivityHost) this).systemServices, textEmojiLabel));
                        this.statusText.setLinksClickable(true);
                        this.statusText.setFocusable(false);
                        this.statusText.setText(reviewingText);
                    } else {
                        this.statusText.setText(R.string.catalog_product_appeal_reviewing);
                    }
                } else if (review != null && review.status == 2) {
                    inflateStatusStub();
                    this.resubmitButton.setVisibility(View.GONE);
                    this.statusIcon.setVisibility(View.VISIBLE);
                    this.statusIcon.setImageDrawable(Drawables.getDrawable(this, R.drawable.ic_action_error_outline));
                    this.statusView.setVisibility(View.VISIBLE);
                    ProductReview rejected = ((WaActivity) this).product.review;
                    SpannableStringBuilder rejectedText;
                    if (rejected.canAppeal) {
                        AppealManager appealManager = this.appealManager;
                        // With flag 550 on, the text names the rejection reason and links to the
                        // review's own learn-more URL. With it off, a generic appealable message
                        // with the policy link is used.
                        if (appealManager.abProps.isEnabled(550)) {
                            String reason = rejected.rejectionReason;
                            int reasonRes = R.string.catalog_product_rejected_reason_default;
                            // Reasons are matched upper-cased, so "gambling" and "Gambling" both
                            // pick the gambling string. A null or unlisted reason keeps the
                            // default string, and DISCRIMINATION and COMMUNITY_STANDARDS share one
                            // string.
                            if (reason != null) {
                                String upperReason = reason.toUpperCase();
                                switch (upperReason) {
                                    case "OVERTLY_SEXUALIZED_POSITIONING":
                                        reasonRes = R.string.catalog_product_rejected_reason_overtly_sexualized_positioning;
                                        break;
                                    case "MISLEADING":
                                        reasonRes = R.string.catalog_product_rejected_reason_misleading_deceptive;
                                        break;
                                    case "HAZARDOUS_GOODS_AND_MATERIALS":
                                        reasonRes = R.string.catalog_product_rejected_reason_hazardous_goods;
                                        break;
                                    case "UNAUTHORIZED_MEDIA":
                                        reasonRes = R.string.catalog_product_rejected_reason_digital_media;
                                        break;
                                    case "GAMBLING":
                                        reasonRes = R.string.catalog_product_rejected_reason_gambling;
                                        break;
                                    case "ILLEGAL_PRODUCTS":
                                        reasonRes = R.string.catalog_product_rejected_reason_services;
                                        break;
                                    case "DIGITAL_SERVICES_PRODUCTS":
                                        reasonRes = R.string.catalog_product_rejected_reason_subscription;
                                        break;
                                    case "DISCRIMINATION":
                                        reasonRes = R.string.catalog_product_rejected_reason_community_standards;
                                        break;
                                    case "TOBACCO":
                                        reasonRes = R.string.catalog_product_rejected_reason_tobacco;
                                        break;
                                    case "ALCOHOL":
                                        reasonRes = R.string.catalog_product_rejected_reason_alcohol;
                                        break;
                                    case "ANIMALS":
                                        reasonRes = R.string.catalog_product_rejected_reason_animals;
                                        break;
                                    case "ADULT":
                                        reasonRes = R.string.catalog_product_rejected_reason_adult_product;
                                        break;
                                    case "DRUGS":
                                        reasonRes = R.string.catalog_product_rejected_reason_drug;
                                        break;
                                    case "BODY_PARTS_FLUIDS":
                                        reasonRes = R.string.catalog_product_rejected_reason_body_parts;
                                        break;
                                    case "THIRD_PARTY_INFRINGEMENTS":
                                        reasonRes = R.string.catalog_product_rejected_reason_third_party_infringement;
                                        break;
                                    case "HEALTHCARE":
                                        reasonRes = R.string.catalog_product_rejected_reason_medical_and_healthcare;
                                        break;
                                    case "COMMUNITY_STANDARDS":
                                        reasonRes = R.string.catalog_product_rejected_reason_community_standards;
                                        break;
                                    case "SUPPLEMENTS":
                                        reasonRes = R.string.catalog_product_rejected_reason_ingestible_supplements;
                                        break;
                                    case "REAL_FAKE_CURRENCY":
                                        reasonRes = R.string.catalog_product_rejected_reason_document;
                                        break;
                                    case "WEAPONS":
                                        reasonRes = R.string.catalog_product_rejected_reason_weapons;
                                        break;
                                    case "DATING":
                                        reasonRes = R.string.catalog_product_rejected_reason_dating;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // Falls back to the policy link when the review carries an empty or
                            // missing learn-more URL.
                            String url = !StringUtil.isEmpty(rejected.learnMoreUrl) ? rejected.learnMoreUrl : policyUrl;
                            AppContextHolder contextHolder = AppContextHolder.instance;
                            // Strings in this branch come from the application context held by
                            // AppContextHolder, not from this activity.
                            String reasonText = contextHolder.application.getString(reasonRes);
                            // The policy link carries a "%@" placeholder for the language
                            String localizedUrl = url.replace("%@", appealManager.locale.getLanguageTag());
                            AbstractMap spans = new HashMap<>();
                            Application application = contextHolder.application;
                            // The link span goes to formatWithSpans under the "learn-more" key,
                            // together with the reason text. It opens the localized URL: for a
                            // language tag of en-US, each "%@" becomes en-US, and a URL without
                            // the placeholder is left unchanged.
                            spans.put("learn-more", new LinkSpan(application, appealManager.linkHandler, appealManager.systemServices, appealManager.activityLauncher, localizedUrl));
                            rejectedText = SpanUtils.formatWithSpans(reasonText, spans);
                        } else {
                            AppContextHolder contextHolder = AppContextHolder.instance;
                            String learnMore = contextHolder.application.getString(R.string.learn_more);
                            SpannableStringBuilder learnMoreText = new SpannableStringBuilder(learnMore);
                            Application application = contextHolder.application;
                            // The link span covers the whole "learn more" text, from 0 to its
                            // length.
                            learnMoreText.setSpan(new LinkSpan(application, appealManager.linkHandler, appealManager.systemServices, appealManager.activityLauncher, "https://www.lanvedor.com/policies/commerce-policy/"), 0, learnMore.length(), 33);
                            rejectedText = SpanUtils.appendLink(contextHolder.application.getString(R.string.catalog_product_rejected_appealable), learnMoreText);
                        }
                        // A blank line separates the rejection text from the appeal message, whose
                        // AppealSpan reports taps to an AppealListener bound to this activity.
                        rejectedText.append("\n\n");
                        AppealListener appealListener = new AppealListener(this, this);
                        rejectedText.append(SpanUtils.formatWithSpan(getString(R.string.catalog_product_appeal_message), new AppealSpan(this, appealListener)));
                    } else {
                        rejectedText = SpanUtils.appendLink(getString(R.string.catalog_product_rejected_nonappealable), createLearnMoreText());
                    }
                    Utils.setLinkMovementMethod(this.statusText);
                    TextEmojiLabel textEmojiLabel = this.statusText;
                    textEmojiLabel.setAccessibilityHelper(new TextAccessibilityHelper(((ActivityHost) this).systemServices, textEmojiLabel));
                    this.statusText.setLinksClickable(true);
                    this.statusText.setFocusable(false);
                    this.statusText.setText(rejectedText);
                } else if (product.hidden) {
                    inflateStatusStub();
                    this.resubmitButton.setVisibility(View.GONE);
                    this.statusView.setVisibility(View.VISIBLE);
                    String string = getString(R.string.unhide_item);
                    SpannableStringBuilder unhideText = new SpannableStringBuilder(string);
                    // The unhide span covers the whole unhide text.
                    unhideText.setSpan(new UnhideSpan(this, this), 0, unhideText.length(), 18);
                    SpannableStringBuilder hiddenText = SpanUtils.appendLink(getString(R.string.catalog_product_hidden), unhideText);
                    Utils.setLinkMovementMethod(this.statusText);
                    TextEmojiLabel textEmojiLabel = this.statusText;
                    textEmojiLabel.setAccessibilityHelper(new TextAccessibilityHelper(((ActivityHost) this).systemServices, textEmojiLabel));
                    this.statusText.setLinksClickable(true);
                    this.statusText.setFocusable(false);
                    this.statusText.setText(hiddenText);
                    this.statusIcon.setImageDrawable(Drawables.getDrawable(this, R.drawable.ic_hide));
                    this.statusIcon.setVisibility(View.VISIBLE);
                } else {
                    // No status applies. statusView is null if the stub was never inflated, so the
                    // panel is hidden only when it exists.
                    View view = this.statusView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }
        Product shownProduct = ((WaActivity) this).product;
        if (shownProduct != null) {
            // A product that arrives after onCreate has no floating button yet. The null check
            // matters because a ViewStub is replaced by its layout on inflation, and findViewById
            // would no longer find the stub.
            if (this.fabButton == null) {
                ViewStub viewStub = (ViewStub) findViewById(R.id.catalog_product_fab_stub);
                viewStub.setLayoutResource(R.layout.catalog_product_fab);
                this.fabButton = (ImageView) viewStub.inflate();
            }
            ProductReview review = shownProduct.review;
            // The button is hidden only for a non-appealable rejection (status 2 without
            // canAppeal). Otherwise it is shown and gets a fresh click listener on each refresh.
            if (review != null && review.status == 2 && !review.canAppeal) {
                this.fabButton.setVisibility(View.GONE);
            } else {
                this.fabButton.setVisibility(View.VISIBLE);
                this.fabButton.setOnClickListener(new FabClickListener(this));
            }
        }
        ProductReview review;
        // The rejected banner needs a product, flag 455 and review status 2. It is hidden in every
        // other case, including when there is no product.
        if (this.product != null && this.abProps.isEnabled(455) && (review = this.product.review) != null && review.status == 2) {
            this.rejectedBanner.setVisibility(View.VISIBLE);
        } else {
            this.rejectedBanner.setVisibility(View.GONE);
        }
        // Invalidating makes onCreateOptionsMenu run again, so the hide and unhide items follow
        // the product's current hidden flag.
        invalidateOptionsMenu();
        super.refreshProductStatus();
    }

    /**
     * Inflates the status layout at most once and caches its button, text and icon; each status
     * branch calls it before touching those views. The resubmit button gets its text and listener
     * here, but only the image-failure branch makes it visible.
     */
    public final void inflateStatusStub() {
        if (this.statusView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.catalog_product_status_stub);
            viewStub.setLayoutResource(R.layout.catalog_product_detail_status);
            View statusLayout = viewStub.inflate();
            this.statusView = statusLayout;
            this.resubmitButton = (Button) statusLayout.findViewById(R.id.resubmit_button);
            this.resubmitButton.setText(R.string.catalog_product_image_resubmit);
            this.resubmitButton.setOnClickListener(new ResubmitClickListener(this));
            this.statusText = (TextEmojiLabel) this.statusView.findViewById(R.id.catalog_product_detail_status_text);
            this.statusIcon = (WaImageView) this.statusView.findViewById(R.id.catalog_product_detail_status_icon);
        }
    }

    /**
     * Each call returns a new builder whose link span covers the whole "learn more" string. The
     * link opens the commerce policy page through this activity's link handler and launcher, so
     * callers can append the builder to their own text.
     */
    public final SpannableStringBuilder createLearnMoreText() {
        String learnMore = this.resolver.getString(R.string.learn_more);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(learnMore);
        spannableStringBuilder.setSpan(new LinkSpan(this, this.linkHandler, ((ActivityHost) this).systemServices, ((ActivityBase) this).activityLauncher, "https://www.lanvedor.com/policies/commerce-policy/"), 0, learnMore.length(), 33);
        return spannableStringBuilder;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu, then shows exactly one of the hide and unhide items according to the
        // product's hidden flag. With no product, both keep the visibility set in the menu
        // resource.
        getMenuInflater().inflate(R.menu.biz_product, menu);
        if (((WaActivity) this).product != null) {
            menu.findItem(R.id.menu_hide_item).setVisible(!((WaActivity) this).product.hidden);
            menu.findItem(R.id.menu_unhide_item).setVisible(((WaActivity) this).product.hidden);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Removes the observer before base teardown, so product changes stop reaching this
        // activity.
        this.productObservers.unregister(this.productObserver);
        super.onDestroy();
    }

    @Override
    public boolean onMenuOpened(int i, Menu menu) {
        // Logs event 57 only when a menu with feature id 108 opens while a product is loaded.
        // Every open is still passed to the base class.
        if (!(menu == null || ((WaActivity) this).product == null || i != 108)) {
            ((WaActivity) this).catalogLogger.logProductEvent(57, ((WaActivity) this).product.id);
        }
        return super.onMenuOpened(i, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Each recognised item returns true below, even when a product or eligibility check skips
        // its action; other ids go to the base class.
        if (R.id.menu_forward == itemId) {
            // Forwarding is skipped without any message when ForwardEligibility rejects the
            // current mode and product.
            if (ForwardEligibility.canForward(((ActivityMode) this).mode, ((WaActivity) this).product)) {
                this.productForwarder.forward(this, ((WaActivity) this).contactManager, ((WaActivity) this).businessJid, 3, Collections.singletonList(((WaActivity) this).product), null, 0L, 0);
            }
        } else if (R.id.menu_share == itemId) {
            // Share starts an activity by class name, passing the business JID as a raw string and
            // this activity's productId.
            Jid jid = ((WaActivity) this).businessJid;
            String productId = this.productId;
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), "com.lanvedor.ShareProductLinkActivity");
            intent.setAction("android.intent.action.VIEW");
            intent.putExtra("jid", jid.getRawString());
            intent.putExtra("product_id", productId);
            startActivity(intent);
        } else if (R.id.menu_delete == itemId) {
            // Delete, hide and unhide each log an event and open a confirmation dialog. The same
            // listener is passed for both buttons, so it receives whichever choice is made.
            if (((WaActivity) this).product != null) {
                ((WaActivity) this).catalogLogger.logProductEvent(7, ((WaActivity) this).product.id);
                DeleteDialogListener deleteListener = new DeleteDialogListener(this);
                DialogBuilder dialogBuilder = new DialogBuilder(this);
                dialogBuilder.setTitle(R.string.smb_settings_product_delete_dialog_title);
                dialogBuilder.setPositiveButton(R.string.delete, deleteListener);
                dialogBuilder.setNegativeButton(R.string.cancel, deleteListener);
                dialogBuilder.show();
            }
        } else if (R.id.menu_hide_item == itemId) {
            if (((WaActivity) this).product != null) {
                ((WaActivity) this).catalogLogger.logProductsEvent(58, Collections.singletonList(((WaActivity) this).product.id));
                HideDialogListener hideListener = new HideDialogListener(this);
                DialogBuilder dialogBuilder2 = new DialogBuilder(this);
                // The title uses the quantity string for a count of one item.
                dialogBuilder2.params.title = getResources().getQuantityString(R.plurals.smb_settings_product_hide_dialog_title, 1);
                dialogBuilder2.setPositiveButtonText(getString(R.string.smb_settings_product_hide_dialog_positive), hideListener);
                dialogBuilder2.setNegativeButtonText(getString(R.string.cancel), hideListener);
                dialogBuilder2.show();
            }
        } else if (R.id.menu_unhide_item == itemId) {
            showUnhideDialog();
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    /**
     * Shared by the unhide menu item; it does nothing when no product is loaded.
     */
    public final void showUnhideDialog() {
        if (((WaActivity) this).product != null) {
            ((WaActivity) this).catalogLogger.logProductsEvent(62, Collections.singletonList(((WaActivity) this).product.id));
            UnhideDialogListener unhideListener = new UnhideDialogListener(this);
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.params.title = getResources().getQuantityString(R.plurals.smb_settings_product_unhide_dialog_title, 1);
            dialogBuilder.setPositiveButtonText(getString(R.string.smb_settings_product_unhide_dialog_positive), unhideListener);
            dialogBuilder.setNegativeButtonText(getString(R.string.cancel), unhideListener);
            dialogBuilder.show();
        }
    }

    @Override
    public void onActionResponse(int resultCode) {
        // The progress dialog is dismissed first for every result code, even when no product is
        // loaded.
        dismissProgressDialog();
        if (((WaActivity) this).product != null) {
            // Result 0 shows the network failure message and logs event 9, and result 1 shows the
            // edit failure message and also logs 9. Result 2 only logs event 8, and any other code
            // does nothing more. For example, onActionResponse(2) dismisses the progress dialog
            // and logs event 8 for the product's id.
            if (resultCode == 0) {
                showMessageDialog(R.string.catalog_delete_product_failure_network);
                ((WaActivity) this).catalogLogger.logProductEvent(9, ((WaActivity) this).product.id);
            } else if (resultCode != 1) {
                if (resultCode == 2) {
                    ((WaActivity) this).catalogLogger.logProductEvent(8, ((WaActivity) this).product.id);
                }
            } else {
                showMessageDialog(R.string.catalog_edit_product_failed);
                ((WaActivity) this).catalogLogger.logProductEvent(9, ((WaActivity) this).product.id);
            }
        }
    }
}
