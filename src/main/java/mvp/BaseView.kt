package mvp

/** What a page shows: the common type of the views that presenters and hosts hand ids to. */
interface BaseView
