package onboarding

import com.lannevel.porostwo.utils.MmkvUtil

/**
 * The first-run (onboarding) progress of this install: the login page resets it once the phone
 * permission step has been answered, so the steps that depend on the device identity run again.
 */
class OnboardingManager private constructor() {

    fun reset() {
        MmkvUtil.removeKey(KEY_STEP)
    }

    companion object {
        private const val KEY_STEP = "onboarding_step"
        @get:JvmName("instanceValue")
        private val instance by lazy { OnboardingManager() }

        @JvmStatic
        fun getInstance(): OnboardingManager = instance
    }
}
