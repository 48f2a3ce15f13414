/*
 * Holds one user's profile, level, charm, join and online flags, mutual-follow tag and kin fields;
 * only gender is reassignable.
 */
package app.family.adapter

data class InviteUserData (
        val userId:String?,
        val avatarUrl:String?,
        val nickName:String?,
        val isJoin:Boolean,
        val age:String?,
        var gender:Int,
        val userLevel:Int,
        val userCharm:Int,
        val mutualFriendTag:Boolean,//互关标签
        val online:Boolean?,
        val kinDesc:String,
        val kinType:Int? = null
)
