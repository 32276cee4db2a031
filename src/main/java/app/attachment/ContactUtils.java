package app.attachment;

import android.app.ActivityManager;
import android.os.StatFs;

import java.util.concurrent.TimeUnit;

import java.util.ArrayList;
import java.util.List;

import com.lanvedor.jid.Jid;

import java.util.ArrayList;
import java.util.Collection;

public final class ContactUtils {
    public static ArrayList<String> toStringList(Collection<? extends Jid> jids) {
        return JidUtils.toRawStringList(new ArrayList<>(jids));
    }

    public static boolean isSameContact(Jid first, Jid second) {
        return first != null && second != null && first.getRawString().equals(second.getRawString());
    }

    /** The jids of the raw strings, as the given jid type. */
    public static <T extends Jid> List<T> toJidList(Class<T> type, List<String> rawJids) {
        List<T> jids = new ArrayList<>();
        for (String raw : rawJids) {
            try {
                jids.add(type.getConstructor(String.class).newInstance(raw));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(raw, e);
            }
        }
        return jids;
    }

    /** The device's class: its whole gigabytes of memory. */
    public static int getDeviceClass(DeviceInfoHolder info, DeviceServices services) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        services.getActivityManager().getMemoryInfo(memory);
        return (int) (memory.totalMem >> 30);
    }

    /** The storage's class: the whole gigabytes of the app's internal storage. */
    public static int getStorageClass(DeviceInfoHolder info, DeviceServices services) {
        return (int) (new StatFs(info.context.getFilesDir().getPath()).getTotalBytes() >> 30);
    }

    /** Whole days since the install; null when the install time is unknown. */
    public static Long getInstallAge(long installTime) {
        return installTime <= 0 ? null : TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installTime);
    }

    /** The user's status, where a video's length is limited. */
    public static boolean isLimitedJid(Jid jid) {
        return common.JidConstants.STATUS_BROADCAST.getRawString().equals(jid.getRawString());
    }

    public static boolean isBroadcastJid(Jid jid) {
        return jid.getRawString().endsWith("@broadcast");
    }

    public static boolean isUserJid(Jid jid) {
        return jid != null && jid.getRawString().endsWith("@s.business");
    }

    public static String getRawJid(Jid jid) {
        return jid == null ? null : jid.getRawString();
    }
}
