/*
 * Wraps a list of CommentInfo entries in a public field that is null until assigned.
 */
package com.lannevel.poros.entity;

import java.util.List;

public class CommentBean {
    public List<CommentInfo> comment_list;
}
