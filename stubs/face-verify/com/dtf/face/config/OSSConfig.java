// Stand-in for the Aliyun face verification SDK's upload settings (com.dtf.face), which no registry serves.
package com.dtf.face.config;

public class OSSConfig {
}
