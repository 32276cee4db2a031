package app.attachment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The app's base screen: takes its services from the Application and keeps its root view. */
public class BaseActivity extends AppCompatActivity {
    /**
     * Public, non-final, non-view fields get the Application's service of their type at onCreate;
     * a field whose type no service has stays null.
     */
    public GlobalUi messageHelper;
    public WhatsAppLocale locale;
    public ServerProps serverConfig;
    public ConnectivityStateProvider connectivityStateProvider;
    public View rootView;
    public ProgressDialog progressDialog;

    /**
     * Injection comes before super.onCreate, so the fields are set before anything that call
     * starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((BusinessApplication) getApplication()).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // This is the content frame that holds the layout, and it is set again on each
        // setContentView(int).
        rootView = findViewById(android.R.id.content);
    }

    public void showProgress() {
        progressDialog = ProgressDialog.show(this, null, null, true);
    }

    public void hideProgress() {
        // Clearing the field makes a second call do nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onUserInteraction() {
        LastEventTime.timestamp = System.currentTimeMillis();
    }
}
