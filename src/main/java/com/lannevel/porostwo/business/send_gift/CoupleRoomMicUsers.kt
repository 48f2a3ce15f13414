/*
 * Builds and maintains the list of recipients for a couple room's anchor seat and ten mic seats,
 * each recipient held as a MicUser entry with a seat number and a selection flag. The object holds
 * no state, so callers own the list and pass it to every method. buildSeatUsers creates the list
 * and restores earlier selections from a list of ids, which getSelectedUserIds can supply.
 * areAllSelected and setAllSelected read and flip the flags in place. Entries with an empty userId
 * count as empty seats, and every helper skips them, so they never affect selection results.
 */
package com.lannevel.porostwo.business.send_gift

import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.utils.AccountUtil

/**
 * Has no fields, so its methods depend only on their arguments and can be called in any order from
 * any caller.
 */
object CoupleRoomMicUsers {

    /**
     * Walks the list in order and collects the ids of selected, non-empty entries, keeping
     * duplicates if the list has them; for example [A selected, "" selected, B unselected] gives
     * [A].
     */
    fun getSelectedUserIds(data: ArrayList<com.lannevel.porostwo.bean.MicUser>): ArrayList<String> {
        val ids = ArrayList<String>()
        data.forEach {
            // The empty-id check keeps placeholder entries out of the result even when their flag
            // is set.
            if (it.userId.isNotEmpty() && it.isSelected) {
                ids.add(it.userId)
            }
        }
        return ids
    }

    /**
     * Builds the list for seat 0 (anchor) and seats 1..10. Empty seats get a placeholder entry;
     * the logged-in user (and a system anchor) is left out.
     */
    fun buildSeatUsers(
        room: CoupleRoom?,
        selectedUserIds: ArrayList<String>
    ): ArrayList<com.lannevel.porostwo.bean.MicUser> {
        // The result holds between 0 and 11 entries in seat order, because empty seats always add
        // a placeholder but occupied seats can be skipped; a list position therefore need not
        // match a seat number, so read the seat from the fourth constructor argument instead.
        val data = ArrayList<com.lannevel.porostwo.bean.MicUser>()
        // The range 0..10 includes both ends, giving 11 passes, and each pass matches exactly one
        // of the i == n blocks below.
        for (i in 0..10) {
            if (i == 0) {
                // When room is null, every seat's info reads as null through the safe call, so the
                // method returns 11 placeholders for seats 0 to 10.
                val anchorInfo = room?.anchor_info
                if (anchorInfo == null) {
                    // A placeholder gets empty id, name and avatar; its fifth argument is true
                    // only for seat 0, and its selection argument is left out here.
                    data.add(
                        com.lannevel.porostwo.bean.MicUser(
                            "",
                            "",
                            "",
                            0,
                            true
                        )
                    )
                } else {
                    // The login id is read again for every occupied seat rather than once before
                    // the loop.
                    val loginUserId = AccountUtil.getUserIdOrEmpty()
                    // The anchor is left out when it is the logged-in user or a system user, and
                    // then nothing is added for seat 0; for example, if the logged-in user is the
                    // anchor and seats 1 to 10 are all taken by others, the list has 10 entries
                    // and the first is seat 1.
                    if (loginUserId != anchorInfo.user_id && !anchorInfo.isSysUser) {
                        // A seat whose user_id is null never equals a non-null login id, so it is
                        // added with userId "" and the other helpers then treat it like a
                        // placeholder.
                        data.add(
                            com.lannevel.porostwo.bean.MicUser(
                                anchorInfo.user_id ?: "",
                                anchorInfo.nick_name ?: "",
                                anchorInfo.avatar_url ?: "",
                                0,
                                true,
                                selectedUserIds.contains(anchorInfo.user_id)
                            )
                        )
                    }
                }
            }

            // Seats 1 to 10 repeat this pattern with their own pos_N_info field; they differ from
            // seat 0 only in passing false as the fifth argument and in having no system-user
            // check.
            if (i == 1) {
                val posInfo = room?.pos_1_info
                if (posInfo == null) {
                    data.add(
                        com.lannevel.porostwo.bean.MicUser(
                            "",
                            "",
                            "",
                            1,
                            false
                        )
                    )
                } else {
                    val loginUserId = AccountUtil.getUserIdOrEmpty()
                    // Only the logged-in user is excluded here, so a system user sitting on a mic
                    // seat is still listed.
                    if (loginUserId != posInfo.user_id) {
                        data.add(
                            com.lannevel.porostwo.bean.MicUser(
                                posInfo.user_id ?: "",
                                posInfo.nick_name ?: "",
                                posInfo.avatar_url ?: "",
                                1,
                                false,
                                selectedUserIds.contains(posInfo.user_id)
                            )
                        )
                    }
                }
            }

            if (i == 2) {
                val posInfo = room?.pos_2_info
                if (posInfo == null) {
                    data.add(
                        com.lannevel.porostwo.bean.MicUser(
                            "",
                            "",
                            "",
                            2,
                            false
                        )
                    )
                } else {
                    val loginUserId = AccountUtil.getUserIdOrEmpty()
                    // Matching selections by id rather than by seat keeps a user selected after
                    // moving from one seat to another between rebuilds.
                    if (loginUserId != posInfo.user_id) {
                        data.add(
                            com.lannevel.porostwo.bean.MicUser(
                                posInfo.user_id ?: "",
                                posInfo.nick_name ?: "",
                                posInfo.avatar_url ?: "",
                                2,
                                false,
                                selectedUserIds.contains(posInfo.user_id)
                            )
                        )
                    }
                }
            }

            if (i == 3) {
                val posInfo = room?.pos_3_info
                if (posInfo == null) {
                    data.add(
                        com.lannevel.porostwo.bean.MicUser(
                            "",
                            "",
                            "",
                            3,
                            false
                        )
                    )
                } else {
                    val loginUserId = AccountUtil.getUserIdOrEmpty()
                    // Each occupied seat is checked on its own, so if the logged-in user's id
                    // appeared on two seats, both would be left out.
                    if (loginUserId != posInfo.user_id) {
                        data.add(
                            com.lannevel.porostwo.bean.MicUser(
                                posInfo.user_id ?: "",
                                posInfo.nick_name ?: "",
                                posInfo.avatar_url ?: "",
                                3,
                                false,
                                selectedUserIds.contains(posInfo.user_id)
                            )
                        )
                    }
                }
            }

            if (i == 4) {
                val posInfo = room?.pos_4_info
                if (posInfo == null) {
                    data.add(
                        com.lannevel.porostwo.bean.MicUser(
                            "",
                            "",
                            "",
                            4,
                            false
                        )
                    )
                } else {
                    val loginUserId = AccountUtil.getUserIdOrEmpty()
                    // selectedUserIds.contains matches a seat only when its user_id equals one of
                    // the stored ids, so a null user_id is never marked selected.
                    if (loginUserId != posInfo.user_id) {
                        data.add(
                            com.lannevel.porostwo.bean.MicUser(
                                posInfo.user_id ?: "",
                                posInfo.nick_name ?: "",
                                posInfo.avatar_url ?: "",
                                4,
                                false,
                                selectedUserIds.contains(posInfo.user_id)
                            )
                        )
                    }
                }
            }

            if (i == 5) {
                val posInfo = room?.pos_5_info
                if (posInfo == null) {
                    data.add(
                        com.lannevel.porostwo.bean.MicUser(
                            "",
                            "",
                            "",
                            5,
                            false
                        )
                    )
                } else {
                    val loginUserId = AccountUtil.getUserIdOrEmpty()
                    // A seat with an empty-string user_id passes this check whenever the login id
                    // is non-empty, and is added as an entry that looks like a placeholder.
                    if (loginUserId != posInfo.user_id) {
                        data.add(
                            com.lannevel.porostwo.bean.MicUser(
                                posInfo.user_id ?: "",
                                posInfo.nick_name ?: "",
                                posInfo.avatar_url ?: "",
                                5,
                                false,
                                selectedUserIds.contains(posInfo.user_id)
                            )
                        )
                    }
                }
            }

            if (i == 6) {
                val posInfo = room?.pos_6_info
                if (posInfo == null) {
                    data.add(
                        com.lannevel.porostwo.bean.MicUser(
                            "",
                            "",
                            "",
                            6,
                            false
                        )
                    )
                } else {
                    val loginUserId = AccountUtil.getUserIdOrEmpty()
                    // If the same user_id sat on two seats, both entries would be added and both
                    // marked selected from the one stored id.
                    if (loginUserId != posInfo.user_id) {
                        data.add(
                            com.lannevel.porostwo.bean.MicUser(
                                posInfo.user_id ?: "",
                                posInfo.nick_name ?: "",
                                posInfo.avatar_url ?: "",
                                6,
                                false,
                                selectedUserIds.contains(posInfo.user_id)
                            )
                        )
                    }
                }
            }

            if (i == 7) {
                val posInfo = room?.pos_7_info
                if (posInfo == null) {
                    data.add(
                        com.lannevel.porostwo.bean.MicUser(
                            "",
                            "",
                            "",
                            7,
                            false
                        )
                    )
                } else {
                    val loginUserId = AccountUtil.getUserIdOrEmpty()
                    // An entry whose seat comes back empty on a rebuild drops its old selection,
                    // because placeholders are built without a selection argument.
                    if (loginUserId != posInfo.user_id) {
                        data.add(
                            com.lannevel.porostwo.bean.MicUser(
                                posInfo.user_id ?: "",
                                posInfo.nick_name ?: "",
                                posInfo.avatar_url ?: "",
                                7,
                                false,
                                selectedUserIds.contains(posInfo.user_id)
                            )
                        )
                    }
                }
            }

            if (i == 8) {
                val posInfo = room?.pos_8_info
                if (posInfo == null) {
                    data.add(
                        com.lannevel.porostwo.bean.MicUser(
                            "",
                            "",
                            "",
                            8,
                            false
                        )
                    )
                } else {
                    val loginUserId = AccountUtil.getUserIdOrEmpty()
                    // The seat number passed below matches i, which keeps entries in ascending
                    // seat order even when some seats are skipped.
                    if (loginUserId != posInfo.user_id) {
                        data.add(
                            com.lannevel.porostwo.bean.MicUser(
                                posInfo.user_id ?: "",
                                posInfo.nick_name ?: "",
                                posInfo.avatar_url ?: "",
                                8,
                                false,
                                selectedUserIds.contains(posInfo.user_id)
                            )
                        )
                    }
                }
            }

            if (i == 9) {
                val posInfo = room?.pos_9_info
                if (posInfo == null) {
                    data.add(
                        com.lannevel.porostwo.bean.MicUser(
                            "",
                            "",
                            "",
                            9,
                            false
                        )
                    )
                } else {
                    val loginUserId = AccountUtil.getUserIdOrEmpty()
                    // Nickname and avatar fall back to empty strings, so a missing field never
                    // makes an entry null.
                    if (loginUserId != posInfo.user_id) {
                        data.add(
                            com.lannevel.porostwo.bean.MicUser(
                                posInfo.user_id ?: "",
                                posInfo.nick_name ?: "",
                                posInfo.avatar_url ?: "",
                                9,
                                false,
                                selectedUserIds.contains(posInfo.user_id)
                            )
                        )
                    }
                }
            }

            if (i == 10) {
                // This is the last seat the loop visits; there are no fields past pos_10_info.
                val posInfo = room?.pos_10_info
                if (posInfo == null) {
                    data.add(
                        com.lannevel.porostwo.bean.MicUser(
                            "",
                            "",
                            "",
                            10,
                            false
                        )
                    )
                } else {
                    val loginUserId = AccountUtil.getUserIdOrEmpty()
                    if (loginUserId != posInfo.user_id) {
                        data.add(
                            com.lannevel.porostwo.bean.MicUser(
                                posInfo.user_id ?: "",
                                posInfo.nick_name ?: "",
                                posInfo.avatar_url ?: "",
                                10,
                                false,
                                selectedUserIds.contains(posInfo.user_id)
                            )
                        )
                    }
                }
            }
        }
        // The returned list is new on every call, so changes to it do not touch the room object or
        // selectedUserIds.
        return data
    }

    /**
     * Returns false at the first non-empty entry that is not selected; otherwise true, which also
     * holds for an empty list or a list of only placeholders, where nothing can be selected.
     */
    fun areAllSelected(data: ArrayList<com.lannevel.porostwo.bean.MicUser>): Boolean {
        data.forEach {
            // Placeholders are skipped here as in getSelectedUserIds; for example, [A selected, ""
            // unselected] still counts as all selected.
            if (it.userId.isNotEmpty() && !it.isSelected) {
                return false
            }
        }
        return true
    }

    /**
     * Changes the entries in place instead of building a new list, so every holder of these same
     * MicUser objects sees the new flags.
     */
    fun setAllSelected(data: ArrayList<com.lannevel.porostwo.bean.MicUser>, selected: Boolean) {
        data.forEach {
            // Placeholders keep whatever flag they had, which getSelectedUserIds and
            // areAllSelected ignore anyway; after calling this with true, areAllSelected on the
            // same list returns true.
            if (it.userId.isNotEmpty()) {
                it.isSelected = selected
            }
        }
    }
}
