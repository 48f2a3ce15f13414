package familyteam

/** The family team voice channel to open ([familyTeamId]) and whether to go on its mic on entry. */
data class FamilyTeamChannelParams(val familyTeamId: String?, val autoOnMic: Boolean) {
    companion object {
        @JvmStatic
        fun create(familyTeamId: String?, autoOnMic: Boolean) = FamilyTeamChannelParams(familyTeamId, autoOnMic)
    }
}
