package com.lanvedor.biz.product.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

import app.attachment.CatalogManager;
import app.attachment.CountryNameFormatter;
import app.attachment.ProductMoreInfoCallback;
import app.attachment.WhatsAppLocale;
import app.attachment.BaseFragment;

/** A product's origin and importer: country, importer's phone and address (arguments "jid", "product_id"). */
public class ProductMoreInfoFragment extends BaseFragment {
    public CatalogManager catalogManager;
    public WhatsAppLocale locale;
    public final CountryNameFormatter countryNameFormatter = new CountryNameFormatter();
    public TextView countryView;
    public TextView phoneView;
    public TextView addressView;
    public View addressContainer;
    public View separator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.product_more_info, container, false);
        countryView = view.findViewById(R.id.more_info_country);
        phoneView = view.findViewById(R.id.more_info_phone);
        addressView = view.findViewById(R.id.more_info_address);
        addressContainer = view.findViewById(R.id.more_info_address_container);
        separator = view.findViewById(R.id.more_info_separator);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Started in onViewCreated, so every view field is already set when the callback gets this
        // fragment. getArguments() must hold both "jid" and "product_id".
        catalogManager.fetchMoreInfo(new UserJid(args.getString("jid")), args.getString("product_id"), new ProductMoreInfoCallback(this));
    }
}
