package app.attachment;

import android.content.Context;
import androidx.fragment.app.Fragment;

/** The app's base fragment: takes its services from the Application when attached. */
public class BaseFragment extends Fragment {
    /**
     * Injects before super.onAttach, so the services are there for the fragment's whole attached
     * life.
     */
    @Override
    public void onAttach(Context context) {
        ((BusinessApplication) context.getApplicationContext()).inject(this);
        super.onAttach(context);
    }
}
