package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaPelvoTroResultDialog
import org.json.JSONObject

/**
 * Wraps parseZalveNiaPelvoTroResultDialog as a function object where a JSONObject parser is
 * expected.
 */
internal object PelvoTroResultDialogParser : (JSONObject) -> ZalveNiaPelvoTroResultDialog {

    override fun invoke(p1: JSONObject): ZalveNiaPelvoTroResultDialog = parseZalveNiaPelvoTroResultDialog(p1)
}

internal val resultPelvoTroParser: (JSONObject) -> ZalveNiaPelvoTroResultDialog = PelvoTroResultDialogParser
