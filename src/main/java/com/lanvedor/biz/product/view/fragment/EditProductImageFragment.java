package com.lanvedor.biz.product.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.lanvedor.biz.product.view.activity.EditProductActivity;

import java.util.ArrayList;
import java.util.List;

import app.attachment.DialogBuilder;
import app.attachment.EditProductImageAdapter;
import app.attachment.Product;
import app.attachment.ProductImage;
import app.attachment.ProductImageLoader;

/** The edited product's images in a strip, with a slot to add one. */
public class EditProductImageFragment extends Hilt_EditProductImageFragment {
    static final int REQUEST_PICK_IMAGE = 1;

    public final List<Object> images = new ArrayList<>();
    public Drawable placeholder;
    public ProductImageLoader imageLoader;
    public ProductImageLoader thumbnailLoader;
    public ProductImageLoader mediaFetcher;
    public EditProductImageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        placeholder = new ColorDrawable(ContextCompat.getColor(context, R.color.product_image_placeholder));
        Product product = ((EditProductActivity) getActivity()).originalProduct;
        if (product != null) {
            for (String url : product.images) {
                images.add(new ProductImage(Uri.parse(url), null, null));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.edit_product_images, container, false);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        TypedValue actionBarSize = new TypedValue();
        int actionBarHeight = context.getTheme().resolveAttribute(android.R.attr.actionBarSize, actionBarSize, true)
                ? TypedValue.complexToDimensionPixelSize(actionBarSize.data, getResources().getDisplayMetrics()) : 0;
        adapter = new EditProductImageAdapter(this, getResources().getDisplayMetrics().widthPixels, actionBarHeight);
        list.setAdapter(adapter);
        return list;
    }

    public void pickImage() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            images.add(new ProductImage(null, data.getData(), null));
            adapter.notifyDataSetChanged();
        }
    }

    public void editImage(int position) {
        new DialogBuilder(context).setMessage(R.string.catalog_edit_product_remove_image)
                .setPositiveButton(R.string.catalog_edit_product_remove, (dialog, which) -> {
                    images.remove(position);
                    adapter.notifyDataSetChanged();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
