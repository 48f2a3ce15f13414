/*
 * Suspends and returns the model's fetchDelP2PList result, a list of strings, without changes.
 */
package com.lannevel.porostwo.business.main.session

suspend fun fetchDelP2pUidList(model: SessionCommViewModel): List<String> = model.fetchDelP2PList()
