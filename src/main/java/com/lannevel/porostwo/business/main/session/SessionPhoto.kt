/*
 * Returns the model's fetchPhoto result typed Any?, so callers must check for null and cast it.
 */
package com.lannevel.porostwo.business.main.session

suspend fun fetchSessionPhoto(model: SessionCommViewModel): Any? = model.fetchPhoto()
