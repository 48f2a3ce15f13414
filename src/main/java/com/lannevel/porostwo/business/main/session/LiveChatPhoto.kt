/*
 * Goes through fetchSessionPhoto, so live and session photo fetches give one model.fetchPhoto
 * result.
 */
package com.lannevel.porostwo.business.main.session

suspend fun fetchLivePhoto(model: SessionCommViewModel): Any? = fetchSessionPhoto(model)
