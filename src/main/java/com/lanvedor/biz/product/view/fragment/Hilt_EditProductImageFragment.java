package com.lanvedor.biz.product.view.fragment;

import android.content.Context;

import app.attachment.BaseFragment;

/** The image strip's base: keeps the context it is attached to. */
public class Hilt_EditProductImageFragment extends BaseFragment {
    /**
     * Set on attach and cleared on detach, so it is null whenever the fragment is detached.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        context = null;
        super.onDetach();
    }
}
