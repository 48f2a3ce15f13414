/*
 * Holds one comment's display data in public fields and inherits from ExposeData. images may be
 * null or empty, and voice_time and mAudioTimer are separate ints.
 */
package com.lannevel.poros.entity;

import com.lannevel.poros.analytics.utils.ExposeData;

import java.util.List;

public class SingleCommentBean extends ExposeData {
    public String avatar_url;
    public int comment_count;
    public String create_time;
    public String feed_id;
    public List<String> images;
    public int like_count;
    public boolean liked;
    public String nick_name;
    public String text;
    public String user_id;
    public String voice;
    public int voice_time;
    public int mAudioTimer;
}
