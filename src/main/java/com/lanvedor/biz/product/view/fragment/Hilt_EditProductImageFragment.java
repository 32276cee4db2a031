package com.lanvedor.biz.product.view.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.attachment.BusinessApplication;

/** The image strip's base: keeps the context it is attached to and takes its services. */
public class Hilt_EditProductImageFragment extends Fragment {
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        ((BusinessApplication) context.getApplicationContext()).inject(this);
    }

    @Override
    public void onDetach() {
        context = null;
        super.onDetach();
    }
}
