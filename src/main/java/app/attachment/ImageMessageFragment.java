package app.attachment;

import androidx.fragment.app.Fragment;

/** The viewer's current page when it shows a photo. */
public class ImageMessageFragment extends Fragment {
}
