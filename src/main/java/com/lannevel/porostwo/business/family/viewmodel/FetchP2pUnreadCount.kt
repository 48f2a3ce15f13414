/*
 * Suspends and returns the unread count that SessionManager fetches, unchanged.
 */
package com.lannevel.porostwo.business.family.viewmodel

import com.lannevel.porostwo.business.main.session.SessionManager

suspend fun fetchP2pUnreadCount(): Int = SessionManager.fetchUnreadCount()
