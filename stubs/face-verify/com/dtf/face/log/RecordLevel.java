// Stand-in for the Aliyun face verification SDK's log levels (com.dtf.face), which no registry serves.
package com.dtf.face.log;

public enum RecordLevel {
    LOG_INFO, LOG_ERROR
}
