/*
 * Runs a business name change in the background and reports its outcome to the activity that
 * started it. doInBackground stores the requested name in newName. It then waits for passive mode
 * to switch, checks prekeys, asks the certificate updater to apply the name, and switches the mode
 * back. It collapses every failure along the way into result 3, updates the pending-name
 * preferences, logs an analytics event and returns the code. onPostExecute reads the same code and
 * newName, and either shows an input error or opens a result fragment.
 */
package app.attachment;

import android.os.Bundle;

import com.Business3.R;
import com.lanvedor.registration.ChangeBusinessNameActivity;
import com.lanvedor.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ChangeBusinessNameTask extends BackgroundTask {
    /**
     * Written by doInBackground and read later by onPostExecute, which passes it to the result
     * fragment.
     */
    public String newName;
    public final PushNameManager pushNameManager;
    public final SmbChangeNameHelper smbChangeNameHelper;
    public final WaSharedPreferences waSharedPreferences;
    public final WamRuntime wamRuntime;
    /**
     * Held weakly; onPostExecute does no UI work when this has been cleared or the activity
     * reports isDead.
     */
    public WeakReference activityRef;

    public ChangeBusinessNameTask(ChangeBusinessNameActivity changeBusinessNameActivity, WamRuntime wamRuntime, PushNameManager pushNameManager, SmbChangeNameHelper smbChangeNameHelper, WaSharedPreferences waSharedPreferences) {
        this.wamRuntime = wamRuntime;
        this.pushNameManager = pushNameManager;
        this.smbChangeNameHelper = smbChangeNameHelper;
        this.waSharedPreferences = waSharedPreferences;
        this.activityRef = new WeakReference(changeBusinessNameActivity);
    }

    @Override // BackgroundTask
    public Object doInBackground(Object[] objArr) {
        // Only the first argument is used, and the array must be a String[] or the cast throws.
        String str = ((String[]) objArr)[0];
        this.newName = str;
        SmbChangeNameHelper helper = this.smbChangeNameHelper;
        Log.i("SmbCertHelper/enable-passive-mode/begin");
        PassiveModeManager passiveModeManager = helper.passiveModeManager;
        // Logged as enabling passive mode although the argument is false; the returned future is
        // awaited for at most 32000 ms.
        Future future = passiveModeManager.switchMode(false);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        int result;
        // The labeled blocks route the outcome: break done keeps the certificate result, while
        // break failed falls through to the assignment of 3.
        done:
        {
            // Any failure before the certificate update ends with result 3
            failed:
            {
                try {
                    future.get(32000L, unit);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    Log.e("SmbCertHelper/enable-passive-mode/error", e);
                    break failed;
                }
                Log.i("SmbCertHelper/enable-passive-mode/success");
                try {
                    // A failed prekey check is also sent to the error reporter before the task
                    // gives up with 3.
                    helper.prekeyManager.checkPrekeys();
                } catch (InterruptedException | ExecutionException e) {
                    Log.e("SmbCertHelper/prekeys-update-fail", e);
                    helper.errorReporter.report("UpdateBizCertTask/prekeys-update-fail", null, false);
                    break failed;
                }
                Log.i("SmbCertHelper/prekeys-check-done");
                // onPostExecute treats 5 as a name that is too long and 4 as a name that is not
                // allowed; 0 is the only code that sets the push name below.
                result = helper.certUpdater.updateCert(str);
                LayoutUtils.logInt("SmbCertHelper/update-cert-result:", result);
                // When the update itself returned 3, passive mode is not switched back here.
                if (result != 3) {
                    Log.i("SmbCertHelper/disable-passive-mode/begin");
                    // If switching back fails or times out, the certificate result is replaced by
                    // 3. For example, updateCert returns 0 but this wait times out, so the task
                    // returns 3 and never sets the push name.
                    Future disableFuture = passiveModeManager.switchMode(true);
                    try {
                        disableFuture.get(32000L, unit);
                    } catch (InterruptedException | TimeoutException e) {
                        Log.e("SmbCertHelper/disable-passive-mode/error", e);
                        break failed;
                    } catch (ExecutionException e) {
                        Log.e("SmbCertHelper/disable-passive-mode/error", e);
                        break failed;
                    }
                    Log.i("SmbCertHelper/disable-passive-mode/success");
                }
                Log.i("SmbCertHelper/disable-passive-mode/success");
                break done;
            }
            result = 3;
        }
        // Codes 0, 4 and 5 clear the pending name and reset its change count; 3 and any other code
        // leave both preferences as they were.
        if (!(result == 5 || result == 4)) {
            if (result == 0) {
                this.pushNameManager.setPushName(this.newName);
                WaSharedPreferences prefs = this.waSharedPreferences;
                CommonUtils.putPrefString(prefs, "biz_pending_name_update", null);
                LayoutUtils.putPreferenceInt(prefs, "biz_pending_name_change_count", 0);
            }
        } else {
            WaSharedPreferences prefs = this.waSharedPreferences;
            CommonUtils.putPrefString(prefs, "biz_pending_name_update", null);
            LayoutUtils.putPreferenceInt(prefs, "biz_pending_name_change_count", 0);
        }
        // Analytics mapping: 0→1, 5→2, 4→3, 3→4; any other code leaves wamEvent.result unset.
        WamEvent wamEvent = new WamEvent();
        wamEvent.state = 4;
        if (result != 0) {
            if (result != 3) {
                if (result != 4) {
                    if (result == 5) {
                        wamEvent.result = 2;
                    }
                } else {
                    wamEvent.result = 3;
                }
            } else {
                wamEvent.result = 4;
            }
        } else {
            wamEvent.result = 1;
        }
        this.wamRuntime.logEvent(wamEvent, null, false);
        // The boxed code is the value onPostExecute receives.
        return Integer.valueOf(result);
    }

    @Override // BackgroundTask
    public void onPostExecute(Object obj) {
        int intValue = ((Number) obj).intValue();
        ChangeBusinessNameActivity changeBusinessNameActivity = (ChangeBusinessNameActivity) this.activityRef.get();
        // All UI updates are skipped if the activity has been collected or reports isDead.
        if (changeBusinessNameActivity != null && !changeBusinessNameActivity.isDead()) {
            String str = this.newName;
            Log.i(new StringBuilder("change-name/finish-flow:").append(intValue).toString());
            changeBusinessNameActivity.hideProgress();
            // The dialog reference is cleared after hiding so the activity does not keep a
            // dismissed dialog.
            changeBusinessNameActivity.progressDialog = null;
            // For rejected names, the user stays on the form: saving is disabled and an error is
            // set on the input instead of showing a result screen.
            if (intValue == 5 || intValue == 4) {
                changeBusinessNameActivity.saveController.setEnabled(false);
                if (intValue == 5) {
                    Log.i("change-name/name-denied/too-long");
                    changeBusinessNameActivity.nameInput.setError(changeBusinessNameActivity.getString(R.string.business_name_too_long));
                    return;
                }
                Log.i("change-name/name-denied/policy-violation");
                changeBusinessNameActivity.nameInput.setError(changeBusinessNameActivity.getString(R.string.business_name_not_allowed));
                return;
            }
            // Every other code, including 0 and 3, is passed with the new name to the result
            // fragment.
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_RESULT", intValue);
            bundle.putString("EXTRA_NEW_NAME", str);
            ChangeBusinessNameActivity.ResultNotificationFragment resultNotificationFragment = new ChangeBusinessNameActivity.ResultNotificationFragment();
            resultNotificationFragment.setArguments(bundle);
            changeBusinessNameActivity.showFragment(resultNotificationFragment, null);
        }
    }
}
