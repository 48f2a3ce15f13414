/*
 * Reads the current user's profile fields from the SDK handle by reflection, each giving null when
 * the read fails. The IM user id comes from the host delegate instead.
 */
package app.user

import app.core.CommonApp
import app.reflect.ReflectFieldReader

object UserInfoProvider2 {

    fun getNickName(): String? = ReflectFieldReader.getFieldValue("nick_name")

    fun getAvatarUrl(): String? = ReflectFieldReader.getFieldValue("avatar_url")

    fun getGender(): Int? = ReflectFieldReader.getFieldValue("gender")

    /**
     * Not reflected, so this one is non-null.
     */
    fun getImUserId(): String = CommonApp.baseDelegate.getIdProvider().getUserId()

    fun getFamilyId(): String? = ReflectFieldReader.getFieldValue("family_id")

    /**
     * An empty family_id counts as absent, just like null or a failed read.
     */
    fun hasFamilyId(): Boolean = !getFamilyId().isNullOrEmpty()

    fun getUnionId(): String? = ReflectFieldReader.getFieldValue("union_id")

    fun hasUnionId(): Boolean = !getUnionId().isNullOrEmpty()
}
