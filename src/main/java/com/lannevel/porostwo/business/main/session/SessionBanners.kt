/*
 * Hands the event to the model's fetchBanners and returns its nullable SessionBannerBean as is,
 * with no fallback.
 */
package com.lannevel.porostwo.business.main.session

import com.lannevel.poros.entity.RequestEvent
import com.lannevel.porostwo.bean.SessionBannerBean

suspend fun fetchSessionBanners(model: SessionCommViewModel, event: RequestEvent): SessionBannerBean? = model.fetchBanners(event)
