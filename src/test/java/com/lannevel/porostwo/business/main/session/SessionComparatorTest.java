/*
 * Checks SessionComparator's ordering, using one helper that builds session beans and another that
 * sorts them and returns their ids. The cases cover fixed tiers ranking above the rule weights,
 * weights set by the order of the rule groups and summed over flags, and, when weights tie, the
 * newest message first with message-less sessions last.
 */
package com.lannevel.porostwo.business.main.session;

import static org.junit.Assert.assertEquals;

import com.lannevel.porostwo.bean.SessionCommBean;
import com.lannevel.porostwo.bean.SessionNewestMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The message tab's order: fixed tiers, then the server's sort rules, then the newest message. */
public class SessionComparatorTest {

    /**
     * A negative time leaves newestMsg unset, which models a session with no message. Each flag
     * becomes a true entry in the sort map, and the map is left unset when no flags are given.
     */
    private static SessionCommBean session(String id, String itemType, long time, String... flags) {
        SessionCommBean bean = new SessionCommBean();
        bean.setId(id);
        bean.setItemType(itemType);
        if (time >= 0) {
            SessionNewestMsg msg = new SessionNewestMsg();
            msg.setMsgTimestamp(time);
            bean.setNewestMsg(msg);
        }
        if (flags.length > 0) {
            Map<String, Boolean> sortMap = new HashMap<>();
            for (String flag : flags) sortMap.put(flag, true);
            bean.setSortMap(sortMap);
        }
        return bean;
    }

    /**
     * rules goes straight to the comparator's constructor and may be null, as in the last test;
     * the ids come back in sorted order.
     */
    private static List<String> order(String[][] rules, SessionCommBean... beans) {
        List<SessionCommBean> list = new ArrayList<>(Arrays.asList(beans));
        list.sort(new SessionComparator(rules));
        List<String> ids = new ArrayList<>();
        for (SessionCommBean bean : list) ids.add(bean.getId());
        return ids;
    }

    @Test
    public void fixedTiersComeBeforeRulesAndTime() {
        // This session is a normal item marked as a CP memorial-day user by the setter, not by its
        // item type.
        SessionCommBean memDayUser = session("memDayUser", "normal", 1);
        memDayUser.setCpMemDayUser(true);
        List<String> ids = order(new String[][]{{"high_score"}, {"guard"}},
                session("newest", "normal", 900),
                session("guarded", "normal", 5, "guard"),
                memDayUser,
                session("memDay", "cp_mem_day", -1),
                session("highScore", "high_score", 2),
                session("banner", "banner_looper", -1));
        // Tiers decide before time: newest has the latest message (900) yet is last, and highScore
        // (2) ranks above guarded (5) because its type is in the first rule group.
        assertEquals(Arrays.asList("banner", "memDay", "memDayUser", "highScore", "guarded", "newest"), ids);
    }

    @Test
    public void earlierRulesWeighMoreAndFlagsAddUp() {
        // The rule names are read in order as family, official, pin, guard, friend. family and
        // official match by item type and the others by flag. friend's newer message (50) does not
        // lift it above guard (10), because weight is compared before time.
        List<String> ids = order(new String[][]{{"family", "official"}, {"pin", "guard", "friend"}},
                session("official", "official", 1),
                session("friend", "normal", 50, "friend"),
                session("guard", "normal", 10, "guard"),
                session("guardAndFriend", "normal", 1, "guard", "friend"),
                session("pin", "normal", 1, "pin"),
                session("family", "family", 1));
        // family 5*5, official 4*4, pin 3*3, guard+friend 2*2+1*1, guard 2*2, friend 1*1
        assertEquals(Arrays.asList("family", "official", "pin", "guardAndFriend", "guard", "friend"), ids);
    }

    @Test
    public void equalWeightsPutTheNewestMessageFirstAndNoMessageLast() {
        // With no rules every weight is equal, so time alone decides: 200 before 100, and the
        // session with no message goes last.
        List<String> ids = order(null,
                session("none", "normal", -1),
                session("old", "normal", 100),
                session("new", "normal", 200));
        assertEquals(Arrays.asList("new", "old", "none"), ids);
    }
}
