package app.attachment;

import java.util.HashMap;

/** A screen's view models by key; cleared when the screen ends for good. */
public class ViewModelHolder {
    public final HashMap<String, BaseViewModel> viewModels = new HashMap<>();

    public void clear() {
        for (BaseViewModel viewModel : viewModels.values()) {
            // Each model is cleared before the map empties, so none is dropped without being
            // cleared.
            viewModel.clear();
        }
        viewModels.clear();
    }
}
