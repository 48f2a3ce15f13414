// Stand-in for the Aliyun face verification SDK's UI listener type (com.dtf.face), which no registry serves.
package com.dtf.face.api;

public interface IDTUIListener {
}
