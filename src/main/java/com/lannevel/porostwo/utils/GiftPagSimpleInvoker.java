/*
 * Function1 adapter like GiftPagInvoker, but without a repeatable flag; it forwards to
 * AvatarFrameUtil.loadAvatarFrame instead.
 */
package com.lannevel.porostwo.utils;

import com.lannevel.im.kit.bean.GiftBean;

import functions.Function1;
import callback.Callback2;

import org.libpag.PAGImageView;

public final class GiftPagSimpleInvoker implements Function1 {

    public final PAGImageView pagImageView;
    public final String pagPath;
    public final Callback2 loader;
    public final GiftBean gift;
    public final String tag;

    public GiftPagSimpleInvoker(PAGImageView view, String path, Callback2 loader, GiftBean giftBean, String tagName, InvokerMarker marker) {
        this.pagImageView = view;
        this.pagPath = path;
        this.loader = loader;
        this.gift = giftBean;
        this.tag = tagName;
    }
    @Override
    public final Object invoke(Object value) {
        // Passes null in the fixed slot and the invoke argument, cast to Boolean, as the last
        // argument; a non-Boolean argument throws ClassCastException.
        return AvatarFrameUtil.loadAvatarFrame(pagImageView, pagPath, loader, gift, tag, null, (Boolean) value);
    }
}
