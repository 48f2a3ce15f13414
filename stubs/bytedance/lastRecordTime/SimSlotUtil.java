// Stand-in for the ByteDance UAID SDK's SIM slot helper (the SDK is not served): the slot of the
// default data subscription, 0 when there is none or it can't be read.
package lastRecordTime;

import android.content.Context;
import android.telephony.SubscriptionManager;

public final class SimSlotUtil {
    private SimSlotUtil() {}

    public static int currentSlot(Context context) {
        try {
            int slot = SubscriptionManager.getSlotIndex(SubscriptionManager.getDefaultDataSubscriptionId());
            return slot < 0 ? 0 : slot;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
