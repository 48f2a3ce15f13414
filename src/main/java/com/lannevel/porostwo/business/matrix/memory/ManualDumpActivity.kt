package com.lannevel.porostwo.business.matrix.memory

import android.app.Activity
import android.os.Bundle
import com.lannevel.poros.databinding.ActivityManualDumpBinding

/**
 * The page the leak monitor opens after a manual heap dump: the leaked activity, its process, the
 * dump file and the reference chain, as the monitor hands them in the extras.
 */
class ManualDumpActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityManualDumpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.leakActivity.text = intent.getStringExtra(EXTRA_LEAK_ACTIVITY).orEmpty()
        binding.leakProcess.text = intent.getStringExtra(EXTRA_LEAK_PROCESS).orEmpty()
        binding.hprofPath.text = intent.getStringExtra(EXTRA_HPROF_PATH).orEmpty()
        binding.referenceChain.text = intent.getStringExtra(EXTRA_REFERENCE_CHAIN).orEmpty()
    }

    companion object {
        const val EXTRA_LEAK_ACTIVITY = "leak_activity"
        const val EXTRA_LEAK_PROCESS = "leak_process"
        const val EXTRA_HPROF_PATH = "hprof_path"
        const val EXTRA_REFERENCE_CHAIN = "reference_chain"
    }
}
