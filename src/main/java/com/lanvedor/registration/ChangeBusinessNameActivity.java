package com.lanvedor.registration;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.Business3.R;

import app.attachment.BaseActivity;
import app.attachment.ChangeBusinessNameTask;
import app.attachment.CommonUtils;
import app.attachment.DialogBuilder;
import app.attachment.PushNameManager;
import app.attachment.SmbChangeNameHelper;
import app.attachment.WaSharedPreferences;
import app.attachment.WamRuntime;

/** Changes the business's name: the server puts it in the business's certificate. */
public class ChangeBusinessNameActivity extends BaseActivity {
    /**
     * Nothing here assigns these; the save click hands them to the task unchecked, so they must be
     * set before a save.
     */
    public WamRuntime wamRuntime;
    public PushNameManager pushNameManager;
    public SmbChangeNameHelper smbChangeNameHelper;
    public WaSharedPreferences waSharedPreferences;
    public EditText nameInput;
    public Button saveController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_business_name);
        nameInput = findViewById(R.id.name_input);
        saveController = findViewById(R.id.save);
        // A refused name turns save off until the name is edited.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit turns save back on, even one that returns to the refused name.
                saveController.setEnabled(true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        saveController.setOnClickListener(view -> {
            // Trimmed, so surrounding spaces reach neither the stored pending name nor the task;
            // an entry of only spaces becomes empty.
            String name = nameInput.getText().toString().trim();
            // Pending until the server confirms or refuses it.
            CommonUtils.putPrefString(waSharedPreferences, "biz_pending_name_update", name);
            showProgress();
            // The task gets the same trimmed name that was stored as pending.
            new ChangeBusinessNameTask(this, wamRuntime, pushNameManager, smbChangeNameHelper, waSharedPreferences).execute(new String[]{name});
        });
    }

    /**
     * A finishing activity counts as dead too, not only a destroyed one.
     */
    public boolean isDead() {
        return isFinishing() || isDestroyed();
    }

    public void showFragment(DialogFragment fragment, String tag) {
        fragment.show(getSupportFragmentManager(), tag);
    }

    /** Tells how the change ended; OK after a change closes the screen. */
    public static class ResultNotificationFragment extends DialogFragment {
        /**
         * Built only from its arguments, so the system can recreate it. The arguments must be set:
         * result 0 alone means changed, and the new name fills the success text.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            boolean changed = getArguments().getInt("EXTRA_RESULT") == 0;
            DialogBuilder builder = new DialogBuilder(requireActivity());
            builder.params.message = changed ? getString(R.string.business_name_changed, getArguments().getString("EXTRA_NEW_NAME")) : getString(R.string.business_name_change_failed);
            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                if (changed) {
                    // After a failure the screen stays open, so the name can be edited and sent
                    // again.
                    requireActivity().finish();
                }
            });
            return builder.create();
        }
    }
}
