/*
 * Maps four message-related classes, each to its own list of HashedValue, which starts empty. The
 * map itself is read-only, but each value is created as an ArrayList.
 */
package app.chat.message

import app.cloud.lazy.KeyValuePair
import com.lannevel.porostwo.bean.CpOnlyInfo
import com.lannevel.porostwo.business.SessionExt
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt

object TypeRegistry {
    /**
     * mapOf takes Pairs, so KeyValuePair.of must produce them. If a class key appeared twice, the
     * later list would replace the earlier one.
     */
    val typeHandlers:Map<Class<*>, List<HashedValue<*>>>
            = mapOf(
        KeyValuePair.of(MsgExt::class.java, ArrayList<HashedValue<*>>()),
        KeyValuePair.of(CpOnlyInfo::class.java, ArrayList<HashedValue<*>>()),
        KeyValuePair.of(AitBeanList::class.java, ArrayList<HashedValue<*>>()),
        KeyValuePair.of(SessionExt::class.java, ArrayList<HashedValue<*>>())
    )
}
