package com.lannevel.porostwo.business.match

import androidx.appcompat.app.AppCompatActivity

/**
 * The game partner matching page. Its callers only name the class: PartnerMatchFloat keeps the
 * match float hidden while it is on top, and PopupActivityFilter shows no activity pop-up over it.
 */
class GameMatchActivity : AppCompatActivity()
