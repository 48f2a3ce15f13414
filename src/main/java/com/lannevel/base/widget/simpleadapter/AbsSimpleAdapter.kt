package com.lannevel.base.widget.simpleadapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

/**
 * 不带diff的adapter
 */
abstract class AbsSimpleAdapter<T, VH : RecyclerView.ViewHolder>(protected val ctx: Context) :
    RecyclerView.Adapter<VH>()
