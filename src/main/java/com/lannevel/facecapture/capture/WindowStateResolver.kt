/*
 * While the preview is not ready, replaces the state with a fixed camera-starting baseline, except
 * in the network, uploading, verifying, success and failure stages, which pass through unchanged.
 */
package com.lannevel.facecapture.capture

internal object WindowStateResolver {
    fun withBaselineWhenPreviewMissing(
        ui: LivenessUiState,
        previewReady: Boolean,
    ): LivenessUiState =
        if (
            previewReady ||
            ui.stage in setOf(
                WindowStage.NETWORK,
                WindowStage.UPLOADING,
                WindowStage.VERIFYING,
                WindowStage.SUCCESS,
                WindowStage.FAILURE,
            )
        ) {
            ui
        } else {
            // The substitute hides the preview and marks the window busy.
            LivenessUiState(
                stage = WindowStage.BASELINE,
                main = "相机启动中",
                sub = "请稍候，画面出现后开始",
                status = "准备中",
                previewVisible = false,
                busy = true,
                confirmation = true,
            )
        }
}
