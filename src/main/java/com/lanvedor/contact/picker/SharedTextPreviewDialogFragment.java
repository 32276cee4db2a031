package com.lanvedor.contact.picker;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.Business3.R;

import java.util.regex.Matcher;

import app.attachment.SharedTextSendClickListener;

/** The shared text ("text"), editable, with its link shown under it; Send sends it. */
public class SharedTextPreviewDialogFragment extends BaseSharedPreviewDialogFragment {
    public EditText textEntry;
    public boolean hasTextFromUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shared_text_preview, container, false);
        String text = getArguments().getString("text");
        textEntry = view.findViewById(R.id.text_entry);
        textEntry.setText(text);
        previewView = view.findViewById(R.id.link_preview);
        // A missing text is matched as empty, which finds no link.
        Matcher link = Patterns.WEB_URL.matcher(text == null ? "" : text);
        // Only the first link in the text is shown.
        hasTextFromUrl = link.find();
        if (hasTextFromUrl) {
            ((TextView) previewView).setText(link.group());
        } else {
            // GONE, so the unused preview takes no space.
            previewView.setVisibility(View.GONE);
        }
        view.findViewById(R.id.send).setOnClickListener(new SharedTextSendClickListener(this));
        return view;
    }
}
