/*
 * Copies the gift and the giver and target details out of a SendGiftAttachment into final
 * Serializable fields, so gift data can ride inside a VWIMMessage through a Bundle. The
 * attachment's gift bean and send detail bean are each optional and handled on their own.
 */
package com.lannevel.poros.vworld.bean;

import com.lannevel.im.kit.bean.FamilySendDetailBean;
import com.lannevel.im.kit.bean.GiftBean;
import com.lannevel.im.kit.custom.SendGiftAttachment;

import java.io.Serializable;

/**
 * Gift information
 */
public class VWIMMessageGift implements Serializable {
    private final String giftIcon;
    private final String giftName;
    private final int giftNum;
    private final String giverAvatar;
    private final String giverNickname;
    private final String targetAvatar;
    private final String targetNickname;

    public VWIMMessageGift(SendGiftAttachment attachment) {
        GiftBean giftBean = attachment.getGiftBean();
        FamilySendDetailBean detailBean = attachment.sendDetailBean;

        // Without send details all four giver and target fields stay null while the gift fields
        // may still be set, so each group has to be null-checked separately.
        if (detailBean != null) {
            this.giverNickname = detailBean.getGiver_nickname();
            this.giverAvatar = detailBean.getGiver_avatar();
            this.targetNickname = detailBean.getTarget_user_nickname();
            this.targetAvatar = detailBean.getTarget_user_avatar();
        } else {
            this.giverNickname = null;
            this.giverAvatar = null;
            this.targetNickname = null;
            this.targetAvatar = null;
        }

        if (giftBean != null) {
            this.giftName = giftBean.name;
            this.giftIcon = giftBean.icon;
        } else {
            this.giftName = null;
            this.giftIcon = null;
        }
        // The count is read from the attachment itself, so it is set even when both beans are
        // null.
        this.giftNum = attachment.getNum();
    }

    public String getGiftIcon() {
        return this.giftIcon;
    }

    public String getGiftName() {
        return this.giftName;
    }

    public int getGiftNum() {
        return this.giftNum;
    }

    public String getGiverAvatar() {
        return this.giverAvatar;
    }

    public String getGiverNickname() {
        return this.giverNickname;
    }

    public String getTargetAvatar() {
        return this.targetAvatar;
    }

    public String getTargetNickname() {
        return this.targetNickname;
    }

}
