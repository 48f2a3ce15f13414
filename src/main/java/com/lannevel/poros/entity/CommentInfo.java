/*
 * Carries one comment's ids, author name, avatar URL, creation time and text, all as public
 * strings.
 */
package com.lannevel.poros.entity;

public class CommentInfo {
    public String comment_id;
    public String user_id;
    public String nick_name;
    public String create_time;
    public String avatar_url;
    public String text;
}
