// Stand-in for the Aliyun face verification SDK's video formats for the verification video (com.dtf.face),
// which no registry serves.
package com.dtf.face.photinus;

public enum VideoFormatConfig {
    S
}
