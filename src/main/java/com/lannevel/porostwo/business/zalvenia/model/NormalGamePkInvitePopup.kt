/*
 * Models a server popup that invites the user to a PK battle between a red and a blue family. Gson
 * fills it from snake_case JSON keys, and it is passed between Android components as a Parcelable.
 * isOpenInvite decides from the battle, room and expiry whether the invite can still be acted on.
 * writeToParcel writes the scalar fields in constructor order, then each optional Family behind a
 * 0/1 presence flag. The CREATORs read back in exactly that order, so adding, removing or
 * reordering a field means changing the writer and the reader together.
 */
package com.lannevel.porostwo.business.zalvenia.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The private fields are read only inside this class, in parcelling and in isOpenInvite;
 * validSeconds falls back to 300 when a Kotlin caller omits it.
 */
data class NormalGamePkInvitePopup(
    @SerializedName(value = "popup_id") private val popupId: String? = null,
    @SerializedName(value = "battle_id") private val battleId: String? = null,
    @SerializedName(value = "room_id") val roomId: String? = null,
    @SerializedName(value = "created_at") private val createdAt: Long = 0,
    @SerializedName(value = "expire_at") private val expireAt: Long = 0,
    @SerializedName(value = "valid_seconds") private val validSeconds: Int = 300,
    private val title: String? = null,
    val subtitle: String? = null,
    @SerializedName(value = "button_text") private val buttonText: String? = null,
    @SerializedName(value = "cancel_text") val cancelText: String? = null,
    @SerializedName(value = "red_family") val redFamily: Family? = null,
    @SerializedName(value = "blue_family") val blueFamily: Family? = null,
) : Parcelable {

    // Needs a battle and a room; expireAt is in epoch seconds, a value <= 0 means it never expires.
    fun isOpenInvite(): Boolean {
        // Integer division drops the milliseconds, so 12_999 ms gives 12 s, and an invite whose
        // expireAt equals that second already counts as expired.
        val nowSeconds = System.currentTimeMillis() / 1000
        // A whitespace-only id fails isNullOrBlank just like null, so such an invite is never
        // open.
        return !battleId.isNullOrBlank() &&
            !roomId.isNullOrBlank() &&
            (expireAt <= 0 || expireAt > nowSeconds)
    }

    /**
     * One side of the battle, parcelled field by field in declaration order.
     */
    data class Family(
        @SerializedName(value = "family_id") private val familyId: String? = null,
        @SerializedName(value = "family_name") val familyName: String? = null,
        @SerializedName(value = "family_icon") val familyIcon: String? = null,
        private val score: Int = 0,
        @SerializedName(value = "win_streak") val winStreak: Int = 0,
        @SerializedName(value = "side_label") val sideLabel: String? = null,
        val tag: String? = null,
    ) : Parcelable {

        /**
         * All seven fields are compared, including the private familyId and score, so two families
         * that differ only in score are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Family) return false

            if (familyId != other.familyId) return false
            if (familyName != other.familyName) return false
            if (familyIcon != other.familyIcon) return false
            if (score != other.score) return false
            if (winStreak != other.winStreak) return false
            if (sideLabel != other.sideLabel) return false
            if (tag != other.tag) return false

            return true
        }

        override fun hashCode(): Int {
            // A null String hashes to 0 through Kotlin's Any?.hashCode, and the fields are chained
            // with 31 in the same set used by equals, so equal families hash equally.
            var result = familyId.hashCode()
            result = 31 * result + familyName.hashCode()
            result = 31 * result + familyIcon.hashCode()
            result = 31 * result + score.hashCode()
            result = 31 * result + winStreak.hashCode()
            result = 31 * result + sideLabel.hashCode()
            result = 31 * result + tag.hashCode()
            return result
        }

        /**
         * Returning 0 states that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes three strings, two ints, then two strings, the exact sequence createFromParcel
         * reads back; a null string is written and read back as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(familyId)
                writeString(familyName)
                writeString(familyIcon)
                writeInt(score)
                writeInt(winStreak)
                writeString(sideLabel)
                writeString(tag)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Family> {
                override fun createFromParcel(parcel: Parcel): Family {
                    // The arguments are positional and match the constructor order, so each read
                    // must stay in the same sequence as writeToParcel.
                    return Family(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                // Gives the framework an array of nulls of the requested size when it unparcels
                // arrays.
                override fun newArray(size: Int) = arrayOfNulls<Family>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(popupId)
            writeString(battleId)
            writeString(roomId)
            writeLong(createdAt)
            writeLong(expireAt)
            writeInt(validSeconds)
            writeString(title)
            writeString(subtitle)
            writeString(buttonText)
            writeString(cancelText)
            // A leading 0 marks a missing family, 1 a family that follows
            if (redFamily == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The family is written inline with no class marker, so the reader must call
                // Family.CREATOR directly rather than a generic Parcelable read.
                redFamily.writeToParcel(this, flags)
            }
            if (blueFamily == null) {
                writeInt(0)
            } else {
                writeInt(1)
                blueFamily.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NormalGamePkInvitePopup> {
            override fun createFromParcel(parcel: Parcel): NormalGamePkInvitePopup {
                return NormalGamePkInvitePopup(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Family.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Family.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<NormalGamePkInvitePopup>(size)
        }
    }
}
