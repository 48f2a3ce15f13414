// Stand-in for Aliyun SLS's producer error (com.aliyun.sls.android.producer), which no registry
// serves.
package com.aliyun.sls.android.producer

class LogProducerException(message: String) : Exception(message)
