package app.attachment;

import androidx.fragment.app.Fragment;

/** The viewer's current page when it shows an audio message. */
public class AudioMessageFragment extends Fragment {
}
