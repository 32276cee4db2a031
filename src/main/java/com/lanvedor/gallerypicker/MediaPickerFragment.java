package com.lanvedor.gallerypicker;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MediaPickerFragment extends androidx.fragment.app.Fragment {
    public java.util.List<Object> selectedItems;
    public void updateSelectionCount(int count) { throw new UnsupportedOperationException("skeleton"); }
}
