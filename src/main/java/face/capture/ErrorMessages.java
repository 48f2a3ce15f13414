package face.capture;

/**
 * The messages the face capture sends with its error message (903): camera codes 100 to 102 and the
 * face service's codes -2 to -4.
 */
public class ErrorMessages {
    public static final String CAMERA_MSG_100 = "Camera error 100";
    public static final String CAMERA_MSG_101 = "Camera error 101";
    public static final String CAMERA_MSG_102 = "Camera error 102";
    public static final String CAMERA_MSG_MINUS_2 = "Face service error -2";
    public static final String CAMERA_MSG_MINUS_3 = "Face service error -3";
    public static final String CAMERA_MSG_MINUS_4 = "Face service error -4";
}
