// Stand-in for the face SDK's liveness algorithm (com.dtf.toyger), which no registry serves: the
// attributes of one detected face.
package com.dtf.toyger.base.face;

import com.dtf.toyger.base.ToygerAttr;

public class ToygerFaceAttr extends ToygerAttr {
    public boolean hasFace;
    public float quality;
    public boolean lipMovement;
    public int faceId;
}
