/*
 * Holds the context id and state name of one state request, and passes the app's answer on to the
 * shared TaskScheduler with a success or failure flag. Both answer paths log the reply to file
 * first. Any exception from the scheduler is reported together with the id and state, not thrown
 * back to whoever called success or failure.
 */
package sud.unity.bridge;

import getWeddingHandler.TaskScheduler;

import report.ErrorReporter;

import tech.renlefen.gip.core.ISudFSMStateHandle;
import tech.renlefen.logger.LogUtils;

public final class FsmStateHandle implements ISudFSMStateHandle {
    public final long ctxId;
    public final String state;

    public FsmStateHandle(long ctxId, String state) {
        this.ctxId = ctxId;
        this.state = state;
    }

    @Override
    public final void success(String data) {
        LogUtils.file("UnitySudFSMStateHandleImpl", "success _ctxId:" + ctxId + "  state:" + state + "  dataJson:" + data);
        try {
            // The scheduler gets the same ctxId and state this handle was built with, so the id
            // ties the answer to its request.
            TaskScheduler.INSTANCE.onStateHandleResult(ctxId, true, state, data);
        } catch (Exception e) {
            // Catching here keeps a scheduler error out of the calling code; the report carries
            // the ctxId and state for tracing.
            ErrorReporter.report(e,
                    new StringBuilder("success _ctxId:").append(ctxId).append("  state:").append(state)
                    .append("  发生异常:"), "UnitySudFSMStateHandleImpl");
        }
    }

    @Override
    public final void failure(String data) {
        LogUtils.file("UnitySudFSMStateHandleImpl", "failure _ctxId:" + ctxId + "  state:" + state + "  dataJson:" + data);
        try {
            TaskScheduler.INSTANCE.onStateHandleResult(ctxId, false, state, data);
        } catch (Exception e) {
            ErrorReporter.report(e,
                    new StringBuilder("failure _ctxId:").append(ctxId).append("  state:").append(state)
                    .append("  发生异常:"), "UnitySudFSMStateHandleImpl");
        }
    }
}
