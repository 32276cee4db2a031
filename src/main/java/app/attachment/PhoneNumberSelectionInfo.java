package app.attachment;

import android.os.Parcel;
import android.os.Parcelable;

/** One number offered in the number choice dialog. */
public class PhoneNumberSelectionInfo implements Parcelable {
    public final String displayName;
    public final String phoneNumber;

    public PhoneNumberSelectionInfo(String displayName, String phoneNumber) {
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must stay in the same order as the reads in createFromParcel: displayName, then
        // phoneNumber. Either may be null.
        out.writeString(displayName);
        out.writeString(phoneNumber);
    }

    public static final Creator<PhoneNumberSelectionInfo> CREATOR = new Creator<PhoneNumberSelectionInfo>() {
        @Override
        public PhoneNumberSelectionInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes
            // displayName, matching the write order.
            return new PhoneNumberSelectionInfo(in.readString(), in.readString());
        }

        @Override
        public PhoneNumberSelectionInfo[] newArray(int size) {
            return new PhoneNumberSelectionInfo[size];
        }
    };
}
