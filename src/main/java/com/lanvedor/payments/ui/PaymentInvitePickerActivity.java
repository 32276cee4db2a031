package com.lanvedor.payments.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.Business3.R;

import app.attachment.ContactPickerActivity;
import app.attachment.JidUtils;

/** Picks contacts to invite to payments; hands the picked jids back ("selected"). */
public class PaymentInvitePickerActivity extends ContactPickerActivity {
    @Override
    public int getTitleResId() {
        return R.string.payments_invite_title;
    }

    @Override
    public int getMaxSelectedMessageResId() {
        return R.plurals.broadcast_reach_limit;
    }

    @Override
    public int getMaxContacts() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getSecondaryTitleResId() {
        return R.string.payments_invite_title;
    }

    @Override
    public int getNextButtonDescriptionResId() {
        return R.string.invite;
    }

    @Override
    public Drawable getNextButtonIcon() {
        return getDrawable(R.drawable.ic_fab_check);
    }

    @Override
    public int getEmptyTextResId() {
        return R.string.payments_invite_empty;
    }

    @Override
    public void onNextButtonClicked() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("selected", JidUtils.toRawStringList(getSelectedJids())));
        finish();
    }
}
