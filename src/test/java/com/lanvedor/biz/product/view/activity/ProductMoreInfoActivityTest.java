package com.lanvedor.biz.product.view.activity;

import android.content.Intent;
import android.view.View;

import com.lanvedor.biz.product.view.fragment.ProductMoreInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.attachment.AddressDetails;
import app.attachment.BusinessApplication;
import app.attachment.Product;
import app.attachment.ProductMoreInfo;
import server.BusinessServer;
import server.Catalog;

import static org.junit.Assert.assertEquals;

/**
 * Shows a product's extra details in ProductMoreInfoFragment, which sits in android.R.id.content.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductMoreInfoActivityTest {
    @Test
    public void aProductsMoreInfo() {
        BusinessServer server = ((BusinessApplication) RuntimeEnvironment.getApplication()).get(BusinessServer.class);
        Catalog catalog = new Catalog();
        server.catalogs.put(BusinessApplication.SIGNED_IN_JID, catalog);
        Product product = new Product("p1", "Mug");
        product.moreInfo = new ProductMoreInfo();
        product.moreInfo.countryCode = "DE";
        product.moreInfo.address = new AddressDetails();
        product.moreInfo.address.line1 = "1 Main St";
        // A line made only of a space is left out of the joined address: "1 Main St, Springfield".
        product.moreInfo.address.line2 = " ";
        product.moreInfo.address.city = "Springfield";
        catalog.products.add(product);

        Intent intent = new Intent().putExtra("jid", BusinessApplication.SIGNED_IN_JID).putExtra("product_id", "p1");
        ProductMoreInfoActivity activity = Robolectric.buildActivity(ProductMoreInfoActivity.class, intent).setup().get();
        ProductMoreInfoFragment fragment = (ProductMoreInfoFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

        // The country code "DE" is shown as its name. A phone that was never set shows "Not
        // available".
        assertEquals("Germany", fragment.countryView.getText().toString());
        assertEquals("Not available", fragment.phoneView.getText().toString());
        assertEquals("1 Main St, Springfield", fragment.addressView.getText().toString());
        assertEquals(View.VISIBLE, fragment.addressContainer.getVisibility());
    }
}
