package com.lanvedor.biz.product.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.Business3.R;
import com.lanvedor.WaTextView;
import com.lanvedor.biz.product.view.fragment.EditProductImageFragment;
import com.lanvedor.biz.shared.view.BusinessInputView;
import com.lanvedor.jid.UserJid;

import app.attachment.AnalyticsLogger;
import app.attachment.CatalogManager;
import app.attachment.GlobalUi;
import app.attachment.DialogBuilder;
import app.attachment.Product;
import app.attachment.ProductEditListener;
import app.attachment.ProductObservers;
import app.attachment.StringResolver;

/**
 * Adds a product to the owner's catalog (extra "product_id" null) or edits one: its images, name,
 * price, description, link and SKU. Save sends it to the server; ProductEditListener handles the answer.
 */
public class EditProductActivity extends StringResolver {
    public AnalyticsLogger analyticsLogger;
    public CatalogManager catalogManager;
    public CatalogManager productStore;
    public GlobalUi toaster;
    public ProductObservers productObservers;
    public final ProductEditListener productEditListener = new ProductEditListener(this);
    public UserJid catalogOwner;
    public String productId;
    public Product originalProduct;
    public WaTextView errorHeaderView;
    public WaTextView mediaErrorView;
    public BusinessInputView nameInput;
    public BusinessInputView priceInput;
    public BusinessInputView descriptionInput;
    public BusinessInputView urlInput;
    public BusinessInputView retailerIdInput;
    public EditProductImageFragment imageFragment;

    public static void start(UserJid ownerJid, String productId, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EditProductActivity.class);
        intent.putExtra("jid", ownerJid.getRawString());
        intent.putExtra("product_id", productId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void finishWithResult(Activity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catalogOwner = new UserJid(getIntent().getStringExtra("jid"));
        productId = getIntent().getStringExtra("product_id");
        setTitle(productId == null ? R.string.catalog_add_product : R.string.catalog_edit_product);
        setContentView(R.layout.edit_product);
        errorHeaderView = findViewById(R.id.edit_product_error_header);
        mediaErrorView = findViewById(R.id.edit_product_media_error);
        nameInput = findViewById(R.id.edit_product_name);
        priceInput = findViewById(R.id.edit_product_price);
        descriptionInput = findViewById(R.id.edit_product_description);
        urlInput = findViewById(R.id.edit_product_url);
        retailerIdInput = findViewById(R.id.edit_product_retailer_id);
        if (productId != null) {
            originalProduct = catalogManager.loadProduct(catalogOwner, productId);
        }
        if (originalProduct != null) {
            nameInput.setText(originalProduct.name);
            priceInput.setText(originalProduct.price);
            descriptionInput.setText(originalProduct.description);
            urlInput.setText(originalProduct.url);
            retailerIdInput.setText(originalProduct.sku);
        }
        imageFragment = (EditProductImageFragment) getSupportFragmentManager().findFragmentById(R.id.edit_product_images);
        if (imageFragment == null) {
            imageFragment = new EditProductImageFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.edit_product_images, imageFragment).commitNow();
        }
        productObservers.register(productEditListener);
    }

    @Override
    protected void onDestroy() {
        productObservers.unregister(productEditListener);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_product, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_save) {
            return super.onOptionsItemSelected(item);
        }
        clearErrors();
        Product edit = new Product(productId, nameInput.getText());
        edit.price = valueOf(priceInput);
        edit.description = valueOf(descriptionInput);
        edit.url = valueOf(urlInput);
        edit.sku = valueOf(retailerIdInput);
        catalogManager.saveProduct(catalogOwner, edit, imageFragment.images);
        return true;
    }

    /** An empty field is no value. */
    static String valueOf(BusinessInputView input) {
        return input.getText().isEmpty() ? null : input.getText();
    }

    public void clearErrors() {
        errorHeaderView.setVisibility(View.GONE);
        mediaErrorView.setVisibility(View.GONE);
        for (BusinessInputView input : new BusinessInputView[]{nameInput, priceInput, descriptionInput, urlInput, retailerIdInput}) {
            input.setError(null);
        }
    }

    public void showErrorMessage(int resId) {
        new DialogBuilder(this).setMessage(resId).setPositiveButton(android.R.string.ok, null).show();
    }
}
