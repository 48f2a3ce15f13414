// Stand-in for an internal class of the Aliyun face verification SDK (faceverify.f, the SDK's
// obfuscated name), which no registry serves: the capture session's states.
package faceverify;

public enum f {
    INIT, FACE_CAPTURING, FACE_CAPTURING_DARK, PHOTINUS, FACE_COMPLETED, RET
}
