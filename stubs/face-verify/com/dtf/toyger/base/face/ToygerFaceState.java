// Stand-in for the face SDK's liveness algorithm (com.dtf.toyger), which no registry serves: the
// detection state with the prompt codes shown to the user.
package com.dtf.toyger.base.face;

import faceverify.w0;

public class ToygerFaceState extends w0 {
    public int messageCode;
    public int staticMessage;
}
