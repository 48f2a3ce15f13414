/*
 * Keeps one ordered list of badge extensions and walks it in three ways: styling a message span,
 * writing each extension's value into a fastjson object, and writing them into a copied map. The
 * list order sets the order of styling and of key writes. MetalList is the only entry whose value
 * comes from updateMetalList instead of value().
 */
package com.lannevel.porostwo.utils

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.porostwo.bean.CpOnlyInfo
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.lannevel.porostwo.im.extension.MetalMessageExt
import com.lannevel.porostwo.im.extension.MetalSpanHelper
import app.resource.cache.MetalList
import chat.badge.CpSpaceVipBadgeLevel
import chat.badge.CpSpaceVipMetalBadge
import chat.badge.ChristmasSpriteMetalBadge
import chat.badge.ChristmasDreamMetalBadge
import chat.badge.NewYearGoldIncomeMetalBadge
import chat.badge.NewYearFullOfGoldMetalBadge
import chat.badge.EnterEffectBadge
import chat.badge.HideCpLogoBadge
import chat.badge.RideEffectBadge

object MessageExtensionHelper {

    /**
     * Order matters: applyExtensions styles the span in this order, and the put and extend helpers
     * write keys in this order.
     */
    private val extensions: List<MetalMessageExt> = listOf(
        ChristmasSpriteMetalBadge,
        ChristmasDreamMetalBadge,
        NewYearGoldIncomeMetalBadge,
        NewYearFullOfGoldMetalBadge,
        CpSpaceVipMetalBadge,
        CpSpaceVipBadgeLevel,
        MetalList,
        EnterEffectBadge,
        HideCpLogoBadge,
        RideEffectBadge,
    )

    fun appendCpLoveTitle(
        cpLoveBean: CpOnlyInfo?,
        span: SpanUtils,
        ext: MsgExt?
    ): SpanUtils {
        // Returns the span untouched when the info, its title or its love level is null, so
        // nothing partial is appended.
        val cpLoveTitle = cpLoveBean?.cp_love_title ?: return span
        val loveLevel = cpLoveBean.cp_love_level ?: return span
        // A missing ext or badge level is passed as level 0.
        return MetalSpanHelper.applyLoveLevel(
            ext?.cpSpaceVipBadgeLevel ?: 0,
            span,
            loveLevel,
            cpLoveTitle,
        )
    }

    fun applyExtensions(
        span: SpanUtils,
        ext: MsgExt?,
    ): SpanUtils {
        // Every extension styles the same span in place, so the returned span is the caller's own
        // object.
        extensions.forEach {
            MetalSpanHelper.applyMetal(it, span, ext)
        }
        return span
    }

    /**
     * Each extension's metalName becomes a key, and put replaces any value already stored under
     * it. For MetalList, extKey and force go to updateMetalList; the other entries ignore both.
     */
    fun JSONObject.putExtensions(
        extKey: String? = null,
        force: Boolean = false,
    ): JSONObject {
        extensions.forEach {
            put(
                it.metalName(),
                if (it is MetalList) {
                    it.updateMetalList(extKey, force)
                } else {
                    it.value()
                }
            )
        }
        return this
    }

    /**
     * Copies the receiver first, so the original map stays unchanged. Extension keys overwrite
     * same-named keys from the receiver in the copy.
     */
    fun Map<String, Any>.extendMap(extKey: String? = null, force: Boolean = false): Map<String, Any> {
        val map = toMutableMap()
        extensions.forEach {
            map[it.metalName()] = if(it is MetalList) {
                it.updateMetalList(extKey, force)
            } else {
                it.value()
            }
        }
        return map
    }

}
