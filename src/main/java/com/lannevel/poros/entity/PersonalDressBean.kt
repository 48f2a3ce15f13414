/*
 * Gson model of a user's dress settings: the response holds groups, each group holds prop items,
 * and each item holds resources whose free-form JSON data may carry a bubble direction. Nullable
 * fields stay null when their key is absent, and level stays 0. PropItem compares by value across
 * its fields, with a hashCode built from the same fields, so items decoded from identical JSON
 * compare equal when their nested values do.
 */
package com.lannevel.poros.entity

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.lannevel.porostwo.bean.AvatarFrameInfo

class PersonalDressBean : BaseBean() {
    /**
     * Read from the user_settings key; null when the response omits it.
     */
    @SerializedName("user_settings")
    var propList: List<Prop>? = null

    class Prop {
        var title: String? = null

        @SerializedName("announce_cp_avatar")
        var announceCpAvatar: String? = null

        /**
         * Read from the items key; it has the same name as the outer list but holds PropItem
         * entries.
         */
        @SerializedName("items")
        var propList: List<PropItem>? = null
    }

    class PropItem {
        @SerializedName("prop_id")
        var id: Int? = null
        var icon: String? = null
        @SerializedName("prop_type")
        var type: String? = null
        @SerializedName("in_use")
        var isUsing: Boolean? = null
        var name: String? = null
        @SerializedName("expire_at")
        var expired: String? = null
        @SerializedName("bottom_label")
        var bottomLabel: String? = null
        var acquired:Boolean? = null
        var resource: List<Resource>? = null
        @SerializedName("level")
        var level: Int = 0
        /**
         * Has no SerializedName, so Gson fills it only from a key spelled announceCpAvatar, unlike
         * the announce_cp_avatar key read by Prop.
         */
        var announceCpAvatar: String? = null
        @SerializedName("avatar_frame_details")
        var avatarFrameInfo: AvatarFrameInfo? = null
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires an exact class match, so an instance of a subclass never equals a PropItem.
            if (javaClass != other?.javaClass) return false
            other as PropItem
            if (id != other.id) return false
            if (icon != other.icon) return false
            if (type != other.type) return false
            if (isUsing != other.isUsing) return false
            if (name != other.name) return false
            if (expired != other.expired) return false
            if (acquired != other.acquired) return false
            if (bottomLabel != other.bottomLabel) return false
            if (resource != other.resource) return false
            if (level != other.level) return false
            if (announceCpAvatar != other.announceCpAvatar) return false
            if (avatarFrameInfo != other.avatarFrameInfo) return false
            return true
        }

        /**
         * Folds the fields in the same order that equals checks them, multiplying by 31 and
         * counting null as 0; with only level = 2 set, the steps run 0 through resource, then 2,
         * 62, 1922.
         */
        override fun hashCode(): Int {
            var result = id ?: 0
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (isUsing?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (expired?.hashCode() ?: 0)
            result = 31 * result + (acquired?.hashCode() ?: 0)
            result = 31 * result + (bottomLabel?.hashCode() ?: 0)
            result = 31 * result + (resource?.hashCode() ?: 0)
            result = 31 * result + level
            result = 31 * result + (announceCpAvatar?.hashCode() ?: 0)
            result = 31 * result + (avatarFrameInfo?.hashCode() ?: 0)
            return result
        }
    }

    class Resource {
        var name: String? = null
        var url: String? = null
        var md5: String? = null
        var data: JsonElement? = null

        /**
         * True only when data is a JSON object whose direction member is the string right; the
         * safe calls guard only against null, so a non-object data or a non-primitive direction
         * throws from Gson.
         */
        val isRightBubble: Boolean
            get() = data?.asJsonObject?.get("direction")?.asString == "right"

        val isLeftBubble: Boolean
            get() = data?.asJsonObject?.get("direction")?.asString == "left"
    }
}
