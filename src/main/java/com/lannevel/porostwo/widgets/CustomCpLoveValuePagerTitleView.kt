package com.lannevel.porostwo.widgets

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** A tab title of the wallet's detail tabs: plain text in the normal or selected colour. */
class CustomCpLoveValuePagerTitleView(context: Context) : SimplePagerTitleView(context)
