package app.attachment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

/** The product detail screen's base: loads the product named by the intent from the server and shows it. */
public class WaActivity extends ActivityMode {
    public AnalyticsLogger catalogLogger;
    public CatalogRepository catalogStore;
    public ContactManager contactManager;
    public ProductDetailLoader detailLoader;
    public UserJid businessJid;
    public String productId;
    /** Null when the server has no such product. */
    public Product product;
    public View rejectedBanner;
    public final ViewModelHolder viewModelHolder = new ViewModelHolder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set first, so that findViewById below finds the banner.
        setContentView(R.layout.product_detail);
        rejectedBanner = findViewById(R.id.product_rejected_banner);
        // The jid and the product id come from the intent extras "jid" and "product_id".
        businessJid = new UserJid(getIntent().getStringExtra("jid"));
        productId = getIntent().getStringExtra("product_id");
        // catalogStore must be set before onCreate, because it is read here.
        product = catalogStore.getProduct(businessJid, productId);
        detailLoader = new ProductDetailLoader(this);
    }

    public void bindProduct() {
        TextView name = findViewById(R.id.product_name);
        // A missing product shows the not-found text in place of the name.
        name.setText(product != null ? product.name : getString(R.string.catalog_product_not_found));
    }

    /** Subclasses show the product's review status; the base has none. */
    public void refreshProductStatus() {
    }

    public ViewModelHolder getViewModelHolder() {
        return viewModelHolder;
    }

    public void dismissProgressDialog() {
        hideProgress();
    }

    public void showMessageDialog(int resId) {
        new DialogBuilder(this).setMessage(resId).setPositiveButton(R.string.ok, null).show();
    }

    @Override
    protected void onDestroy() {
        // A rotation recreates the screen and keeps its view models; only a final finish clears
        // them.
        if (!isChangingConfigurations()) {
            viewModelHolder.clear();
        }
        super.onDestroy();
    }
}
