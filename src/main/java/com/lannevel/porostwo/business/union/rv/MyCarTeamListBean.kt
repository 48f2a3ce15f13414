/*
 * Holds a nullable list of CarTeamTotalInfo entries, fixed at construction.
 */
package com.lannevel.porostwo.business.union.rv

class MyCarTeamListBean(val list: List<CarTeamTotalInfo>?)
