/*
 * Records whether the match check already ran today: the constructor formats the current date as
 * yyyy-MM-dd and compares it, as text, with the date stored under a fixed key in the
 * TechSudMGPGlobal.sp preferences.
 */
package sud.wordmatch;

import asr.MatchAsrInfo;

import storage.PrefsStore;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DailyMatchState extends BaseMatchState {
    final static String matchedAsrLastDataKey = "key_sud_mgp_match_asr_last_date";
    public final MatchAsrInfo asrInfo;
    public Boolean matchedToday; // 今天是否已经检验过
    public int count;
    public final String today;

    public DailyMatchState() {
        asrInfo = new MatchAsrInfo("matchASRInfo");
        matchedToday = false;
        Date date = new Date(System.currentTimeMillis());
        // SimpleDateFormat uses the device's default time zone, so the day boundary follows local
        // time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        today = sdf.format(date);

        String lastData = PrefsStore.open("TechSudMGPGlobal.sp").preferences
                .getString(matchedAsrLastDataKey, "");

        // An empty or missing stored value, or any other date, leaves matchedToday false.
        if (!TextUtils.isEmpty(lastData)) {
            if (today.equals(lastData)) {
                matchedToday = true;
            }
        }
    }
}
