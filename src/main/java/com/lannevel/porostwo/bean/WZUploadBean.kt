/*
 * Wraps one optional HistoryItemBean record as a BaseBean subtype; record defaults to null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class WZUploadBean(val record:HistoryItemBean?=null):BaseBean()
