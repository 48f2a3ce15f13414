// Stand-in for the Aliyun face verification SDK's network settings (com.dtf.face), which no registry serves.
package com.dtf.face.network.model;

public class NetworkEnv {
}
