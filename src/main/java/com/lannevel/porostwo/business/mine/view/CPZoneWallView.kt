/*
 * Shows the couple wall summary: love level and CP tag images plus love value, couple score and
 * mic duration text. Like the title view, it observes cpLevelInfo on the activity-scoped
 * CpZoneViewModel when its context is a LifecycleOwner, and rebinds all five fields on every
 * emission.
 */
package com.lannevel.porostwo.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.lannevel.poros.databinding.ViewCpZoneWallInfoBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CPZoneInfoBean
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.utils.loadRounded

class CPZoneWallView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null,defStyleAttr: Int =0
): FrameLayout(context,attrs,defStyleAttr){

    private val cpViewModel by lazy { (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java); }

    private val binding = ViewCpZoneWallInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        (getContext() as? LifecycleOwner)?.let { cpViewModel.cpLevelInfo.observe(it, ::onLevelChanged) }
    }

    /**
     * The string fields are shown as given, with no formatting, and the two image fields are
     * handed to loadRounded as sources.
     */
    private fun onLevelChanged(cpLevelInfo: CPZoneInfoBean.CPLevelInfo) {
        binding.ivLoveLevel.loadRounded(cpLevelInfo.loveLevel)
        binding.tvLoveValue.text = cpLevelInfo.loveValue
        binding.ivCpLevel.loadRounded(cpLevelInfo.cpTag)
        binding.tvDearValue.text = cpLevelInfo.coupleScore
        binding.tvOnMicTime.text = cpLevelInfo.micDuration
    }
}
