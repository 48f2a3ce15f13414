// Stand-in for ByteDance AppLog's request-timeout error (com.bytedance.bdtracker.j3, a name of
// that SDK's own), which no registry serves.
package com.bytedance.bdtracker;

public class j3 extends Exception {
    public j3(String message) {
        super(message);
    }
}
