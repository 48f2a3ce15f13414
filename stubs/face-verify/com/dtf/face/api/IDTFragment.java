// Stand-in for the Aliyun face verification SDK's capture page type (com.dtf.face), which no registry serves.
package com.dtf.face.api;

public interface IDTFragment {
}
