/*
 * Lets an adapter hand HallItemDecoration the generator it reads dates and times from.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.decoration

interface DateTimeGeneratorProvider {
    fun getGenerator(): IDateTimeItemDecorationGenerator?
}
