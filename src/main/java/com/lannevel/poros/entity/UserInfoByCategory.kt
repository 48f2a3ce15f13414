/*
 * Groups one user's data by category (attach, base, decorate, organization, couple) and merges it
 * into the account info held by AccountUtil. refreshToUserInfo fetches the stored info and touches
 * it only when the userIds match. It then copies fields from each non-null part and saves only
 * when attach, base, decorate or organization was present. For Parcels, each part is written as a
 * presence int followed by its own writeToParcel output, and the constructor reads the same flags
 * and hands off to each part's CREATOR in the same order.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.emptyToNull

@Keep
class UserInfoByCategory(
    var userId: String? = null,
    var attach: UserInfoAttach? = null,
    var base: UserInfoBase? = null,
    var decorate: UserInfoDecorate? = null,
    var organization: UserInfoOrganization? = null,
    var couple : UserInfoCouple ? = null
) : BaseBean(), Parcelable {
    /**
     * The userId string comes first, followed by five flag/part pairs. Each nested
     * createFromParcel must consume exactly what that part's writeToParcel wrote, or every later
     * part is read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null
            else UserInfoAttach.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null
            else UserInfoBase.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null
            else UserInfoDecorate.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null
            else UserInfoOrganization.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null
            else UserInfoCouple.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    /**
     * Does nothing if AccountUtil returns no info or if userId differs from the stored user_id
     * after emptyToNull. In either case the stored info is left unchanged.
     */
    fun refreshToUserInfo() {
        AccountUtil.getUserInfo()?.let {
            if (userId == emptyToNull(it.user_id)) {
                // isUpdate becomes true only when attach, base, decorate or organization is
                // copied, and it alone decides whether setUserInfo runs.
                var isUpdate = false
                attach?.let { attach ->
                    it.adventureSwitch = attach.adventureSwitch
                    isUpdate = true
                }
                base?.let { base ->
                    it.age = base.age?.toString()
                    it.avatar_url = base.avatar
                    it.gender = base.gender
                    it.nick_name = base.nickName
                    it.user_id_int32 = base.userIdInt32?.toString()
                    it.user_level = base.userLevel
                    // Every base field is assigned whenever base is non-null, so a null avatar or
                    // nickName from the server clears the stored value.
                    it.user_role = base.userRole
                    isUpdate = true
                }
                decorate?.let { decorate ->
                    it.bubble_level = decorate.bubbleLevel
                    it.enterEffectName = decorate.enterEffectName
                    isUpdate = true
                }
                organization?.let { organization ->
                    it.family_id = organization.familyId
                    it.family_name = organization.familyName
                    it.role_in_family = organization.roleInFamily
                    it.groupId = organization.groupId
                    it.union_id = organization.unionId
                    it.unionIcon = organization.unionIcon
                    // The organization fields, including carTeamList, overwrite the stored ones as
                    // a group whenever organization is present, even if some of them are null.
                    it.carTeamList = organization.carTeamList
                    isUpdate = true
                }
                // The couple data alone does not trigger saving the user info
                couple?.let { couple ->
                    it.luckSliverCountDown = couple.luckSliverCountDown
                }
                if (isUpdate) {
                    // Writes back the same object that getUserInfo returned, now holding the
                    // merged fields.
                    AccountUtil.setUserInfo(it)
                }
            }
        }
    }

    /**
     * Writes the same layout the Parcel constructor reads: userId first, then for each part in
     * declaration order a 0, or a 1 followed by that part's data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        if (attach == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The "!!" is needed because a mutable class property cannot be smart-cast after the
            // null check.
            attach!!.writeToParcel(parcel, flags)
        }
        if (base == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            base!!.writeToParcel(parcel, flags)
        }
        if (decorate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            decorate!!.writeToParcel(parcel, flags)
        }
        if (organization == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            organization!!.writeToParcel(parcel, flags)
        }
        if (couple == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            couple!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
     return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoByCategory> {
        override fun createFromParcel(parcel: Parcel): UserInfoByCategory {
            return UserInfoByCategory(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoByCategory?> {
            return arrayOfNulls(size)
        }
    }

}
