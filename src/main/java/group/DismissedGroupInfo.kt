package group

/** A group the user was in that has been dismissed; the dismissed-group channel carries it. */
class DismissedGroupInfo
