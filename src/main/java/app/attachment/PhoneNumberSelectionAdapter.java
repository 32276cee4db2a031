/*
 * Supplies the rows of a single-choice phone number list, where each row shows an optional name
 * and a number. A row's radio button is checked only at selectedPosition, which starts at 0, so
 * the first number is preselected.
 */
package app.attachment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.Business3.R;

import java.util.List;

public class PhoneNumberSelectionAdapter extends ArrayAdapter {

    public int selectedPosition;
    public final List phoneNumberInfos;

    public PhoneNumberSelectionAdapter(Context context, List list) {
        super(context, R.layout.item_phone_number_selection, list);
        this.selectedPosition = 0;
        this.phoneNumberInfos = list;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutUtils.inflate(viewGroup, R.layout.item_phone_number_selection, viewGroup, false);
        }
        TextView textView = (TextView) ViewUtils.requireViewById(view, R.id.title);
        TextView textView2 = (TextView) ViewUtils.requireViewById(view, R.id.subtitle);
        CompoundButton compoundButton = (CompoundButton) ViewUtils.requireViewById(view, R.id.phone_number_selection_radio_button);
        // A new listener for this position is set on each bind, so a recycled row never keeps the
        // listener of the position it showed before.
        PhoneNumberClickListener phoneNumberClickListener = new PhoneNumberClickListener(this, i);
        PhoneNumberSelectionInfo phoneNumberSelectionInfo = (PhoneNumberSelectionInfo) this.phoneNumberInfos.get(i);
        String str = phoneNumberSelectionInfo.displayName;
        // An empty or null name hides the title line, leaving just the number.
        if (TextUtils.isEmpty(str)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(str);
        }
        textView2.setText(phoneNumberSelectionInfo.phoneNumber);
        // Example: with three numbers and selectedPosition 1, only the second row's radio button
        // is checked.
        compoundButton.setChecked(i == this.selectedPosition);
        compoundButton.setOnClickListener(phoneNumberClickListener);
        // The same listener sits on the radio button and on the whole row, so tapping either one
        // has the same result.
        view.setOnClickListener(phoneNumberClickListener);
        return view;
    }

    }
