// Stand-in for the Aliyun face verification SDK's ID card text record (com.dtf.face), which no registry serves.
package com.dtf.face.network.model;

public class OCRInfo {
}
