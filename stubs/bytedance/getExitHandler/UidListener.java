// Stand-in for the ByteDance UAID SDK's listener (the SDK is not served): told each fetched carrier
// result and whether it succeeded.
package getExitHandler;

import net.zendara.UaidInfo;

public interface UidListener {
    void onUid(UaidInfo info, boolean success);
}
