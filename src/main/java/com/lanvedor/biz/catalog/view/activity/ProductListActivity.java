package com.lanvedor.biz.catalog.view.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.google.android.material.snackbar.Snackbar;
import com.lanvedor.jid.UserJid;

import app.attachment.BaseActivity;
import app.attachment.CartCountListener;
import app.attachment.CartCounter;
import app.attachment.DialogBuilder;
import app.attachment.ProductListAdapter;
import app.attachment.ProductListStateListener;
import app.attachment.ShopClient;

/** A business's products as its customers see them, with the customer's cart. Extra "jid": the business. */
public class ProductListActivity extends BaseActivity {
    public ShopClient shopClient;
    public CartCounter cartCounter;
    public UserJid businessJid;
    public int cartCount;
    public boolean cartEmpty = true;
    public boolean recall;
    public Button cartButton;
    public View contentView;
    public RecyclerView list;
    public Snackbar snackbar;
    public Dialog loadingDialog;
    public Dialog errorDialog;
    public final ProductListAdapter listAdapter = new ProductListAdapter();
    public final MutableLiveData<Object> cart = new MutableLiveData<>();
    public final MutableLiveData<Object> loadState = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_list);
        businessJid = new UserJid(getIntent().getStringExtra("jid"));
        cartButton = findViewById(R.id.cart_button);
        contentView = findViewById(R.id.product_list_no_connection);
        list = findViewById(R.id.product_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(listAdapter);
        loadingDialog = new ProgressDialog(this);
        errorDialog = new DialogBuilder(this).setMessage(R.string.product_list_load_error).setPositiveButton(R.string.ok, null).create();
        cart.observe(this, new CartCountListener(this));
        loadState.observe(this, new ProductListStateListener(this, listAdapter));
    }

    /** The products and the cart may have changed while the screen was away. */
    @Override
    protected void onResume() {
        super.onResume();
        loadProducts();
        shopClient.loadCart(businessJid, cart);
    }

    /** Loads the products again; also the snackbar's retry. */
    public void loadProducts() {
        shopClient.loadProducts(businessJid, listAdapter, loadState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!cartEmpty) {
            menu.add(getString(R.string.product_list_view_cart, cartCount));
        }
        return true;
    }

    /** Keeps the last row clear of the cart button. */
    public void updateLayout() {
        list.setPadding(0, 0, 0, cartEmpty ? 0 : cartButton.getLayoutParams().height);
    }
}
