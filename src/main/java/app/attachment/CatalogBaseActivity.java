package app.attachment;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

/** A screen listing a business's catalog (extra "jid", else the signed-in business's), loaded from the server. */
public class CatalogBaseActivity extends BaseActivity {
    public ContactManager meManager;
    public ShopRequestQueue catalogManager;
    public CatalogCacheManager catalogCacheManager;
    public CollectionManager collectionManager;
    public AnalyticsLogger analytics;
    public AbProps abProps;
    public ActivityUtils activityUtils;
    public WhatsAppLocale whatsAppLocale;
    public DeviceServices systemServices;
    public SupportGatingUtils supportGatingUtils;
    public ContactLookup contactSource;
    public ContactNames contactNames;
    public VerifiedNameManager verifiedNameManager;
    /**
     * Observers registered with this session's registry receive each loadResult value.
     */
    public final LoadSession loadSession = new LoadSession();
    /** Gets a ShopRequestQueue.LOAD_ code when a load ends. */
    public final MutableLiveData<Object> loadResult = new MutableLiveData<>();
    public UserJid ownerJid;
    public CatalogListBaseAdapter collectionAdapter;
    public RecyclerView list;
    public boolean upsellEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, and it also sets rootView.
        setContentView(R.layout.catalog_list);
        list = findViewById(R.id.catalog_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        String jid = getIntent().getStringExtra("jid");
        // With no "jid" extra, the screen shows the signed-in business's own catalog.
        ownerJid = jid == null ? meManager.getMyJid() : new UserJid(jid);
        // Bound to this screen's lifecycle: results pass on only while it is started. A result set
        // while it is stopped arrives on return, and only the latest one does.
        loadResult.observe(this, value -> loadSession.getObserverRegistry().notifyObservers(value));
    }

    public void loadCatalog() {
        // Nothing in this class hides the progress; that is left to whatever handles loadResult.
        showProgress();
        // The outcome comes back as a code through loadResult, not as a return value.
        catalogManager.loadCatalog(ownerJid, loadResult);
    }
}
