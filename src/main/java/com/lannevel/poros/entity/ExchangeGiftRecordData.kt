/*
 * Wraps a mutable list of ExchangeGiftRecord entries under items and extends BaseBean.
 */
package com.lannevel.poros.entity

import java.util.ArrayList

data class ExchangeGiftRecordData(var items: ArrayList<ExchangeGiftRecord>): BaseBean()
